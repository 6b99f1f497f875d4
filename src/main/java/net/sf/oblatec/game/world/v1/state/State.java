package net.sf.oblatec.game.world.v1.state;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;

/**
 * A state of the game, kept in the World as an Actor.  Activating it sets
 * up its actors and listeners; deactivating it takes them down.
 *
 */
public abstract class State extends Actor
{
	public State (String name)
	{
		super(name);
	}


	public abstract Action getActivateAction ();


	public abstract Action getDeactivateAction ();
}
