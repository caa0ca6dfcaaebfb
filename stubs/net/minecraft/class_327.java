// Stand-in for the game's TextRenderer: 6 GUI pixels a character, with "§" codes not counted.
package net.minecraft;

public class class_327 {
    public static String visible(String text) {
        return text.replaceAll("§.", "");
    }

    public int method_1727(String text) {
        return visible(text).length() * 6;
    }
}
