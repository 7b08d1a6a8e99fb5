// Stand-in for Minecraft's Registry.
package net.minecraft;
import java.util.*;
public class class_2378<T> {
    private final Map<class_2960, T> values = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    public void register(String id, T value) { ids.put(value, class_2960.method_12829(id)); values.put(ids.get(value), value); }
    public class_2960 method_10221(T value) { return ids.get(value); }
    /**
     * Unknown ids give null; Minecraft's defaulted registries return their default.
     */
    public T method_10223(class_2960 id) { return values.get(id); }
}
