package net.sf.oblatec.game.world.v1.action;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.WListener;

/**
 * Registers a listener on an Actor for the events of one source and type.
 *
 */
public class AddListenerAction implements Action
{
	private final Actor actor;
	private final WListener listener;
	private final String source;
	private final String type;


	public AddListenerAction (Actor actor, WListener l, String source, String type)
	{
		super();
		this.actor = actor;
		this.listener = l;
		this.source = source;
		this.type = type;
	}


	public boolean perform (Actor performer)
	{
		this.actor.addListener(this.listener, this.source, this.type);
		// this action is performed only once
		return false;
	}
}
