/*
 * Presents a map-backed multimap as a Map from each key to its values. Reads go to the backing
 * map, and each list handed out is wrapped in a new keyed view bound to the multimap and key; a
 * RandomAccess view is used when the list supports it. Removals keep the multimap's totalSize
 * counter in step. The entry set and values views are made on first request and cached in
 * transient fields.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public class MultimapAsMap extends AbstractMap {
    /**
     * Key-to-list map; it may be the multimap's own map or another one, and clear() tells these
     * apart by identity.
     */
    public final transient Map backingMap;
    public transient EntrySetView entrySetView;
    public transient MapValuesView valuesView;
    public final MapBackedMultimap multimap;

    public MultimapAsMap(MapBackedMultimap multimap, Map map) {
        this.multimap = multimap;
        this.backingMap = map;
    }

    /**
     * The entry value is cast to List, so a non-list value throws ClassCastException.
     */
    public final SimpleMapEntry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        List list = (List) entry.getValue();
        return new SimpleMapEntry(key, list instanceof RandomAccess ? new RandomAccessKeyedList(this.multimap, key, list, null) : new KeyedCollection(this.multimap, key, list, null));
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        // When this view covers the multimap's whole map, the multimap's own clear() does the
        // work; otherwise only this view's entries are removed, one at a time through
        // EntryIterator.remove().
        if (this.backingMap == this.multimap.map) {
            this.multimap.clear();
            return;
        }
        EntryIterator iterator = new EntryIterator(this);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        Map map = this.backingMap;
        // getClass() throws NullPointerException for a null backing map before the try block, so
        // that case is not turned into false.
        map.getClass();
        try {
            return map.containsKey(key);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        EntrySetView entries = this.entrySetView;
        if (entries != null) {
            return entries;
        }
        EntrySetView createdEntries = new EntrySetView(this, 0);
        this.entrySetView = createdEntries;
        return createdEntries;
    }

    @Override // java.util.AbstractMap, java.util.Map, java.lang.Object
    public final boolean equals(Object obj) {
        // Equality and hash code follow the backing map, so this view equals any map holding the
        // same key-to-collection entries.
        return this == obj || this.backingMap.equals(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        Collection collection;
        Map map = this.backingMap;
        map.getClass();
        try {
            collection = (Collection) map.get(key);
        } catch (ClassCastException | NullPointerException unused) {
            collection = null;
        }
        if (collection != null) {
            // A new view is built on every call, so two get calls for one key return different
            // objects over the same list.
            List list = (List) collection;
            return list instanceof RandomAccess ? new RandomAccessKeyedList(this.multimap, key, list, null) : new KeyedCollection(this.multimap, key, list, null);
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map, java.lang.Object
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Set keySet() {
        return this.multimap.keySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        // Detaches the key's whole list, returns a copy of its values, subtracts their count from
        // totalSize and empties the detached list. Example: removing a key with 3 values when
        // totalSize is 10 returns those 3 values and leaves totalSize at 7.
        Collection removed = (Collection) this.backingMap.remove(key);
        if (removed == null) {
            return null;
        }
        // The copy must be taken before clear() below, which would otherwise empty the returned
        // values too.
        Collection copy = this.multimap.createCollection();
        copy.addAll(removed);
        this.multimap.totalSize -= removed.size();
        removed.clear();
        return copy;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.backingMap.size();
    }

    @Override // java.util.AbstractMap, java.util.Map, java.lang.Object
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        MapValuesView values = this.valuesView;
        if (values != null) {
            return values;
        }
        MapValuesView createdValues = new MapValuesView(this);
        this.valuesView = createdValues;
        return createdValues;
    }
}
