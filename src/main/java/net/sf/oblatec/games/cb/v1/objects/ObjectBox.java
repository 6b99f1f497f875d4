package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;

/**
 * Box drawn as two stacked user-space rectangles sharing one x span: the front below and the top
 * above.
 */
public abstract class ObjectBox
extends PhysObject
{
	private final boolean animate;

	/**
	 * bounds is stored as given, so later changes to that object move or resize the box.
	 */
	public ObjectBox (Bounds3D bounds, boolean animate)
	{
		this.bounds = bounds;
		this.animate = animate;
	}
	
	
	/**
	 * Draw this physical world object on the given image.  The physical
	 * object is translated to user space coordinates, and then the front
	 * and top regions are handed to {@link #drawFront} and
	 * {@link #drawTop} as user-space rectangles.
	 * 
	 * @param dest the user-space image to draw on
	 * @param ptus the user space projection, to take world coordinates and
	 *  put them in user coordinates
	 */
	@Override
	public void draw (Graphics2D dest, ProjectToUserSpace ptus)
	{
		int x0 = this.bounds.projectX0(ptus);
		int x1 = this.bounds.projectX1(ptus);
		int dx = x1 - x0;
		// A projected width of zero or less draws neither face.
		if (dx <= 0)
		{
			return;
		}
		// determine the max Y
		int yBottom = this.bounds.projectP0_P1_Y(ptus);
		// determine how we position on the middle
		int yMid = this.bounds.projectP4_P5_Y(ptus);
		// determine the max top position
		int yTop = this.bounds.projectP6_P7_Y(ptus); 

		// a side facing away from the user projects to an empty or
		// inverted region and is skipped
		if (yBottom > yMid)
		{
			// Example: yTop 10, yMid 30, yBottom 50 gives a top face 20 high at row 10 and a front
			// face 20 high at row 30.
			drawFront (dest, x0, yMid, dx, yBottom - yMid);
		}
		if (yMid > yTop)
		{
			drawTop (dest, x0, yTop, dx, yMid - yTop);
		}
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
	protected abstract void drawFront (Graphics2D g, int x0, int y0, int dx, int dy);
	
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
	protected abstract void drawTop (Graphics2D g, int x0, int y0, int dx, int dy);
	
	
	@Override
	public boolean isAnimate ()
	{
		return this.animate;
	}

}
