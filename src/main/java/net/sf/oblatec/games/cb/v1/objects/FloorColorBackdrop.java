package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Color;
import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Backdrop;
import net.sf.oblatec.games.cb.v1.scene.BackdropProjection;
import net.sf.oblatec.games.cb.v1.scene.SceneUserSpace;

/**
 * Backdrop that fills from the top of the screen down to a projected row.
 */
public class FloorColorBackdrop
implements Backdrop
{
	public Color color;
	
	public int z;
	
	public FloorColorBackdrop ()
	{
		this (Color.BLACK, 0);
	}
	
	public FloorColorBackdrop (Color c, int z)
	{
		this.color = c;
		this.z = z;
	}
	
	/**
	 * @param dest the user-space image to draw on
	 * @param ptus the user space projection, to take world coordinates and
	 *  put them in user coordinates
	 */
	@Override
	public void draw (Graphics2D dest, BackdropProjection ptus)
	{
		dest.setColor(this.color);
		// The fill ends at the row where y = Y_WIDTH at height z projects.
		int y = ptus.projectY(SceneUserSpace.Y_WIDTH, this.z);
		dest.fillRect(0, 0, SceneUserSpace.X_WIDTH, y);
	}
}
