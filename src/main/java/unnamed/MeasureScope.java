/*
 * Marker interface with no members, standing for a measurement scope.
 */
package unnamed;

public interface MeasureScope {
}
