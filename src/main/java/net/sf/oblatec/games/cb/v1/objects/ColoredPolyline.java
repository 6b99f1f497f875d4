package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;

/**
 * Open line through projected points in one color. Unlike ColoredPolygon, the last point is not
 * joined back to the first.
 */
public class ColoredPolyline
extends ObjectLines
{
	// this is YOUR color
	public Color color;
	
	// this can be null
	public Stroke stroke;
	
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
	 * @param color the color to draw the polyline with
	 * @param stroke the stroke type, which may be different than the
	 *  default stroke
	 * @param animate flag - whether this line data "moves" every frame
	 */
	public ColoredPolyline (int[] points, int pointCount, Bounds3D bounds,
		Color color, Stroke stroke, boolean animate)
	{
		super (points, pointCount, bounds, animate);
		this.color = color;
		this.stroke = stroke;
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
	@Override
	protected void drawLines (Graphics2D g,
		int[] linePointsX, int[] linePointsY, int count)
	{
		// the user color/stroke may have a special stroke
		Stroke old = null;
		// A null stroke keeps the caller's stroke. A set stroke is swapped in and restored
		// afterwards.
		if (this.stroke != null)
		{
			old = g.getStroke();
			g.setStroke(this.stroke);
		}
		// The color set here stays on g after drawing.
		g.setColor(this.color);
		g.drawPolyline(linePointsX, linePointsY, count);
		// restore our stroke
		if (old != null)
		{
			g.setStroke(old);
		}
	}
}
