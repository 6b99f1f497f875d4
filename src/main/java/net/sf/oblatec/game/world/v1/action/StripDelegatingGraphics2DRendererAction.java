/*
 * Undoes a renderer wrap on the performer. If its renderer is a DelegatingGraphics2DRenderer, the
 * inner renderer is put back; any other renderer, or none, is left as it is.
 */
package net.sf.oblatec.game.world.v1.action;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.ActorRenderer;
import net.sf.oblatec.game.world.v1.renderer.DelegatingGraphics2DRenderer;

/**
 * This class strips DelegatingGraphics2DRenderers from Actors.
 *
 */
public class StripDelegatingGraphics2DRendererAction implements Action
{
	/* (non-Javadoc)
	 * @see net.sf.oblatec.game.world.v1.Action#perform(net.sf.oblatec.game.world.v1.Actor)
	 */
	public boolean perform (Actor performer)
	{
		ActorRenderer renderer = performer.getRenderer();
		if (renderer != null && renderer instanceof DelegatingGraphics2DRenderer)
		{
			DelegatingGraphics2DRenderer dr = (DelegatingGraphics2DRenderer)renderer;
			// Only one layer is removed, so if wraps were nested, the inner wrapper stays in
			// place.
			ActorRenderer orig = dr.getRenderer();
			performer.setRenderer(orig);
		}
		return false;
	}
}
