/*
 * Listener interface receiving a horizontal move delta and a rotation angle.
 */
package net.sf.oblatec.games.cb.v1.event;

public interface EyeMoved
{
	public void movedX (int delta);
	public void rotate (int angle);
}
