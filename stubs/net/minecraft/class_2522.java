// Stand-in for Minecraft's StringNbtReader, through Gson.
package net.minecraft;
import com.google.gson.*;
import java.util.*;
public class class_2522 {
    /**
     * JSON only, leaves stored as strings, unlike Minecraft's typed SNBT.
     */
    public static class_2487 method_10718(String snbt) { return compound(JsonParser.parseString(snbt).getAsJsonObject()); }
    private static class_2487 compound(JsonObject json) {
        class_2487 nbt = new class_2487();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getValue().isJsonObject()) nbt.method_10566(e.getKey(), compound(e.getValue().getAsJsonObject()));
            else nbt.method_10582(e.getKey(), e.getValue().getAsString());
        }
        return nbt;
    }
}
