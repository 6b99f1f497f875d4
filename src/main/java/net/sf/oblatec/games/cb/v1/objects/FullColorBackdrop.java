package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Color;
import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Backdrop;
import net.sf.oblatec.games.cb.v1.scene.BackdropProjection;
import net.sf.oblatec.games.cb.v1.scene.SceneUserSpace;

/**
 * Backdrop that fills the whole X_WIDTH by Y_WIDTH user space with one color, without using the
 * projection.
 */
public class FullColorBackdrop
implements Backdrop
{
	public Color color;
	
	public FullColorBackdrop ()
	{
		this (Color.BLACK);
	}
	
	public FullColorBackdrop (Color c)
	{
		this.color = c;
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
		dest.fillRect(0, 0, SceneUserSpace.X_WIDTH, SceneUserSpace.Y_WIDTH);
	}
}
