package net.sf.oblatec.game.world.v1.util;

import java.awt.Graphics2D;

/**
 * Builds the DelegatingGraphics2D that a renderer draws through instead of the given Graphics2D.
 */
public interface DelegatingGraphics2DFactory {

    /**
     * create (or possibly extract) a new delegating graphics 2d. 
     */
    DelegatingGraphics2D create(final Graphics2D proxy);

}
