package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Multimap that stores each key's values in a list in map; totalSize counts all values.
 */
public class MapBackedMultimap {
    public final Map map;
    public int totalSize;

    public MapBackedMultimap(Map map) {
        this.map = map;
    }

    public void clear() {
        for (Object values : map.values()) {
            ((Collection) values).clear();
        }
        map.clear();
        totalSize = 0;
    }

    public Set keySet() {
        return map.keySet();
    }

    public Collection createCollection() {
        return new ArrayList();
    }
}
