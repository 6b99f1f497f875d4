package net.sf.oblatec.game.world.v1.action;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;

/**
 * A wrapper class which executes the action with a specified performer
 * 
 */
public class IndirectAction implements Action
{
	private final Action action;
	private final Actor actor;
	
	
	public IndirectAction (Actor actor, Action action)
	{
		super();
		this.action = action;
		this.actor = actor;
	}
	
	
	/**
	 * The wrapped action's result is passed back, so it repeats for as long as that action asks
	 * to.
	 */
	public boolean perform (Actor performer)
	{
		// we ignore the performer.
		return this.action.perform(this.actor);
	}
}
