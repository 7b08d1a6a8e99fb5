// Stand-in for Minecraft's Item, registered under its id.
package net.minecraft;
public class class_1792 {
    public class_1792(String id) { class_7923.field_41178.register(id, this); }
}
