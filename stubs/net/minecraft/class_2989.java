// Stand-in for the game's ServerAdvancementLoader: reads data/NAMESPACE/advancement/PATH.json from the classpath.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class class_2989 {
    /**
     * Parses the file on each call; the game looks it up in advancements loaded earlier.
     */
    public class_8779 method_12896(class_2960 id) {
        String path = "data/" + id.namespace() + "/advancement/" + id.path() + ".json";
        try (InputStream in = class_2989.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return null;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new class_8779(id, json.getAsJsonObject("display").get("title").getAsString(),
                    json.getAsJsonObject("criteria").keySet());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
