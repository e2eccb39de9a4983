/*
 * Interface whose schedule method takes a TaskCompleter and returns a ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface SchedulableTask {
    ScheduledFuture schedule(TaskCompleter completer);
}
