// Stand-in for Minecraft's World, in memory.
package net.minecraft;
import java.util.*;
import net.fabricmc.fabric.api.event.player.*;
public class class_1937 {
    public boolean client;
    public final Map<class_2338, class_2680> states = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1799> drops = new ArrayList<>();
    public boolean method_8608() { return client; }
    public class_2680 method_8320(class_2338 pos) { return states.get(pos); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public Object method_30349() { return null; }
    // the game breaks the block, then Fabric API fires AFTER
    public void breakBlock(class_1657 player, class_2338 pos) {
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(this, player, pos, states.remove(pos), blockEntities.remove(pos));
    }
    // a right click, as Fabric API hands it on
    public class_1269 useBlock(class_1657 player, class_1268 hand, class_2338 pos) {
        return UseBlockCallback.EVENT.invoker().interact(player, this, hand, new class_3965(pos));
    }
}
