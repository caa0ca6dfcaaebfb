// Stand-in for the game's ServerPlayerEntity: its world, advancements and statistics.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final class_2985 advancements = new class_2985(this);
    private final class_3442 stats = new class_3442();

    public void method_64398(class_2561 message) {
        method_7353(message, false);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public class_2985 method_14236() {
        return advancements;
    }

    public class_3442 method_14248() {
        return stats;
    }
}
