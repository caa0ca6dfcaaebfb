// Stand-in for the game's TradeOffer: the price is the first buy item's count plus the special price, at least 1.
package net.minecraft;

import java.util.Optional;

public class class_1914 {
    private final class_9306 firstBuy;
    private final Optional<class_9306> secondBuy;
    private final class_1799 sell;
    private final int maxUses;
    private int specialPrice;

    /**
     * Merchant experience and price multiplier are dropped, so demand never moves the price,
     * unlike the game.
     */
    public class_1914(class_9306 firstBuy, Optional<class_9306> secondBuy, class_1799 sell, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuy = firstBuy;
        this.secondBuy = secondBuy;
        this.sell = sell;
        this.maxUses = maxUses;
    }

    public class_1799 method_8246() {
        return new class_1799(firstBuy.item(), firstBuy.count());
    }

    public void method_19273(int specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int price() {
        return Math.max(1, firstBuy.count() + specialPrice);
    }

    @Override
    public String toString() {
        return price() + " " + firstBuy.item() + secondBuy.map(b -> " + " + b.count() + " " + b.item()).orElse("")
                + " -> " + sell + " (" + maxUses + " uses)";
    }
}
