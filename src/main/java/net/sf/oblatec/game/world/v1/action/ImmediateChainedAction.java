package net.sf.oblatec.game.world.v1.action;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;

/**
 * Performs its actions in order.  An action that is done is followed at
 * once, in the same call, by the next; one that asks to go on ends the call
 * and is performed again the next time.
 *
 */
public class ImmediateChainedAction implements Action
{
	private final Action[] actions;
	private int current = 0;


	public ImmediateChainedAction (Action[] actions)
	{
		super();
		this.actions = actions.clone();
	}


	public boolean perform (Actor performer)
	{
		while (this.current < this.actions.length)
		{
			if (this.actions[this.current].perform(performer))
			{
				return true;
			}
			++this.current;
		}
		return false;
	}
}
