// Stand-in for Minecraft's Block, registered under its id.
package net.minecraft;
public class class_2248 {
    private final class_1792 item;
    public class_2248(String id, class_1792 item) { this.item = item; class_7923.field_41175.register(id, this); }
    public class_1792 method_8389() { return item; }
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) { world.drops.add(stack); }
}
