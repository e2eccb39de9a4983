/*
 * Wraps Kotlin's listOf to build an immutable list holding exactly one element.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Lists {
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
