package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Color;
import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;

/**
 * Box whose front and top faces, as handed over by ObjectBox, are filled with solid colors.
 */
public class ColoredBox
extends ObjectBox
{
	/**
	 * front fills the lower user-space rectangle, and top fills the upper one.
	 */
	public Color front;
	public Color top;
	
	public ColoredBox (Bounds3D bounds, Color front, Color top, boolean animate)
	{
		super (bounds, animate);
		this.front = front;
		this.top = top;
	}
	
	/**
	 * The front of the box is facing the user, and appears on the
	 * user-space bottom of the full rectangle.  The x0,y0 dimensions
	 * are supplied.  The dx,dy dimensions are the full sides of this
	 * box, so (x0+dx, y0) is the bottom right corner of the box, and
	 * (x0, y0+dy) is the lower-left corner.
	 * 
	 * @param g the user-space graphic to draw on
	 * @param x0 the box x0 for x-axis, relative to user-space origin
	 * @param y0 the box y0 for y-axis, relative to user-space origin
	 * @param dx the width in user-space pixels of the box
	 * @param dy the height in user-space pixels of the box
	 */
	@Override
	protected void drawFront (Graphics2D g, int x0, int y0, int dx, int dy)
	{
		// The color set here stays on g after drawing.
		g.setColor(this.front);
		g.fillRect (x0, y0, dx, dy);
	}
	
	/**
	 * The top of the box is facing the user, and appears on the
	 * user-space top of the full rectangle.  The x0,y0 dimensions
	 * are supplied.  The dx,dy dimensions are the full sides of this
	 * box, so (x0+dx, y0) is the top right corner of the box, and
	 * (x0, y0+dy) is the top-left corner.
	 * 
	 * @param g the user-space graphic to draw on
	 * @param x0 the box x0 for x-axis, relative to user-space origin
	 * @param y0 the box y0 for y-axis, relative to user-space origin
	 * @param dx the width in user-space pixels of the box
	 * @param dy the height in user-space pixels of the box
	 */
	@Override
	protected void drawTop (Graphics2D g, int x0, int y0, int dx, int dy)
	{
		g.setColor(this.top);
		g.fillRect (x0, y0, dx, dy);
	}

}
