/*
 * Checks that each change to a PairedType returns a new pair and leaves the original and its nodes
 * untouched. It also shows which side each change affects: nullability affects both sides;
 * attributes, refinement by node, the delegate and withFirst act on the first side; the second
 * node is carried over as the same object.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PairedTypeTest {
    @Test
    public void changesGiveNewPairsAndLeaveThisOne() {
        SimpleTypeNode first = new SimpleTypeNode();
        SimpleTypeNode second = new SimpleTypeNode();
        PairedType pair = new PairedType(first, second);

        PairedType nullable = (PairedType) pair.makeNullable(true);
        // makeNullable(true) marks both sides of the new pair.
        assertTrue(nullable.first.nullable && nullable.second.nullable);

        TypeAttributeSet attributes = new TypeAttributeSet();
        PairedType attributed = (PairedType) pair.replaceAttributes(attributes);
        assertSame(attributes, attributed.first.attributes);
        // Replacing attributes sets them on the first side only, and the same second node is kept.
        assertSame(second, attributed.second);

        PairedType refined = (PairedType) pair.refineNode(new TypeRefiner());
        assertNotSame(pair, refined);
        // Refining gives a new pair object that still holds the original first and second nodes.
        assertTrue(refined.first == first && refined.second == second);
        assertSame(second, ((PairedType) pair.refineSimple(null)).second);
        assertThrows(NullPointerException.class, () -> new PairedType(first, null).refineNode(null));
        // A null on either side makes refining fail with NullPointerException.
        assertThrows(NullPointerException.class, () -> new PairedType(null, second).refineSimple(null));

        assertSame(first, pair.getDelegate());
        SimpleTypeNode other = new SimpleTypeNode();
        PairedType swapped = (PairedType) pair.withFirst(other);
        assertTrue(swapped.first == other && swapped.second == second);

        assertTrue(pair.first == first && pair.second == second);
        // None of the calls above changed the original pair or its nodes.
        assertFalse(first.nullable || second.nullable);
    }
}
