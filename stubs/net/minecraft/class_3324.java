// Stand-in for the game's PlayerManager: the online players and the operators.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    public final Set<class_11560> operators = new HashSet<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public boolean method_14569(class_11560 entry) {
        return operators.contains(entry);
    }
}
