// Stand-in for Minecraft's EntityType, registered under its id.
package net.minecraft;
public class class_1299<T> {
    public class_1299(String id) { class_7923.field_41177.register(id, this); }
}
