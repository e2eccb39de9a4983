/*
 * Immutable key-value pair; as with SimpleImmutableEntry, setValue throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;

public final class SimpleMapEntry extends AbstractMap.SimpleImmutableEntry {
    public SimpleMapEntry(Object key, Object value) {
        super(key, value);
    }
}
