/*
 * Checks three task helpers. PeriodicTask picks fixed-rate or fixed-delay scheduling by mode and
 * stops, reporting the error, after a run throws. PooledBufferedOutputStream writes bytes in order
 * whether they pass through its pooled buffer or bypass it, and it returns that buffer to the pool
 * once even when closed twice. StatusResultCallback either converts the result or records an
 * ApiException holding the status.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TaskJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void periodicTaskPicksItsScheduleAndStopsOnFailure() throws Exception {
        ArrayList<String> calls = new ArrayList<>();
        // Records which scheduling method the task calls before handing the call on to the real
        // executor.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1) {
            @Override
            public ScheduledFuture<?> scheduleAtFixedRate(Runnable r, long delay, long period, TimeUnit unit) {
                calls.add("rate");
                return super.scheduleAtFixedRate(r, delay, period, unit);
            }

            @Override
            public ScheduledFuture<?> scheduleWithFixedDelay(Runnable r, long delay, long period, TimeUnit unit) {
                calls.add("delay");
                return super.scheduleWithFixedDelay(r, delay, period, unit);
            }
        };
        // Mode 0 is expected to schedule at a fixed rate and mode 1 with a fixed delay, as the
        // final call list shows.
        for (int mode = 0; mode < 2; mode++) {
            AtomicInteger runs = new AtomicInteger();
            RuntimeException boom = new RuntimeException();
            CompletableFuture<Throwable> failure = new CompletableFuture<>();
            ScheduledFuture future = new PeriodicTask(new TaskScheduler(executor), () -> {
                // The third run throws, so a task that stops on failure runs exactly three times.
                if (runs.incrementAndGet() == 3) {
                    throw boom;
                }
            }, 0, 1, TimeUnit.MILLISECONDS, mode).schedule(failure::complete);
            assertSame(boom, failure.get(5, TimeUnit.SECONDS));
            // The scheduled future ends with the same exception as its cause.
            assertSame(boom, assertThrows(ExecutionException.class, () -> future.get(5, TimeUnit.SECONDS)).getCause());
            Thread.sleep(20);
            // At a 1 ms period, 20 ms would allow many more runs, so a count of 3 shows that
            // scheduling stopped after the failure.
            assertEquals(3, runs.get());
        }
        assertEquals("[rate, delay]", calls.toString());
        executor.shutdown();
    }

    @Test
    public void pooledOutputWritesInOrderAndReturnsBufferOnce() throws Exception {
        File file = folder.newFile();
        FileOutputStream fileOut = new FileOutputStream(file);
        ByteArrayPool pool = new ByteArrayPool();
        PooledBufferedOutputStream out = new PooledBufferedOutputStream(fileOut, pool);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        byte[] data = new byte[100000];
        new Random(1).nextBytes(data);
        // write(int) keeps only the low 8 bits, so 0x1ff is written as 0xff.
        out.write(0x1ff);
        expected.write(0xff);
        // 1000 bytes buffered, then a write larger than the buffer, then one that bypasses it.
        out.write(data, 1, 999);
        expected.write(data, 1, 999);
        out.write(data);
        out.flush();
        out.write(data);
        expected.write(data);
        expected.write(data);
        out.close();
        // A second close must not fail or return the buffer to the pool again.
        out.close();
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(file.toPath()));
        // Closing also closed the file stream underneath.
        assertThrows(IOException.class, () -> fileOut.write(1));
        assertEquals(1, pool.arrays.size());
        // The pool holds exactly one array, and it is the 65536-byte buffer.
        assertEquals(65536, pool.get(1, byte[].class).length);
    }

    @Test
    public void statusResultSetsConvertedResultOrStatusException() {
        TaskCompletion done = new TaskCompletion();
        new StatusResultCallback(() -> "raw", done, r -> r + "!").onResult(new Status(0));
        // A zero status counts as success, so the supplied result is converted: "raw" becomes
        // "raw!".
        assertEquals("raw!", done.result);
        Status status = new Status(8);
        TaskCompletion failed = new TaskCompletion();
        new StatusResultCallback(() -> "raw", failed, r -> r + "!").onResult(status);
        assertNull(failed.result);
        // With status 8 no result is set, and the recorded ApiException carries the same Status
        // object.
        assertSame(status, ((StatusExceptions.ApiException) failed.exception).status);
    }
}
