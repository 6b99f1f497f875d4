package net.sf.oblatec.game.world.v1;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

/**
 * Draws an Actor, and tells where it shows.  Coordinates are those of the
 * world's screen, SCREEN_SIZE.
 *
 */
public interface ActorRenderer
{
	public static final Rectangle SCREEN_SIZE = new Rectangle(0, 0, 640, 480);


	public boolean containsPoint (Actor a, Point2D p);


	public Rectangle getVisibleArea (Actor a);


	public void render (Actor a, Graphics2D g);
}
