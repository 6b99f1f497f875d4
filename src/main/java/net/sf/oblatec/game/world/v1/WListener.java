package net.sf.oblatec.game.world.v1;

/**
 * Told of the events that an Actor listens to.
 *
 */
public interface WListener
{
	/**
	 * @param context the actor the listener was registered on
	 */
	public void eventFired (Actor context, WEvent we);
}
