/*
 * Class with no members that stands for a type's attribute set; SimpleTypeNode holds one.
 */
package unnamed;

public class TypeAttributeSet {
}
