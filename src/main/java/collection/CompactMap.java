package collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/** A map kept in one array of entries, for few keys. */
public class CompactMap extends AbstractMap {
    private final ArrayList<SimpleEntry> entries;

    public CompactMap(int capacity) {
        entries = new ArrayList<>(capacity);
    }

    @Override
    public Object put(Object key, Object value) {
        for (SimpleEntry entry : entries) {
            if (java.util.Objects.equals(entry.getKey(), key)) {
                return entry.setValue(value);
            }
        }
        entries.add(new SimpleEntry(key, value));
        return null;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return entries.iterator();
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
