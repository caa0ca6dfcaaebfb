// Stand-in for the game's Window: the default window at GUI scale 2, in GUI pixels.
package net.minecraft;

public class class_1041 {
    /**
     * Fixed here; the game returns the window's current scaled width.
     */
    public int method_4486() {
        return 427;
    }

    public int method_4502() {
        return 240;
    }
}
