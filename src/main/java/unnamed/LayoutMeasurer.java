/*
 * Contract for one measure call that turns an int, a MeasureScope and an int array into a
 * MeasureResult.
 */
package unnamed;

public interface LayoutMeasurer {
    MeasureResult measure(int i, MeasureScope scope, int[] values);
}
