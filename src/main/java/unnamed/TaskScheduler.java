/*
 * Holds the ScheduledExecutorService used for scheduling and does nothing else.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class TaskScheduler {
    public final ScheduledExecutorService executor;

    public TaskScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
