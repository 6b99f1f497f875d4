/*
 * Wraps another ActorRenderer: hit tests and visible-area queries go straight to it, while render
 * first passes the given Graphics2D through the factory and draws with the wrapped context
 * instead.
 */
package net.sf.oblatec.game.world.v1.renderer;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.ActorRenderer;
import net.sf.oblatec.game.world.v1.util.DelegatingGraphics2DFactory;

/**
 * a delegating {@link ActorRenderer} that wraps a Graphics2D sent in related 
 * methods with a DelegatingGraphics2D for postprocessing, then renders. 
 */
public class DelegatingGraphics2DRenderer
	implements ActorRenderer {

    private final ActorRenderer proxy;
    private final DelegatingGraphics2DFactory factory;

    public DelegatingGraphics2DRenderer(final ActorRenderer proxy, 
            final DelegatingGraphics2DFactory factory) {
        this.proxy = proxy;
        this.factory = factory;
    }

    /**
     * get the delegate. 
     */
    public ActorRenderer getRenderer() {
        return this.proxy;
    }

    @Override
    public boolean containsPoint(final Actor a, final Point2D p) {
        return proxy.containsPoint(a, p);
    }

    @Override
    public Rectangle getVisibleArea(final Actor a) {
        return proxy.getVisibleArea(a);
    }

    @Override
    public void render(final Actor a, final Graphics2D g) {
        // The factory is consulted on every render call, so its post-processing applies to this
        // draw through g2; the caller's g is never handed to the delegate.
        Graphics2D g2 = factory.create(g);
        proxy.render(a, g2);
    }

}
