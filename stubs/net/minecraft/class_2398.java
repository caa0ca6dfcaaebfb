// Stand-in for the game's ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11231 = new class_2394("angry_villager");
    public static final class_2394 field_11211 = new class_2394("happy_villager");
    public static final class_2394 field_11220 = new class_2394("totem_of_undying");
}
