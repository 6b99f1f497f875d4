package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;

/**
 * Polygon of projected points drawn in one color, either outlined or filled.
 */
public class ColoredPolygon
extends ObjectLines
{
	// this is YOUR color
	public Color color;
	
	// this can be null
	public Stroke stroke;
	
	// do you want a filled-in color region?
	public boolean fill;
	
	/**
	 * Defined a colored polygon fragment.  The fragment bounds is
	 * normally computed; however, if you have already defined it,
	 * you may use that.  Note that after you define the polygon,
	 * it is expected that you do <b>not</b> change the point data.
	 * However, it is recommended that you change the points
	 * <i>before</i> any call to {@linkplain #draw(Graphics2D, ProjectToUserSpace)},
	 * and then a final call to {@linkplain #updateBounds()}.
	 * 
	 * @param points the polygon points to draw
	 * @param pointCount the number of valid points to draw
	 * @param bounds the nullable bounds to the polygon
	 * @param color the color to draw the polygon with
	 * @param stroke the stroke type, which may be different than the
	 *  default stroke
	 * @param fill fill in the region containing the polygon (must be
	 *  a closed polyline for this)
	 * @param animate flag - whether this line data "moves" every frame
	 */
	public ColoredPolygon (int[] points, int pointCount, Bounds3D bounds,
		Color color, Stroke stroke, boolean fill, boolean animate)
	{
		super (points, pointCount, bounds, animate);
		this.color = color;
		this.stroke = stroke;
		this.fill = fill;
	}
	
	/**
	 * Draw a polygon fragment on the screen.
	 * 
	 * @param g the user-space graphic to draw on
	 * @param linePointsX the X-user-space points to draw, guaranteed to
	 *  exist and the number of valid points equal to count
	 * @param linePointsY the Y-user-space points to draw, guaranteed to
	 *  exist and the number of valid points equal to count
	 * @param count the number of valid points in the lines arrays
	 */
	@Override
	protected void drawLines (Graphics2D g,
		int[] linePointsX, int[] linePointsY, int count)
	{
		// the user color/stroke may have a special stroke
		Stroke old = null;
		// A null stroke keeps the caller's stroke. A set stroke is swapped in and restored
		// afterwards. The color set here stays on g.
		if (this.stroke != null)
		{
			old = g.getStroke();
			g.setStroke(this.stroke);
		}
		g.setColor(this.color);
		// Both fillPolygon and drawPolygon join the last point back to the first. Filling
		// therefore covers the region the points enclose.
		if (this.fill)
		{
			g.fillPolygon(linePointsX, linePointsY, count);
		}
		else
		{
			g.drawPolygon(linePointsX, linePointsY, count);
		}
		// restore our stroke
		if (old != null)
		{
			g.setStroke(old);
		}
	}
}
