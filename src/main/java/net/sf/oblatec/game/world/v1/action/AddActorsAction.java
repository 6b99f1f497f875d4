package net.sf.oblatec.game.world.v1.action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;

/**
 * Simply adds various Actors to the World.  This allows for an Actor to
 * act as a "parent": the other Actors are not added to the World with
 * it, but when this action is performed.  Actors already in the World
 * are skipped.  This is useful for time-synchronized Actor interaction.
 * 
 */
public class AddActorsAction implements Action
{
	private final List<Actor> forAdd;

	
	public AddActorsAction (Collection<Actor> actors)
	{
		this (actors.toArray(new Actor[actors.size()]));
	}
	
	
	public AddActorsAction (Actor[] actors)
	{
		super();
		List<Actor> list = new ArrayList<Actor>(actors.length);
		for (Actor actor: actors)
		{
			// Null entries are dropped rather than rejected.
			if (actor != null)
			{
				list.add(actor);
			}
		}
		this.forAdd = Collections.unmodifiableList(list);
	}


	/* (non-Javadoc)
	 * @see net.sf.oblatec.game.world.v1.Action#perform(net.sf.oblatec.game.world.v1.Actor)
	 */
	public boolean perform (Actor performer)
	{
		for (Actor actor : this.forAdd)
		{
			if (!actor.isInWorld())
			{
				// New actors join the performer's World, not a World fixed when this action was
				// built.
				performer.getWorld().addActor(actor);
			}
		}
		// False ends this action after one run.
		return false;
	}
}
