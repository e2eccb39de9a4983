/*
 * Abstract type node whose refineNode returns a node refined by a given TypeRefiner.
 */
package unnamed;

public abstract class TypeNode {
    public abstract TypeNode refineNode(TypeRefiner refiner);
}
