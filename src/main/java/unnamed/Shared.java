package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class Shared {
    // The application lifecycle listeners of all packages, collected once.
    public static Iterable lifecycleListeners;

    public static long copy(InputStream in, OutputStream out, int bufferSize) {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
