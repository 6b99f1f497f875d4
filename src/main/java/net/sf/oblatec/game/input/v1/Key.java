package net.sf.oblatec.game.input.v1;

import java.awt.event.KeyEvent;

/**
 * The data of a keyboard event fired into the World.
 *
 */
public class Key
{
	private final KeyEvent event;


	public Key (KeyEvent event)
	{
		super();
		this.event = event;
	}


	public KeyEvent getEvent ()
	{
		return this.event;
	}
}
