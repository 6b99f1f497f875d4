/*
 * Keeps two ordered lists of actions, one for activation and one for deactivation; each getter
 * copies its list into an array and wraps it in a new ImmediateChainedAction, whose position
 * starts at the first action.
 */
package net.sf.oblatec.game.world.v1.state;

import java.util.ArrayList;
import java.util.List;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.action.ImmediateChainedAction;

/**
 * A State whose activate and deactivate actions perform, in order, the
 * actions added for them.
 *
 */
public class ClassicState extends State
{
	private final List<Action> activate = new ArrayList<Action>();
	private final List<Action> deactivate = new ArrayList<Action>();


	public ClassicState (String name)
	{
		super(name);
	}


	public void addActivateAction (Action action)
	{
		this.activate.add(action);
	}


	public void addDeactivateAction (Action action)
	{
		this.deactivate.add(action);
	}


	public Action getActivateAction ()
	{
		// Actions added after this call are not in the returned chain; an empty list gives a chain
		// that is done on its first perform.
		return new ImmediateChainedAction(this.activate.toArray(new Action[this.activate.size()]));
	}


	public Action getDeactivateAction ()
	{
		return new ImmediateChainedAction(this.deactivate.toArray(new Action[this.deactivate.size()]));
	}
}
