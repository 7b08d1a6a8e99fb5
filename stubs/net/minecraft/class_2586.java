// Stand-in for Minecraft's BlockEntity.
package net.minecraft;
public class class_2586 {
    private final String id;
    private class_2487 data;
    public class_2586(String id, class_2487 data) { this.id = id; this.data = data; }
    public class_2487 method_38242(Object registries) { return data.method_10553(); }
    public class_2487 method_38244(Object registries) {
        class_2487 nbt = method_38242(registries);
        nbt.method_10582("id", id);
        return nbt;
    }
    public void method_58690(class_2487 nbt, Object registries) { data = nbt.method_10553(); }
    /**
     * Does nothing here; Minecraft marks the chunk for saving.
     */
    public void method_5431() {}
    public class_2596<class_2602> method_38235() { return new class_2596<>(method_38244(null)); }
}
