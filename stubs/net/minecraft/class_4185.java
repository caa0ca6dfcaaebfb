// Stand-in for the game's ButtonWidget: a label, bounds and press action.
package net.minecraft;

public class class_4185 {
    public class_2561 message;
    private final class_4241 onPress;
    private final int x, y, width, height;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void press() {
        onPress.onPress(this);
    }

    void render(class_332 context, class_327 font) {
        // Draws a flat gray box rather than the game's button texture, with no hover or disabled
        // look.
        context.method_25294(x, y, x + width, y + height, 0xFF6F6F6F);
        String label = message.getString();
        context.method_51433(font, label, x + (width - font.method_1727(label)) / 2, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }

    // Stand-in for ButtonWidget.PressAction.
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    // Stand-in for ButtonWidget.Builder.
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        /**
         * Unset bounds stay 0 here, while the game's builder defaults to 150 by 20.
         */
        private int x, y, width, height;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
