/*
 * Implementations paint a scene background through the given backdrop projection.
 */
package net.sf.oblatec.games.cb.v1.scene;

import java.awt.Graphics2D;

/**
 * Background image scene.
 *
 */
public interface Backdrop
{
    public void draw(Graphics2D dest, BackdropProjection ptus);
}
