// Stand-in for the game's Stats.
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>();
    public static final class_2960 field_15378 = class_2960.method_60655("minecraft", "traded_with_villager");
}
