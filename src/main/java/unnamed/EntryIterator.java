/*
 * Walks the backing map of a MultimapAsMap one entry at a time and hands each out through
 * wrapEntry. It also keeps that entry's value collection, so that a later remove can shrink the
 * multimap's totalSize.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates a map view's entries as wrapped entries; remove drops the key and its values.
 */
public final class EntryIterator implements Iterator {
    public final MultimapAsMap asMap;
    public final Iterator entries;
    public Collection current;

    public EntryIterator(MultimapAsMap asMap) {
        this.asMap = asMap;
        this.entries = asMap.backingMap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) entries.next();
        current = (Collection) entry.getValue();
        return asMap.wrapEntry(entry);
    }

    @Override
    public void remove() {
        entries.remove();
        // The total is lowered before the clear, because the collection's size is zero afterward
        // and the total would stay too high.
        asMap.multimap.totalSize -= current.size();
        current.clear();
    }
}
