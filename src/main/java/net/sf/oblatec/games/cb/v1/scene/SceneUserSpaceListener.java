/*
 * Callbacks a view receives when the user space scrolls or rotates.
 */
package net.sf.oblatec.games.cb.v1.scene;

public interface SceneUserSpaceListener {
	public void xPosChanged(int deltaX);
	public void thetaChanged();
}
