/*
 * Refiner class with no members, passed to refineNode and refineSimple.
 */
package unnamed;

public class TypeRefiner {
}
