// Stand-in for Minecraft's ServerWorld.
package net.minecraft;
import java.util.*;
public class class_3218 extends class_1937 {
    public final List<class_3222> players = new ArrayList<>();
}
