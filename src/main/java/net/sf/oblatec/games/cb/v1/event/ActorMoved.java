package net.sf.oblatec.games.cb.v1.event;

import net.sf.oblatec.games.cb.v1.scene.PhysObject;

/**
 * Listener told, with the actor, each time that actor changes position.
 */
public interface ActorMoved
{
	/**
	 * Triggered whenever an actor has moved a position.
	 * @param actor the actor that moved
	 */
	public void actorMoved (PhysObject actor);
}
