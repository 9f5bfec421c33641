// Stand-in for the host (Minecraft 1.21.1): paints the GUI into an image.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class GuiGraphics {
    // the 16 colours of the formatting codes §0 to §f
    private static final int[] CODE_COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
    private final BufferedImage image;
    private final Graphics2D graphics;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public BufferedImage image() {
        return image;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void hLine(int x1, int x2, int y, int color) {
        fill(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    public void vLine(int x, int y1, int y2, int color) {
        fill(x, Math.min(y1, y2) + 1, x + 1, Math.max(y1, y2), color);
    }

    /** Draws the text; a colour without alpha is opaque, and §0-§f switch colour, §r back. Returns the end x. */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        int base = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        graphics.setFont(font.awtFont);
        for (String part : ("§r" + text).split("§")) {
            if (part.isEmpty()) continue;
            int code = "0123456789abcdef".indexOf(part.charAt(0));
            graphics.setColor(new Color(code < 0 ? base : 0xFF000000 | CODE_COLORS[code], true));
            graphics.drawString(part.substring(1), x, y + font.metrics.getAscent());
            x += font.width(part.substring(1));
        }
        return x;
    }
}
