// Stand-in for Minecraft's NbtCompound.
package net.minecraft;
import java.util.*;
public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public boolean method_10545(String key) { return values.containsKey(key); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 n ? n : new class_2487(); }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void method_10566(String key, class_2487 value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10551(String key) { values.remove(key); }
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2487 n ? n.method_10553() : v));
        return copy;
    }
    /**
     * Prints as a Java map with = signs, not as SNBT like Minecraft's compound.
     */
    public String toString() { return values.toString(); }
}
