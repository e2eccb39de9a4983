/*
 * Type node that holds two simple type nodes and delegates to the first one. Every operation
 * builds a new PairedType: nullability changes apply to both nodes, while attribute replacement
 * and withFirst change only the first and keep the second.
 */
package unnamed;

import java.util.Objects;

public final class PairedType extends DelegatingTypeNode {
    public final SimpleTypeNode first;
    public final SimpleTypeNode second;

    public PairedType(SimpleTypeNode first, SimpleTypeNode second) {
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.TypeNode
    public TypeNode refineNode(TypeRefiner refiner) {
        return withNonNullPair(refiner);
    }

    @Override // unnamed.SimpleTypeNode
    public SimpleTypeNode makeNullable(boolean nullable) {
        return withNullabilityPair(nullable);
    }

    @Override // unnamed.SimpleTypeNode
    public SimpleTypeNode replaceAttributes(TypeAttributeSet attributes) {
        // Attributes go only on the first node; the second is carried over unchanged.
        return new PairedType(this.first.replaceAttributes(attributes), this.second);
    }

    @Override // unnamed.DelegatingTypeNode
    public SimpleTypeNode getDelegate() {
        return this.first;
    }

    @Override // unnamed.SimpleTypeNode
    public SimpleTypeNode refineSimple(TypeRefiner refiner) {
        return withNonNullPair(refiner);
    }

    @Override // unnamed.DelegatingTypeNode
    public DelegatingTypeNode withFirst(SimpleTypeNode type) {
        return new PairedType(type, this.second);
    }

    @Override // unnamed.DelegatingTypeNode
    public PairedType withNullabilityPair(boolean nullable) {
        return new PairedType(this.first.makeNullable(nullable), this.second.makeNullable(nullable));
    }

    @Override // unnamed.DelegatingTypeNode
    public PairedType withNonNullPair(TypeRefiner refiner) {
        // The refiner argument is not used; requireNonNull throws NullPointerException if either
        // node is null, and otherwise the same two nodes are wrapped in a new pair.
        return new PairedType(Objects.requireNonNull(this.first), Objects.requireNonNull(this.second));
    }
}
