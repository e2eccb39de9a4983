/*
 * Kotlin's removePrefix returns the string without the prefix when it starts with it, and returns
 * it unchanged otherwise.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringOps {
    public static String removePrefix(String s, String prefix) {
        return StringsKt.removePrefix(s, prefix);
    }
}
