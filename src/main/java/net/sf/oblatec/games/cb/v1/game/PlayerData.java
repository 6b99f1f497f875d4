/*
 * Holds a player's world, an image factory built from the component's color model, and a scene
 * view. The constructor links the view and its user space to each other; changeScene then points
 * the view, its user space and the scene's listener at the new scene objects.
 */
package net.sf.oblatec.games.cb.v1.game;

import javax.swing.JComponent;

import net.sf.oblatec.game.world.v1.World;
import net.sf.oblatec.game.world.v1.util.ImageFactory;
import net.sf.oblatec.games.cb.v1.scene.SceneObjects;
import net.sf.oblatec.games.cb.v1.scene.SceneUserSpace;
import net.sf.oblatec.games.cb.v1.scene.SceneView;

public class PlayerData
{
	// the underlying world operations object
	public final World world;
	
	public final ImageFactory imgFactory;

	// the view of the world for the player
	public final SceneView view;

	public PlayerData (World world, JComponent c)
	{
		this.world = world;
		this.imgFactory = new ImageFactory (
			c.getColorModel(), PlayerData.class.getClassLoader());
		SceneView wr = new SceneView();
		wr.worldUserSpace = new SceneUserSpace (0, 0);
		wr.worldUserSpace.renderer = wr;
		this.view = wr;
	}
	
	public void changeScene (SceneObjects so)
	{
		this.view.worldObjects = so;
		so.listener = this.view;
		this.view.worldUserSpace.objects = so;
	}
}
