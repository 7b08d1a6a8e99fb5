// Stand-in for Minecraft's ItemStack.
package net.minecraft;
import java.util.*;
public class class_1799 {
    private final class_1792 item;
    private final class_9304 enchantments = new class_9304();
    public final Map<class_9331<?>, Object> components = new HashMap<>();
    public class_1799(class_1792 item) { this.item = item; }
    /**
     * Only air is empty; Minecraft also checks count.
     */
    public boolean method_7960() { return item == class_1802.field_8162; }
    public class_1792 method_7909() { return item; }
    public class_9304 method_58657() { return enchantments; }
    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }
    public String toString() { return class_7923.field_41178.method_10221(item) + (components.isEmpty() ? "" : components.values().toString()); }
}
