/*
 * Joins the object, actor-move and user-space callbacks with a render call.
 */
package net.sf.oblatec.games.cb.v1.scene;

import java.awt.Graphics2D;

public interface SceneViewListener extends SceneObjectListener, SceneActorMovedListener, SceneUserSpaceListener {
	public void render(Graphics2D dest);
}
