// Stand-in for the game's PlayerAdvancementTracker.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
    private final class_3222 owner;
    private final Map<class_2960, class_167> progress = new HashMap<>();

    class_2985(class_3222 owner) {
        this.owner = owner;
    }

    public class_167 method_12882(class_8779 advancement) {
        return progress.computeIfAbsent(advancement.id(), id -> new class_167(advancement));
    }

    public boolean method_12878(class_8779 advancement, String criterion) {
        class_167 done = method_12882(advancement);
        boolean wasDone = done.method_740();
        if (!advancement.criteria().contains(criterion) || !done.granted.add(criterion)) return false;
        if (!wasDone && done.method_740()) {
            // Only the owner sees this; the game can announce it to all players.
            owner.method_7353(class_2561.method_43470(owner.name + " has made the advancement [" + advancement.title() + "]"), false);
        }
        return true;
    }
}
