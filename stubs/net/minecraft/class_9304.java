// Stand-in for Minecraft's ItemEnchantmentsComponent.
package net.minecraft;
import java.util.*;
public class class_9304 {
    /**
     * No levels; Minecraft stores one per enchantment.
     */
    private final Set<class_6880<class_1887>> entries = new HashSet<>();
    public Set<class_6880<class_1887>> method_57534() { return entries; }
}
