// Stand-in for the game's AdvancementProgress: done when all criteria are granted.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_167 {
    private final class_8779 advancement;
    final Set<String> granted = new HashSet<>();

    class_167(class_8779 advancement) {
        this.advancement = advancement;
    }

    public boolean method_740() {
        return granted.containsAll(advancement.criteria());
    }
}
