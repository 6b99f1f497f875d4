/*
 * Holds a fixed list of Actors and, when performed, removes each one from the performer's World in
 * a single step. The removal therefore happens at the moment the action runs, not when it is
 * built.
 */
package net.sf.oblatec.game.world.v1.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.World;

/**
 * Removes various Actors from the World.  Similiar to
 * {@link AddActorsAction}, this Action helps to do time-synchronized
 * Actor removal.
 * 
 */
public class RemoveActorsAction implements Action
{
	private final List<Actor> forRemoval;

	
	public RemoveActorsAction (List<Actor> actorArray)
	{
		this(actorArray.toArray(new Actor[actorArray.size()]));
	}
	
	
	public RemoveActorsAction (Actor[] actorArray)
	{
		super();
		List<Actor> list = new ArrayList<Actor>(actorArray.length);
		// Null entries are dropped here, so perform never passes null to removeActor.
		for (Actor a: actorArray) {
			if (a != null) {
				list.add(a);
			}
		}
		this.forRemoval = Collections.unmodifiableList(list);
	}
	
	
	/* (non-Javadoc)
	 * @see net.sf.oblatec.game.world.v1.Action#perform(net.sf.oblatec.game.world.v1.Actor)
	 */
	public boolean perform (Actor performer)
	{
		World world = performer.getWorld();
		for (Actor actor : this.forRemoval)
		{
			world.removeActor(actor);
		}
		// Returning false means the action is done after one run.
		return false;
	}
}
