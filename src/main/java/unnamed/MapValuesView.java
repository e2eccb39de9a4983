/*
 * Collection of the per-key value collections of a MultimapAsMap, built on EntryIterator. Each
 * next unwraps the entry to its value, and remove goes through EntryIterator, so the multimap's
 * totalSize shrinks as well.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {
    public final MultimapAsMap asMap;

    public MapValuesView(MultimapAsMap asMap) {
        this.asMap = asMap;
    }

    @Override
    public Iterator iterator() {
        EntryIterator entries = new EntryIterator(asMap);
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        // Reports the size of asMap, which is one per key and not the number of stored values.
        return asMap.size();
    }
}
