/*
 * Abstract SimpleTypeNode that exposes another SimpleTypeNode as its delegate; each of its three
 * with-methods returns a DelegatingTypeNode.
 */
package unnamed;

public abstract class DelegatingTypeNode extends SimpleTypeNode {
    public abstract SimpleTypeNode getDelegate();

    public abstract DelegatingTypeNode withFirst(SimpleTypeNode type);

    public abstract DelegatingTypeNode withNullabilityPair(boolean nullable);

    public abstract DelegatingTypeNode withNonNullPair(TypeRefiner refiner);
}
