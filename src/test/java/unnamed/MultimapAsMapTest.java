/*
 * Checks MultimapAsMap, a Map view over a MapBackedMultimap whose lists live in a TreeMap. The
 * view and the multimap share that one TreeMap, and every change made through the view must keep
 * the multimap's totalSize equal to the number of stored values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class MultimapAsMapTest {
    // A TreeMap of String keys rejects other keys with ClassCastException.
    private final TreeMap<String, Collection> map = new TreeMap<>();
    private final MapBackedMultimap multimap = new MapBackedMultimap(map);
    /**
     * Both the multimap and its map view are given the same TreeMap.
     */
    private final MultimapAsMap asMap = new MultimapAsMap(multimap, map);

    public MultimapAsMapTest() {
        map.put("a", new ArrayList<>(Arrays.asList(1, 2, 3)));
        map.put("b", new LinkedList<>(Arrays.asList(4)));
        // The lists are put straight into the map, so the total is set by hand to match: 3 + 1 =
        // 4.
        multimap.totalSize = 4;
    }

    @Test
    public void getGivesLiveViewsThatKeepTheTotal() {
        Collection a = (Collection) asMap.get("a");
        Collection b = (Collection) asMap.get("b");
        assertTrue(a instanceof RandomAccessKeyedList);
        // An ArrayList is wrapped as a random-access keyed list, while a LinkedList gets the plain
        // keyed collection.
        assertTrue(b instanceof KeyedCollection && !(b instanceof RandomAccessKeyedList));
        a.add(9);
        b.remove(4);
        assertEquals(Arrays.asList(1, 2, 3, 9), map.get("a"));
        assertTrue(map.get("b").isEmpty());
        // Writes through the views reach the stored lists and adjust the total: 4 + 1 - 1 = 4.
        assertEquals(4, multimap.totalSize);
        assertNull(asMap.get("c"));
        assertNull(asMap.get(1));
        // A non-String key gives null and false instead of the ClassCastException that the TreeMap
        // throws for it.
        assertFalse(asMap.containsKey(1));
    }

    @Test
    public void removeReturnsCopyAndEmptiesStoredList() {
        Collection stored = map.get("a");
        assertEquals(Arrays.asList(1, 2, 3), asMap.remove("a"));
        // remove returns a copy of the values and empties the stored list in place, so holders of
        // that list see it empty.
        assertTrue(stored.isEmpty());
        // Removing "a" takes its three values off the total: 4 - 3 = 1.
        assertEquals(1, multimap.totalSize);
        // A second remove of the same key gives null.
        assertNull(asMap.remove("a"));
    }

    @Test
    public void entriesAndValuesAreWrappedViewsMadeOnce() {
        assertSame(asMap.entrySet(), asMap.entrySet());
        // Each view is created once and then returned again.
        assertSame(asMap.values(), asMap.values());
        Iterator entries = asMap.entrySet().iterator();
        Map.Entry a = (Map.Entry) entries.next();
        assertEquals("a", a.getKey());
        assertTrue(a.getValue() instanceof RandomAccessKeyedList);
        entries.remove();
        // Removing through the entry iterator drops the key and its three values from the total: 4
        // - 3 = 1.
        assertEquals(1, multimap.totalSize);
        assertFalse(map.containsKey("a"));
        Object b = asMap.values().iterator().next();
        assertTrue(b instanceof KeyedCollection);
        // Values come back wrapped too, and the wrapped collection still holds b's elements.
        assertEquals(Arrays.asList(4), new ArrayList<>((Collection) b));
    }

    @Test
    public void clearEmptiesMultimapOrRemovesOtherMapsEntries() {
        TreeMap<String, Collection> other = new TreeMap<>();
        other.put("b", map.get("b"));
        // A view over a different map clears only that map and subtracts its one value (4 - 1 =
        // 3), while the multimap's own map keeps both keys.
        new MultimapAsMap(multimap, other).clear();
        assertTrue(other.isEmpty());
        assertEquals(3, multimap.totalSize);
        assertEquals(2, map.size());
        asMap.clear();
        assertTrue(map.isEmpty());
        // Clearing the view over the multimap's own map empties everything and brings the total to
        // 0.
        assertEquals(0, multimap.totalSize);
    }
}
