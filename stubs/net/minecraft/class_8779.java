// Stand-in for the game's AdvancementEntry: its id, title and criteria.
package net.minecraft;

import java.util.Set;

public record class_8779(class_2960 id, String title, Set<String> criteria) {}
