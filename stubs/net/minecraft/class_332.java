// Stand-in for the game's DrawContext: paints into an image at 2 image pixels per GUI pixel, and prints each text drawn.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    public final BufferedImage image = new BufferedImage(427 * 2, 240 * 2, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D graphics = image.createGraphics();

    public class_332() {
        graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
    }

    /**
     * Reversed corners draw nothing here, whereas the game swaps them.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(2 * x1, 2 * y1, 2 * (x2 - x1), 2 * (y2 - y1));
    }

    /**
     * Shadow is ignored here.
     */
    public int method_51433(class_327 font, String text, int x, int y, int argb, boolean shadow) {
        System.out.println("text at " + x + "," + y + ": " + class_327.visible(text));
        graphics.setColor(new Color(argb, true));
        graphics.drawString(class_327.visible(text), 2 * x, 2 * y + 14);
        return x + font.method_1727(text);
    }
}
