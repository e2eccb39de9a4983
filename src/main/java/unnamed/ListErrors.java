/*
 * Calls Kotlin's throwIndexOverflow, which throws an ArithmeticException when an index passes the
 * Int range.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class ListErrors {
    public static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
