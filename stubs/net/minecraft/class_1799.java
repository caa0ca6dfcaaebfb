// Stand-in for the game's ItemStack.
package net.minecraft;

public class class_1799 {
    public final class_1935 item;
    public int count;

    public class_1799(class_1935 item, int count) {
        this.item = item;
        this.count = count;
    }

    public int method_7947() {
        return count;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
