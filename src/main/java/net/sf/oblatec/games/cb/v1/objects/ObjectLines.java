package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.Dimension3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;

/**
 * Base for shapes through a list of 3D points. The points are projected on each draw into reused
 * int arrays and handed to drawLines.
 */
public abstract class ObjectLines
extends PhysObject
{
	// [ (x,y,z) * #count ] [ #points ]
	public int[] points;
	
	/**
	 * points needs at least 3 * pointCount ints, e.g. 12 for four points.
	 */
	public int pointCount;
	
	private final boolean animate;

	/**
	 * Scratch arrays reused between draws. They only grow, so they may be longer than pointCount.
	 */
	private int[] renderedPointsX;
	
	private int[] renderedPointsY;
	
	/**
	 * Defined a colored polyline fragment.  The fragment bounds is
	 * normally computed; however, if you have already defined it,
	 * you may use that.  Note that after you define the polyline,
	 * it is expected that you do <b>not</b> change the point data.
	 * However, it is recommended that you change the points
	 * <i>before</i> any call to {@linkplain #draw(Graphics2D, ProjectToUserSpace)},
	 * and then a final call to {@linkplain #updateBounds()}.
	 * 
	 * @param points the polyline points to draw
	 * @param pointCount the number of valid points to draw
	 * @param bounds the nullable bounds to the polyline
	 * @param animate flag - whether this line data "moves" every frame
	 */
	public ObjectLines (int[] points, int pointCount,
		Bounds3D bounds, boolean animate)
	{
		this.animate = animate;
		this.points = points;
		this.pointCount = pointCount;
		if (bounds == null)
		{
			updateBounds();
		}
		else
		{
			this.bounds = bounds;
		}
	}
	
	
	public void updateBounds ()
	{
		// Fewer than two points gives empty bounds and leaves the render arrays unallocated; draw
		// allocates them when needed.
		if (this.points == null || this.pointCount <= 1)
		{
			this.bounds = new Bounds3D();
			return;
		}
		
		int x0 = this.points[3];
		int y0 = this.points[4];
		int z0 = this.points[5];
		this.bounds = createBounds(this.points[0],
			this.points[1], this.points[2],
			x0, y0, z0);
		// Each step includes the box of the segment from the previous point to point i.
		for (int i = 1; i < this.pointCount; i++)
		{
			int p = i * 3;
			int x1 = this.points[p++];
			int y1 = this.points[p++];
			int z1 = this.points[p++];
			this.bounds.include(createBounds(x0, y0, z0, x1, y1, z1));
			x0 = x1;
			y0 = y1;
			z0 = z1;
		}
		
		// fix the render-points
		if (this.renderedPointsX == null || this.renderedPointsX.length < this.pointCount)
		{
			this.renderedPointsX = new int[this.pointCount];
			this.renderedPointsY = new int[this.pointCount];
		}
	}
	
	/**
	 * Orders each axis so the box has a non-negative size in every dimension.
	 */
	protected final Bounds3D createBounds (
		int x0, int y0, int z0,
		int x1, int y1, int z1)
	{
		if (x0 > x1)
		{
			int t = x1;
			x1 = x0;
			x0 = t;
		}
		if (y0 > y1)
		{
			int t = y1;
			y1 = y0;
			y0 = t;
		}
		if (z0 > z1)
		{
			int t = z1;
			z1 = z0;
			z0 = t;
		}
		return new Bounds3D (
			new Point3D (x0, y0, z0),
			new Dimension3D (x1 - x0, y1 - y0, z1 - z0));
	}
	
	
	/**
	 * Draw this physical world object on the given image.  The physical
	 * object should be translated to user space coordinates, and then
	 * drawn on the image.
	 * 
	 * @param dest the user-space image to draw on
	 * @param ptus the user space projection, to take world coordinates and
	 *  put them in user coordinates
	 */
	@Override
	public void draw (Graphics2D dest, ProjectToUserSpace ptus)
	{
		// An empty list draws nothing. A single point is still passed on to drawLines.
		if (this.pointCount <= 0)
		{
			return;
		}
		
		// the render-points are not allocated when the bounds were supplied
		if (this.renderedPointsX == null || this.renderedPointsX.length < this.pointCount)
		{
			this.renderedPointsX = new int[this.pointCount];
			this.renderedPointsY = new int[this.pointCount];
		}
		for (int i = 0; i < this.pointCount; i++)
		{
			// Point i occupies indices 3i to 3i+2. x goes through projectX, while y and z go
			// through projectY together.
			int p = i * 3;
			this.renderedPointsX[i] = ptus.projectX(
				this.points[p++]);
			this.renderedPointsY[i] = ptus.projectY(
				this.points[p++], this.points[p++]);
		}
		// The arrays may be longer than pointCount; only the first count entries are valid.
		drawLines (dest, this.renderedPointsX, this.renderedPointsY, this.pointCount);
	}
	
	
	/**
	 * Draw a polyline fragment on the screen.
	 * 
	 * @param g the user-space graphic to draw on
	 * @param linePointsX the X-user-space points to draw, guaranteed to
	 *  exist and the number of valid points equal to count
	 * @param linePointsY the Y-user-space points to draw, guaranteed to
	 *  exist and the number of valid points equal to count
	 * @param count the number of valid points in the lines arrays
	 */
	protected abstract void drawLines (Graphics2D g,
		int[] linePointsX, int[] linePointsY, int count);
	
	
	@Override
	public boolean isAnimate ()
	{
		return this.animate;
	}
}
