// Stand-in for the game's MinecraftClient: its player, options, text renderer, window and open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 currentScreen;
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * The old screen's removed() is not called here, unlike the game.
     */
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.field_22789 = window.method_4486();
            screen.field_22790 = window.method_4502();
            screen.field_22793 = field_1772;
            screen.children.clear();
            screen.method_25426();
        }
    }

    // The stand-in game runs on the client's one thread, so the task runs now.
    public void execute(Runnable task) {
        task.run();
    }
}
