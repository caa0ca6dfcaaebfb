// Stand-in for the game's KeyBinding: counts the presses of its key code.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final class_3675.class_307 type;
    public final int keyCode;
    public final class_11900 category;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.translationKey = translationKey;
        this.type = type;
        this.keyCode = keyCode;
        this.category = category;
    }

    public void press(int code) {
        if (code == keyCode) presses++;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    // Stand-in for KeyBinding.Category.
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
