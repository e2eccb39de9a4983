/*
 * Buffers writes to a file stream in a byte array borrowed from a pool. The buffer is written to
 * the file whenever it fills and on flush. Closing flushes, closes the file and gives the array
 * back to the pool.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public byte[] buffer;
    public int count;
    public final FileOutputStream out;
    public final ByteArrayPool pool;

    public PooledBufferedOutputStream(FileOutputStream out, ByteArrayPool pool) {
        this.out = out;
        this.pool = pool;
        // The pool is asked for 65536 bytes; all later checks use buffer.length, so a larger array
        // from the pool is used in full.
        this.buffer = pool.get(65536, byte[].class);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        try {
            // The file is closed even if flushing throws; the array goes back to the pool only
            // when neither flush nor close threw.
            flush();
        } finally {
            this.out.close();
        }
        // Nulling the field makes a second close() skip returning the same array to the pool
        // again.
        if (this.buffer != null) {
            this.pool.put(this.buffer);
            this.buffer = null;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
        this.out.flush();
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b, int off, int len) throws IOException {
        int remaining;
        int written = 0;
        do {
            remaining = len - written;
            int start = off + written;
            // An empty buffer with at least a full buffer's worth remaining is written straight to
            // the file without copying. Example with a 65536-byte buffer: 70000 bytes at count 0
            // go out in one call; at count 100, 65436 are copied and written out, then the last
            // 4564 stay buffered.
            if (this.count == 0 && remaining >= this.buffer.length) {
                this.out.write(b, start, remaining);
                return;
            }
            int min = Math.min(remaining, this.buffer.length - this.count);
            System.arraycopy(b, start, this.buffer, this.count, min);
            this.count += min;
            written += min;
            // A full buffer is written at once, so count stays below buffer.length between calls.
            if (this.count == this.buffer.length && this.count > 0) {
                this.out.write(this.buffer, 0, this.count);
                this.count = 0;
            }
        } while (written < len);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override // java.io.OutputStream
    public final void write(int b) throws IOException {
        // Storing before the check relies on count being below buffer.length, which each
        // flush-on-full keeps true.
        this.buffer[this.count++] = (byte) b;
        if (this.count == this.buffer.length && this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }
}
