package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;

/**
 * Composite whose components are frames. Only the frame at currentFrame is drawn.
 */
public class AnimatedPhysObject
extends CompositePhysObject
{
	public int currentFrame = 0;
	
	public AnimatedPhysObject (Point3D position, PhysObject[] frames)
	{
		super (position, frames);
	}
	
	/**
	 * Draw the current frame of this physical world object on the given
	 * image.  The frame is translated to user space coordinates, and then
	 * drawn on the image.
	 * 
	 * @param dest the user-space image to draw on
	 * @param ptus the user space projection, to take world coordinates and
	 *  put them in user coordinates
	 */
	@Override
	public void draw (Graphics2D dest, ProjectToUserSpace ptus)
	{
		// currentFrame must be a valid index into components. The shared perspective adds this
		// object's position and scaling.
		this.perspective.proxy = ptus;
		this.components[this.currentFrame].draw(dest, this.perspective);
	}
	
	
	/**
	 * Always reports animate, since the frame shown can change between draws.
	 */
	@Override
	public boolean isAnimate ()
	{
		return true;
	}
}
