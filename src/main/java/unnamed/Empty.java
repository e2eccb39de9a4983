/*
 * One shared empty, read-only List taken from Kotlin's emptyList.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Empty {
    public static final List LIST = CollectionsKt.emptyList();
}
