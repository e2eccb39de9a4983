/*
 * Runnable that runs a command; on any Throwable it first reports the failure to its TaskCompleter
 * and then rethrows it. The scheduler and mode fields are only stored here.
 */
package unnamed;

public final class ScheduledTaskRunner implements Runnable {
    public final TaskScheduler scheduler;
    public final Runnable command;
    public final TaskCompleter completer;
    public final int mode;

    public ScheduledTaskRunner(TaskScheduler scheduler, Runnable command, TaskCompleter completer, int mode) {
        this.scheduler = scheduler;
        this.command = command;
        this.completer = completer;
        this.mode = mode;
    }

    // A command that throws fails the completer; the rethrow ends the periodic runs.
    @Override
    public void run() {
        try {
            command.run();
        } catch (Throwable t) {
            completer.setException(t);
            // Java allows this rethrow without a throws clause because Runnable.run can only throw
            // unchecked exceptions or errors.
            throw t;
        }
    }
}
