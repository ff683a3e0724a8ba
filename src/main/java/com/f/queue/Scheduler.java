/*
 * Forwards cancellation requests to its own TaskQueue.
 */
package com.f.queue;

public class Scheduler
{
    private TaskQueue queue = new TaskQueue();

    public void cancelAll() {
        this.queue.cancelAll();
    }

    public int cancel(final int sequence) {
        return this.queue.cancel(sequence);
    }
}
