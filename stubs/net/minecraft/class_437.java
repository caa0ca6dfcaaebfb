// Stand-in for the game's Screen: its size, text renderer and widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public int field_22789, field_22790;
    public class_327 field_22793;
    public final List<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {}

    /**
     * Draws only buttons, with no background, while the game's screen renders every drawable
     * child.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (Object child : children) {
            if (child instanceof class_4185 button) button.render(context, field_22793);
        }
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public <T> T method_37063(T child) {
        children.add(child);
        return child;
    }
}
