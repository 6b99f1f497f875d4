package net.sf.oblatec.games.cb.v1.objects;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Path2D;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.Dimension3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;

/**
 * Chain of cubic Bézier curves in flat ints: a start point, then three points per curve, each
 * curve starting where the previous one ended.
 */
public class BezierCurves
extends PhysObject
{
	// start (x,y,z), then 3 * (x,y,z) per curve
	public int[] curvePoints;
	
	/**
	 * curvePoints needs at least 3 + 9 * curveCount ints, e.g. 21 for two curves.
	 */
	public int curveCount;
	
	// for drawing the lines, the default color
	public Color color;
	
	// for drawing the lines, the stroke (may be null)
	public Stroke stroke;
	
	private final boolean animate;

	public BezierCurves (boolean animate)
	{
		// Empty curve set with a default stroke and white color. Its bounds start empty.
		this (null, 0, new BasicStroke(), Color.WHITE, animate);
	}
	
	public BezierCurves (int[] curvePoints, int curves,
		Stroke stroke, Color color, boolean animate)
	{
		this (curvePoints, curves, stroke, color, null, animate);
	}
	
	/**
	 * A null bounds is computed from the points. A supplied bounds is used as given.
	 */
	public BezierCurves (int[] curvePoints, int curves,
		Stroke stroke, Color color, Bounds3D bounds, boolean animate)
	{
		this.animate = animate;
		this.curvePoints = curvePoints;
		this.curveCount = curves;
		this.stroke = stroke;
		this.color = color;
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
		if (this.curvePoints == null || this.curveCount <= 0)
		{
			this.bounds = new Bounds3D();
			return;
		}
		
		// Indices 9-11 hold the first curve's end point. The bounds are built from start and end
		// points only; control points are not included.
		int x0 = this.curvePoints[9];
		int y0 = this.curvePoints[10];
		int z0 = this.curvePoints[11];
		this.bounds = createBounds(this.curvePoints[0],
			this.curvePoints[1], this.curvePoints[2],
			x0, y0, z0);
		for (int i = 1; i < this.curveCount; i++)
		{
			// Curve i ends at 3 + 9*i + 6. For i = 1 that is index 18.
			int p = i * 9 + 9;
			int x1 = this.curvePoints[p++];
			int y1 = this.curvePoints[p++];
			int z1 = this.curvePoints[p++];
			this.bounds.include(createBounds(x0, y0, z0, x1, y1, z1));
			x0 = x1;
			y0 = y1;
			z0 = z1;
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
		// With no curves there is nothing to draw, and the point array is never read.
		if (this.curveCount <= 0)
		{
			return;
		}
		
		Path2D path = new Path2D.Float();
		// move to start
		path.moveTo(
			ptus.projectX(this.curvePoints[0]), 
			ptus.projectY(this.curvePoints[1], this.curvePoints[2])
		);
		// draw the curve
		for (int i = 0; i < this.curveCount; i++)
		{
			// Curve i's first control point, second control point and end point start here, just
			// after the 3-int start point.
			int p = i * 9 + 3;
			path.curveTo(
				ptus.projectX(this.curvePoints[p++]), 
				ptus.projectY(this.curvePoints[p++], this.curvePoints[p++]),
				
				ptus.projectX(this.curvePoints[p++]), 
				ptus.projectY(this.curvePoints[p++], this.curvePoints[p++]),
				
				ptus.projectX(this.curvePoints[p++]), 
				ptus.projectY(this.curvePoints[p++], this.curvePoints[p++])
			);
		}
		
		// the user color/stroke may have a special stroke
		Stroke old = null;
		// Only a non-null stroke is swapped in, and the caller's stroke is restored after drawing.
		// The color set here stays on dest.
		if (this.stroke != null)
		{
			old = dest.getStroke();
			dest.setStroke(this.stroke);
		}
		dest.setColor(this.color);
		dest.draw(path);
		// restore our stroke
		if (old != null)
		{
			dest.setStroke(old);
		}
	}
	
	
	@Override
	public boolean isAnimate ()
	{
		return this.animate;
	}
}
