package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Color;
import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Point3D;

/**
 * Floor filled with one solid color. xLen and yLen are world lengths along x and y, with no
 * height.
 */
public class ColoredFloor
extends ObjectFloor
{
	public Color top;

	public ColoredFloor (Point3D position, int xLen, int yLen,
		Color color, boolean animate)
	{
		super (position, xLen, yLen, animate);
		this.top = color;
	}
	/**
	 * Draw the top color of our floor region.
	 * 
	 * @param g the user-space graphic to draw on
	 * @param x0 the floor x0 for x-axis, relative to user-space origin
	 * @param y0 the floor y0 for y-axis, relative to user-space origin
	 * @param xLen the width in user-space pixels of the floor
	 * @param yLen the height in user-space pixels of the floor
	 */
	@Override
	protected void drawFloor (Graphics2D g, int x0, int y0, int xLen, int yLen)
	{
		// A Color given as the paint fills solid, the same as setColor.
		g.setPaint(this.top);
		g.fillRect(x0, y0, xLen, yLen);
	}

}
