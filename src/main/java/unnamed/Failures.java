/*
 * Throw helpers: propagate throws any Throwable without a throws clause, and noMatchingBranch
 * throws Kotlin's NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    // Throws the given exception on unchanged, checked or not.
    public static void propagate(Throwable thrown) {
        Failures.<RuntimeException>sneakyThrow(thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast do nothing at run time, so a checked exception passes
        // unwrapped while callers declare nothing.
        throw (T) thrown;
    }

    public static void noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
