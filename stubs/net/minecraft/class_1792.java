// Stand-in for the game's Item, named by its id in the item registry.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {}

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        stack.count--;
        return stack;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {}

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.getId(this));
    }

    // Stand-in for Item.Settings: nothing here reads the settings, so none are kept.
    public static class class_1793 {
        public class_1793 method_19265(class_4174 food) {
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }
    }

    // Stand-in for Item.TooltipContext.
    public interface class_9635 {}
}
