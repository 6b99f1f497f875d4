package net.sf.oblatec.game.world.v1.renderer;

import java.awt.Color;

/**
 * basically make a proxy graphics2d that mixes the colors sent to the Graphics2D. 
 * Used for per-particle alpha and coloring without having to pollute the general Graphics2D 
 * interface. 
 */
public interface ColorMixer {

    /**
     * Returns the color to use in place of col when drawing.
     */
    Color mixColor(final Color col);

}
