/*
 * Holds a repeating command until a TaskCompleter is supplied, then registers it on the
 * scheduler's executor with the stored initial delay, period and unit. The ScheduledFuture that
 * comes back lets the caller cancel the repeats.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicTask implements SchedulableTask {
    public final int mode;
    public final Runnable command;
    public final long initialDelay;
    public final long period;
    public final TaskScheduler scheduler;
    public final TimeUnit timeUnit;

    public PeriodicTask(TaskScheduler scheduler, Runnable command, long initialDelay, long period, TimeUnit timeUnit, int mode) {
        this.mode = mode;
        this.scheduler = scheduler;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.timeUnit = timeUnit;
    }

    @Override // unnamed.SchedulableTask
    public ScheduledFuture schedule(TaskCompleter completer) {
        // Mode 0 runs at a fixed rate, with start times spaced by period; any other mode keeps a
        // fixed delay between the end of one run and the start of the next. The runner gets code 0
        // or 2 to match.
        switch (this.mode) {
            case 0:
                return this.scheduler.executor.scheduleAtFixedRate(new ScheduledTaskRunner(this.scheduler, this.command, completer, 0), this.initialDelay, this.period, this.timeUnit);
            default:
                return this.scheduler.executor.scheduleWithFixedDelay(new ScheduledTaskRunner(this.scheduler, this.command, completer, 2), this.initialDelay, this.period, this.timeUnit);
        }
    }
}
