/*
 * Wraps one key's value collection from a MapBackedMultimap, and size reads that collection
 * directly. Additions go through add and removals through the returned iterator; both adjust the
 * multimap's shared totalSize.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Live view of the values stored under one key; adds and removals keep the multimap's totalSize
 * in step.
 */
public class KeyedCollection extends AbstractCollection {
    public final MapBackedMultimap multimap;
    public final Object key;
    public final Collection delegate;
    public final KeyedCollection ancestor;

    public KeyedCollection(MapBackedMultimap multimap, Object key, Collection collection, KeyedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = collection;
        this.ancestor = ancestor;
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean add(Object value) {
        // totalSize is counted only when the delegate reports a change, so an element the delegate
        // rejects leaves the total as it was.
        boolean changed = delegate.add(value);
        if (changed) {
            multimap.totalSize++;
        }
        return changed;
    }

    // AbstractCollection removes and clears through this iterator.
    @Override
    public Iterator iterator() {
        Iterator values = delegate.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return values.hasNext();
            }

            @Override
            public Object next() {
                return values.next();
            }

            @Override
            public void remove() {
                values.remove();
                // The decrement follows a successful removal; if values.remove throws, for example
                // when next has not been called, the total is left untouched.
                multimap.totalSize--;
            }
        };
    }
}
