/*
 * Holds a nullability flag and an attribute set. refineNode forwards to refineSimple, which
 * returns this same node, so refining a plain type changes nothing unless a subclass overrides
 * refineSimple.
 */
package unnamed;

/**
 * A plain type: its nullability and attributes. Changes return a new node.
 */
public class SimpleTypeNode extends TypeNode {
    public boolean nullable;
    public TypeAttributeSet attributes;

    public SimpleTypeNode makeNullable(boolean nullable) {
        return copy(nullable, attributes);
    }

    public SimpleTypeNode replaceAttributes(TypeAttributeSet attributes) {
        return copy(nullable, attributes);
    }

    public SimpleTypeNode refineSimple(TypeRefiner refiner) {
        return this;
    }

    @Override
    public TypeNode refineNode(TypeRefiner refiner) {
        return refineSimple(refiner);
    }

    /**
     * Always builds a plain SimpleTypeNode, so a copy made from a subclass instance does not keep
     * the subclass type.
     */
    private static SimpleTypeNode copy(boolean nullable, TypeAttributeSet attributes) {
        SimpleTypeNode type = new SimpleTypeNode();
        type.nullable = nullable;
        type.attributes = attributes;
        return type;
    }
}
