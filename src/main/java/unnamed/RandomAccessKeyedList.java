/*
 * KeyedCollection over a List that adds the RandomAccess marker, so callers can pick index-based
 * loops.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessKeyedList extends KeyedCollection implements RandomAccess {
    public RandomAccessKeyedList(MapBackedMultimap multimap, Object key, List list, KeyedCollection ancestor) {
        super(multimap, key, list, ancestor);
    }
}
