// Stand-in for the game's Registry: entries stored under their ids.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, E extends V> E method_10230(class_2378<V> registry, class_2960 id, E entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    public class_2960 getId(T entry) {
        return entries.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
