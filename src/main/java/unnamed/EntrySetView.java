/*
 * Set view of a MultimapAsMap's entries that iterates through EntryIterator. Its size counts keys
 * in the backing map, not the values stored under them.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class EntrySetView extends AbstractSet {
    public final MultimapAsMap asMap;
    public final int id;

    public EntrySetView(MultimapAsMap asMap, int id) {
        this.asMap = asMap;
        this.id = id;
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(asMap);
    }

    @Override
    public int size() {
        return asMap.backingMap.size();
    }
}
