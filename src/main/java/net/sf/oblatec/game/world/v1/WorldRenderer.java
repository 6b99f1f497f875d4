package net.sf.oblatec.game.world.v1;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.VolatileImage;

/**
 * Draws a World's actors into the window.
 *
 */
public interface WorldRenderer
{
	public Rectangle render (VolatileImage img, Graphics2D g);


	public void windowChangedSize (Dimension newSize);
}
