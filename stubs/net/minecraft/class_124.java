// Stand-in for the game's Formatting codes.
package net.minecraft;

public enum class_124 {
    field_1079('4'), field_1061('c'), field_1080('7'), field_1075('b'), field_1065('6'),
    field_1060('a'), field_1054('e'), field_1063('8'), field_1067('l'), field_1056('o');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
