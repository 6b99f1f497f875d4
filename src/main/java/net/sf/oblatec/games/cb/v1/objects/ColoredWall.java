package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Color;
import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Point3D;

/**
 * Wall filled with one solid color. xLen and zLen are world lengths along x and z, with no depth.
 */
public class ColoredWall
extends ObjectWall
{
	public Color color;

	public ColoredWall (Point3D position, int xLen, int zLen,
		Color color, boolean animate)
	{
		super (position, xLen, zLen, animate);
		this.color = color;
	}
	/**
	 * Draw the color of our wall region.
	 * 
	 * @param g the user-space graphic to draw on
	 * @param x0 the wall x0 for x-axis, relative to user-space origin
	 * @param y0 the wall y0 for y-axis, relative to user-space origin
	 * @param dx the width in user-space pixels of the wall
	 * @param dy the height in user-space pixels of the wall
	 */
	@Override
	protected void drawWall (Graphics2D g, int x0, int y0, int dx, int dy)
	{
		g.setColor(this.color);
		g.fillRect (x0, y0, dx, dy);
	}

}
