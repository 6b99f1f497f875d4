package net.sf.oblatec.game.world.v1.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.ActorRenderer;
import net.sf.oblatec.game.world.v1.renderer.DelegatingGraphics2DRenderer;
import net.sf.oblatec.game.world.v1.util.ColorMixerGraphics2DFactory;

/**
 * Adds a FadeAction to the performer and wraps the renderers of the
 * given actors so that they are faded by it.
 *
 */
public class ApplyFaderAction implements Action
{
	private final List<Actor> actors;
	private final float start;
	private final float end;
	private final float vel;


	public ApplyFaderAction (List<Actor> actors, float start, float end, float vel)
	{
		this (actors.toArray(new Actor[actors.size()]), start, end, vel);
	}
	
	
	public ApplyFaderAction (Actor[] actors, float start, float end, float vel)
	{
		super();
		List<Actor> list = new ArrayList<Actor>(actors.length);
		for (Actor a: actors) {
			if (a != null) {
				list.add(a);
			}
		}
		this.actors = Collections.unmodifiableList(list);
		this.start = start;
		this.end = end;
		this.vel = vel;
	}


	public boolean perform (Actor performer)
	{
		/*
		 * The performer runs the FadeAction, while all the actors
		 * get the Graphics2DRenderer applied to them.
		 */
		FadeAction fader = new FadeAction(this.start, this.end, this.vel);
		// The fader's alpha only advances when the performer performs it.
		performer.addAction(fader);
		
		// The factory shares the same fader, so every wrapped renderer sees its alpha change on
		// each step.
		ColorMixerGraphics2DFactory factory = new ColorMixerGraphics2DFactory(fader);

		// apply the color fading effects to the actors
		for (Actor a: this.actors)
		{
			ActorRenderer renderer = a.getRenderer();
			// Actors without a renderer are not wrapped. Their strip action below then finds no
			// delegating renderer and does nothing.
			if (renderer != null)
			{
				a.setRenderer(new DelegatingGraphics2DRenderer(renderer, factory));
			}
		}

		/* 
		 * setup another Action to remove the renderers from the Actors.
		 */
		Action[] stripActions = new Action[this.actors.size()];
		for (int i = 0; i < this.actors.size(); ++i)
		{
			// Each strip runs against its own actor, not the performer. It removes only the
			// outermost delegating renderer, so it undoes this wrapping only if nothing has
			// wrapped that actor's renderer since.
			stripActions[i] =
				new IndirectAction(actors.get(i),
						new StripDelegatingGraphics2DRendererAction() );
		}
		
		performer.addAction(new ImmediateChainedAction(stripActions));
		return false;
	}
}
