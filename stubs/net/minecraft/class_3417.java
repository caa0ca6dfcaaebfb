// Stand-in for the game's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15008 = new class_3414("entity.villager.no");
    public static final class_3414 field_19152 = new class_3414("block.note_block.chime");
    public static final class_3414 field_14709 = new class_3414("block.note_block.bell");
    public static final class_3414 field_19167 = new class_3414("block.note_block.chime.high");
}
