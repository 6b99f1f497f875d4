package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Color;
import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.Dimension3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;

public class ColoredSphere
extends PhysObject
{
	public Color color;
	
	public int diameter;
	
	private final boolean animate;
	
	public ColoredSphere (Point3D position, int diameter, Color c,
		boolean animate)
	{
		// Bounds are a cube of side diameter centered on position. Integer division puts an odd
		// diameter off by half a unit: with diameter 5 the cube starts 2 before the center.
		this.bounds = new Bounds3D (
			new Point3D (
				position.x - diameter / 2,
				position.y - diameter / 2,
				position.z - diameter / 2),
			new Dimension3D (diameter, diameter, diameter)
		);
		this.color = c;
		this.diameter = diameter;
		
		this.animate = animate;
	}
	
	/**
	 * Draw the sphere filled with a single color.  Note that a circular
	 * object does not have a top and front; so contrary to the top-down
	 * project function, we're drawing from top-left to bottom-right.
	 * 
	 * @param dest the user-space image to draw on
	 * @param ptus the user space projection, to take world coordinates and
	 *  put them in user coordinates
	 */
	@Override
	public void draw (Graphics2D dest, ProjectToUserSpace ptus)
	{
		// The oval's top-left comes from the bounds' left edge and the top projection. Its size
		// comes from the projected diameter.
		int x0 = this.bounds.projectX0(ptus);
		int y0 = this.bounds.projectP6_P7_Y(ptus);
		int dx = ptus.projectX(this.bounds.position.x + this.diameter) -
			ptus.projectX(this.bounds.position.x);
		// A mirrored projection yields a negative width, which fillOval would not draw.
		if (dx < 0)
		{
			dx = -dx;
		}
		// always centered on the object
		Color origC = dest.getColor();
		dest.setColor(this.color);
		dest.fillOval(x0, y0, dx, dx);
		dest.setColor(origC);
	}
	
	
	@Override
	public boolean isAnimate ()
	{
		return this.animate;
	}
}
