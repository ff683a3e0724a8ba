/*
 * Prioritized, cancellable unit with a sequence number. Its natural order puts higher priority
 * first and, within one priority, lower sequence first; cancel only sets a flag.
 */
package com.f.queue;

public class Task implements Comparable
{
    private int sequence;
    private boolean cancelled;
    private Priority priority;

    // Higher priority first; equal priorities keep their sequence order.
    public int compareWith(Task other) {
        Priority myPriority = this.getPriority();
        Priority otherPriority = other.getPriority();
        // Example: HIGH (ordinal 2) against NORMAL (ordinal 1) gives 1 - 2 = -1, so HIGH sorts
        // first.
        return (myPriority == otherPriority) ? (this.sequence - other.sequence) : (otherPriority.ordinal() - myPriority.ordinal());
    }

    public Priority getPriority() {
        return this.priority;
    }

    final int getSequence() {
        return this.sequence;
    }

    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public int compareTo(final Object another) {
        return this.compareWith((Task)another);
    }

    public enum Priority
    {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE;
    }
}
