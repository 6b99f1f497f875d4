package net.sf.oblatec.game.world.v1.action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;

/**
 * Performs all of its unfinished actions on every call, so they run side
 * by side; it is done when all of them are.
 *
 */
public class MultipleAllActions implements Action
{
	private final List<Action> running;


	public MultipleAllActions (Action[] actions)
	{
		super();
		this.running = new ArrayList<Action>(Arrays.asList(actions));
	}


	public boolean perform (Actor performer)
	{
		Iterator<Action> iter = this.running.iterator();
		while (iter.hasNext())
		{
			if (!iter.next().perform(performer))
			{
				iter.remove();
			}
		}
		return !this.running.isEmpty();
	}
}
