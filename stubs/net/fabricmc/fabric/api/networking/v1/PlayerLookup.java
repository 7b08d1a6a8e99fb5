// Stand-in for Fabric API's PlayerLookup: all players of the world.
package net.fabricmc.fabric.api.networking.v1;
import java.util.*;
import net.minecraft.*;
public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_3218 world, class_2338 pos) { return world.players; }
}
