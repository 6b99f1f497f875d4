package net.sf.oblatec.game.world.v1;

/**
 * An Actor that stands behind the others, such as a scene.
 *
 */
public class Background extends Actor
{
	public Background (String name)
	{
		super(name);
	}
}
