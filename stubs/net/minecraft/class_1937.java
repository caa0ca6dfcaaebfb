// Stand-in for the game's World: its entities, and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public boolean isClient;
    public final List<class_1297> entities = new ArrayList<>();

    public boolean method_8608() {
        return isClient;
    }

    /**
     * Only prints here, where the game plays it to nearby players.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.printf("sound %s at %.1f %.1f %.1f (volume %.1f, pitch %.1f)%n", sound.id(), x, y, z, volume, pitch);
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(type::isInstance).filter(e -> box.intersects(e.method_5829())).map(type::cast).toList();
    }
}
