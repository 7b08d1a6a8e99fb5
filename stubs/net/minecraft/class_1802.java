// Stand-in for Minecraft's Items.
package net.minecraft;
public class class_1802 {
    /**
     * Only two items, unlike Minecraft's full Items.
     */
    public static final class_1792 field_8162 = new class_1792("minecraft:air");
    public static final class_1792 field_8849 = new class_1792("minecraft:spawner");
}
