// Stand-in for the Fabric API's TradeOfferHelper: the offer factories per profession and level.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5321;

public class TradeOfferHelper {
    private static final Map<String, List<class_3853.class_1652>> FACTORIES = new HashMap<>();

    public static void registerVillagerOffers(class_5321<class_3852> profession, int level, Consumer<List<class_3853.class_1652>> factories) {
        factories.accept(getOffers(profession, level));
    }

    public static List<class_3853.class_1652> getOffers(class_5321<class_3852> profession, int level) {
        return FACTORIES.computeIfAbsent(profession.id() + "/" + level, k -> new ArrayList<>());
    }
}
