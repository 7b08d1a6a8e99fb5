// Stand-in for Minecraft's Identifier.
package net.minecraft;
public record class_2960(String id) {
    /**
     * Requires a namespace; Minecraft defaults to minecraft.
     */
    public static class_2960 method_12829(String id) { return id.matches("[a-z0-9_.-]+:[a-z0-9_./-]+") ? new class_2960(id) : null; }
    public String toString() { return id; }
}
