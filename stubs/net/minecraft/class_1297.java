// Stand-in for the game's Entity: its id, name, place and world.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public UUID uuid = UUID.randomUUID();
    public String name;
    public double x, y, z;
    public class_1937 world;

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * A point box here, while the game's box spans the entity's size.
     */
    public class_238 method_5829() {
        return new class_238(x, y, z, x, y, z);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.printf("%s plays sound %s%n", name, sound.id());
    }
}
