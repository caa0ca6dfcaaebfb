// Stand-in for the game's ItemGroup.
package net.minecraft;

public class class_1761 {
    // Stand-in for ItemGroup.Entries.
    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
