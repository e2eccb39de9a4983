/*
 * Marker interface with no members, taken by BaseRecord's constructor.
 */
package unnamed;

public interface RecordContext {
}
