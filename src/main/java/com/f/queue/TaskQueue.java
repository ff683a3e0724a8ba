/*
 * Holds tasks in a set, synchronizing on that set. cancelAll flags every task and empties the set,
 * while cancel(sequence) flags one task with that sequence and returns 1, or returns 0 when none
 * matches.
 */
package com.f.queue;

import java.util.HashSet;
import java.util.Set;

public class TaskQueue
{
    private Set<Task> tasks = new HashSet<Task>();

    void cancelAll() {
        synchronized (this.tasks) {
            for (final Task task : this.tasks) {
                task.cancel();
            }
            this.tasks.clear();
        }
    }

    int cancel(final int sequence) {
        synchronized (this.tasks) {
            for (final Task task : this.tasks) {
                if (task.getSequence() == sequence) {
                    task.cancel();
                    return 1;
                }
            }
            return 0;
        }
    }
}
