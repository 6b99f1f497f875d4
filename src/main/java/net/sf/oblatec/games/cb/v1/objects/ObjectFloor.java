package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.Dimension3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;

/**
 * Flat floor rectangle with zero height, drawn as a single user-space rectangle.
 */
public abstract class ObjectFloor
extends PhysObject
{
	private final boolean animate;
	
	public ObjectFloor (Point3D position, int xLen, int yLen, boolean animate)
	{
		// The height is zero, so the floor has only the x and y extent.
		this.bounds = new Bounds3D (
			position,
			new Dimension3D (xLen, yLen, 0)
		);
		this.animate = animate;
	}
	
	
	/**
	 * Draw this physical world object on the given image.  The physical
	 * object is translated to user space coordinates, and then the floor
	 * region is handed to {@link #drawFloor} as a user-space rectangle.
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
		// A projected width of zero or less draws nothing.
		if (dx <= 0)
		{
			return;
		}
		// determine the max Y
		int yBottom = this.bounds.projectP0_P1_Y(ptus);
		// determine how we position on the top (no middle)
		int yTop = this.bounds.projectP2_P3_Y(ptus);

		// a floor facing away from the user projects to an empty or
		// inverted region and is skipped
		if (yBottom > yTop)
		{
			// Draws from yTop down to yBottom. For example, yTop 40 and yBottom 100 give a
			// rectangle 60 high starting at row 40.
			drawFloor (dest, x0, yTop, dx, yBottom - yTop);
		}
	}
	
	/**
	 * The floor, with it's four points, forms a single user-space rectangle,
	 * and as such we require only the same region, and no more than the top
	 * color.  The x0,y0 dimensions
	 * are supplied.  The xLen,yLen dimensions are the full sides of this
	 * box, so (x0+xLen, y0) is the bottom right corner of the floor, and
	 * (x0, y0+yLen) is the lower-left corner.
	 * 
	 * @param g the user-space graphic to draw on
	 * @param x0 the floor x0 for x-axis, relative to user-space origin
	 * @param y0 the floor y0 for y-axis, relative to user-space origin
	 * @param xLen the width in user-space pixels of the floor
	 * @param yLen the height in user-space pixels of the floor
	 */
	protected abstract void drawFloor (Graphics2D g, int x0, int y0, int xLen, int yLen);
	
	
	@Override
	public boolean isAnimate ()
	{
		return this.animate;
	}
}
