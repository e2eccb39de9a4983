/*
 * Immutable holder of one double; TextNode reads value directly for rotate angles.
 */
package unnamed;

public final class Length {
    public final double value;

    public Length(double value) {
        this.value = value;
    }
}
