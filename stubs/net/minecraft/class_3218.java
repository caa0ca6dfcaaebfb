// Stand-in for the game's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    public void method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf("%d %s particles at %.1f %.1f %.1f%n", count, particle.id(), x, y, z);
    }
}
