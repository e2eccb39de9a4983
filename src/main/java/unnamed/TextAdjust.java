/*
 * Length adjustment modes; fromString uses valueOf, so a name that does not match exactly throws
 * IllegalArgumentException.
 */
package unnamed;

public enum TextAdjust {
    spacing,
    spacingAndGlyphs;

    public static TextAdjust fromString(String s) {
        return valueOf(s);
    }
}
