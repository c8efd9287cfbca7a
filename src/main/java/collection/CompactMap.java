package collection;

import java.util.LinkedHashMap;

/** A map sized for its rows up front, in row order. */
public class CompactMap extends LinkedHashMap {
    public CompactMap(int capacity) {
        super(capacity, 1.0F);
    }
}
