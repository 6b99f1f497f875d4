package net.sf.oblatec.game.world.v1.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;

/**
 * An action which adds sub-actions to an Actor.  This allows a
 * 'parent' Actor to sync up certain activities of the World.
 * If no Actor is given, the sub-actions are added to the performer.
 *
 */
public class AddActionsAction implements Action
{
	private final Actor actor;
	private final List<Action> actions;


	public AddActionsAction (Actor actor, Action action)
	{
		this (actor, new Action[] {action});
	}


	public AddActionsAction (Actor actor, List<Action> actions)
	{
		this (actor, actions.toArray(new Action[actions.size()]));
	}


	public AddActionsAction (Actor actor, Action[] actions)
	{
		super();
		this.actor = actor;
		List<Action> list = new ArrayList<Action>(actions.length);
		for (Action action : actions)
		{
			// Null entries are dropped, so an array of only nulls gives an action that adds
			// nothing.
			if (action != null)
			{
				list.add(action);
			}
		}
		// The list is a private, unmodifiable copy, so later changes to the caller's array or list
		// have no effect here.
		this.actions = Collections.unmodifiableList(list);
	}


	/* (non-Javadoc)
	 * @see net.sf.oblatec.game.world.v1.Action#perform(net.sf.oblatec.game.world.v1.Actor)
	 */
	public boolean perform (Actor performer)
	{
		/* 
		 * add this action to the actor it was for, or the 
		 * performer if the actor was not set....
		 */
		Actor target = this.actor;
		if (target == null)
		{
			target = performer;
		}

		for (Action action : this.actions)
		{
			// Sub-actions are added to the target in the order given.
			target.addAction(action);
		}
		// this action is performed only once
		return false;
	}
}
