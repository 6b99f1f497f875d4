package net.sf.oblatec.game.world.v1;

/**
 * Something an Actor does, one step each time its World ticks.
 *
 */
public interface Action
{
	/**
	 * @return true to be performed again on the next tick, false when done
	 */
	public boolean perform (Actor performer);
}
