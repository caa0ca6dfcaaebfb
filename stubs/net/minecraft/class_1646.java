// Stand-in for the game's VillagerEntity: a villager and its trade offers.
package net.minecraft;

public class class_1646 extends class_1308 {
    private final class_1916 offers = new class_1916();

    public class_1916 method_8264() {
        return offers;
    }
}
