// Stand-in for the game's VillagerProfession keys.
package net.minecraft;

public class class_3852 {
    public static final class_5321<class_3852> field_17055 = new class_5321<>(class_2960.method_60655("minecraft", "cleric"));
    public static final class_5321<class_3852> field_17060 = new class_5321<>(class_2960.method_60655("minecraft", "librarian"));
}
