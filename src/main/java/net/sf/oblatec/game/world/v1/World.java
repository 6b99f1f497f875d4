package net.sf.oblatec.game.world.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * The Actors of a game.  Each tick performs every actor's current action;
 * events fired into the World reach the listeners of its actors.
 *
 */
public class World
{
	private final List<Actor> actors = new ArrayList<Actor>();


	/**
	 * @return a copy, so the World may change while it is iterated.
	 */
	public List<Actor> getActors ()
	{
		return new ArrayList<Actor>(this.actors);
	}


	public void addActor (Actor actor)
	{
		this.actors.add(actor);
		actor.setWorld(this);
	}


	public void removeActor (Actor actor)
	{
		if (this.actors.remove(actor))
		{
			actor.setWorld(null);
		}
	}


	public void tick ()
	{
		for (Actor actor : getActors())
		{
			// an actor removed earlier in this tick does not act.
			if (actor.getWorld() == this)
			{
				actor.performAction();
			}
		}
	}


	public void fireEvent (WEvent we)
	{
		for (Actor actor : getActors())
		{
			actor.fireEvent(we);
		}
	}


	public void errorFound (Throwable t)
	{
		t.printStackTrace();
	}
}
