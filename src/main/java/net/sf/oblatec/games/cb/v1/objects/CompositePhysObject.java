package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;

/**
 * Groups components and draws them through a perspective that scales them and offsets them by this
 * object's position. Component coordinates are therefore relative to it.
 */
public class CompositePhysObject
extends PhysObject
{
	/**
	 * Fixed point with 8 fraction bits: 256 is 1.0, 128 halves, 512 doubles.
	 */
	public static final int NORMAL_SCALE = 256; // 1.0 with an 8-bit shift

	public final PhysObject[] components;
	
	int xMult;
	int yMult;
	int zMult;
	
	boolean enableScaling;
	
	private final boolean animate;
	
	final AddScalePerspect perspective =
		new AddScalePerspect();
	
	public CompositePhysObject (Point3D position, PhysObject[] components)
	{
		// the size is the combined size of its parts
		this.bounds = new Bounds3D (components[0].bounds);
		this.components = components;
		
		// do we have to animate those components?
		boolean an = false;
		for (PhysObject po : components)
		{
			if (po.isAnimate())
			{
				an = true;
			}
			this.bounds.include(po.bounds);
		}
		// Only the position is replaced; the combined size is kept.
		this.bounds.position = position;
		this.animate = an;
	}
	
	public void disableScaling ()
	{
		this.enableScaling = false;
	}
	
	/**
	 * Multipliers are in NORMAL_SCALE units: setScale(512, 256, 256) doubles x only.
	 */
	public void setScale (int x, int y, int z)
	{
		this.enableScaling = true;
		this.xMult = x;
		this.yMult = y;
		this.zMult = z;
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
		// The shared perspective is pointed at the caller's projection before each draw.
		this.perspective.proxy = ptus;
		for (PhysObject po : this.components)
		{
			po.draw(dest, this.perspective);
		}
	}
	
	
	@Override
	public boolean isAnimate ()
	{
		return this.animate;
	}
	
	
	class AddScalePerspect
	implements ProjectToUserSpace
	{
		public ProjectToUserSpace proxy;
		
		@Override
		public int projectX (int worldX)
		{
			if (enableScaling)
			{
				// Multiply, then shift right 8: 100 * 384 >> 8 = 150. A large coordinate times a
				// large multiplier can overflow int.
				worldX *= xMult;
				worldX >>= 8;
			}
			worldX += CompositePhysObject.this.bounds.position.x;
			return this.proxy.projectX(worldX);
		}

		@Override
		public int projectY (int worldY, int worldZ)
		{
			if (enableScaling)
			{
				worldY *= yMult;
				worldY >>= 8;
				
				worldZ *= zMult;
				worldZ >>= 8;
			}
			worldY += CompositePhysObject.this.bounds.position.y;
			worldZ += CompositePhysObject.this.bounds.position.z;
			return this.proxy.projectY(worldY, worldZ);
		}
	}
}
