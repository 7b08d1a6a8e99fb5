// Stand-in for Minecraft's RegistryEntry.
package net.minecraft;
public record class_6880<T>(T key) {
    public boolean method_40225(T k) { return key == k; }
}
