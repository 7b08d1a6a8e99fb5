// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;
import java.util.*;
public class class_1661 {
    public final List<class_1799> stacks = new ArrayList<>();
    /**
     * Always appends and succeeds; Minecraft merges stacks and can fail.
     */
    public boolean method_7398(class_1799 stack) { return stacks.add(stack); }
}
