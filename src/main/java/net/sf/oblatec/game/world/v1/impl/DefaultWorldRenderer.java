package net.sf.oblatec.game.world.v1.impl;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.VolatileImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.ActorRenderer;
import net.sf.oblatec.game.world.v1.World;
import net.sf.oblatec.game.world.v1.WorldRenderer;

/**
 * Default implementation of the renderer of worlds.  This class will
 * render each visible Actor to the given graphics in ZORDER (Z order
 * value, lowest to greatest) -- those with smaller Z order values are
 * rendered first (behind others) and those with larger Z values are
 * rendered last (in front of others).
 * <p/>
 * Actors with the same Z-order value are rendered in the World's order.
 * 
 */
public class DefaultWorldRenderer implements WorldRenderer
{
	/**
	 * Equal Z orders compare as zero, so a stable sort keeps those actors in the World's order.
	 * The comparator holds no state, so one shared instance is enough.
	 */
	private static final ActorZOrderComparator ZORDER_ACTOR_COMPARATOR = new ActorZOrderComparator();

	
	private final World world;
	/**
	 * Both stay null until windowChangedSize runs. Until then render applies no transform, and
	 * translateToWorld returns the screen point unchanged.
	 */
	private AffineTransform world2screen = null;
	private AffineTransform screen2world = null;

	
	public DefaultWorldRenderer (World world)
	{
		this.world = world;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize () throws Throwable
	{
		super.finalize();
	}


	public World getWorld ()
	{
		return this.world;
	}


	public Rectangle render (VolatileImage img, Graphics2D g)
	{
		try
		{
			Collection<Actor> actors = sortAndClipActors(
				this.world.getActors());
			if (this.world2screen != null)
			{
				// The clip is set after the transform, so it is in world units. It sits one unit
				// inside each edge. Example: a SCREEN_SIZE of (0,0,640,480) gives a clip of
				// (1,1,638,478).
				g.setTransform(this.world2screen);
				/*
				 * we clip just inside the area we expect to be
				 * drawable.
				 */
				g.setClip(ActorRenderer.SCREEN_SIZE.x + 1, ActorRenderer.SCREEN_SIZE.y + 1,
						ActorRenderer.SCREEN_SIZE.width - 2, ActorRenderer.SCREEN_SIZE.height - 2);
			}
			
			for (Actor a : actors)
			{
				// Actors are drawn in ascending Z order, so later ones are painted over earlier
				// ones.
				a.render(g);
			}
		}
		catch (VirtualMachineError e)
		{
			// Fatal VM errors and thread death are passed on. Any other failure is reported to the
			// World and ends drawing for this frame at the failing actor.
			throw e;
		}
		catch (ThreadDeath t)
		{
			throw t;
		}
		catch (Throwable t)
		{
			// report any other error to the world
			this.world.errorFound(t);
		}
		// Always null.
		return null;
	}


	public Point2D translateToWorld (Point screen)
	{
		Point2D ret;
		if (this.screen2world != null)
		{
			// Slots 0 and 1 hold the input and slots 2 and 3 receive the result, so one array
			// serves as both source and destination.
			double[] src = new double[] {
				screen.getX(), screen.getY(), 0.0, 0.0
			};
			this.screen2world.transform(src, 0, src, 2, 1);
			ret = new Point2D.Double(src[2], src[3]);
		}
		else
		{
			ret = new Point(screen);
		}
		return ret;
	}


	/** 
	 * Provides a hook for subclasses to place the actors in their own
	 * ordering for rendering.  This base class uses the ZORDER
	 * ordering, and will skip those Actors which are not visible (<code>{@link Actor#isVisible(Rectangle) a.isVisible(ActorRenderer.SCREEN_SIZE)}</code>).
	 * 
	 * @param actors The collection of actors
	 * @return The visible actors, sorted by Z order
	 */
	protected Collection<Actor> sortAndClipActors(Collection<Actor> actors)
	{
		List<Actor> ret = new ArrayList<Actor>();
		for (Actor a : actors)
		{
			if (a.isVisible(ActorRenderer.SCREEN_SIZE))
			{
				ret.add(a);
			}
		}
		Collections.sort(ret, ZORDER_ACTOR_COMPARATOR);
		return ret;
	}


	public static AffineTransform createWorld2Screen (Dimension newSize)
	{
		// The smaller ratio keeps the aspect ratio. Example: a 640x480 SCREEN_SIZE in a 1280x720
		// window gives scale 1.5, a 960x720 drawing, and offsets of 160 and 0.
		double scaleX = newSize.getWidth() / ActorRenderer.SCREEN_SIZE.getWidth();
		double scaleY = newSize.getHeight() / ActorRenderer.SCREEN_SIZE.getHeight();
		double scale;
		if (scaleX < scaleY)
		{
			scale = scaleX;
		}
		else
		{
			scale = scaleY;
		}
		
		// this is how many pixels (screen) will make up this rendering
		double width = ActorRenderer.SCREEN_SIZE.getWidth() * scale;
		double height = ActorRenderer.SCREEN_SIZE.getHeight() * scale;
		
		/*
		 * The transposition (in screen pixels) centers the rendering
		 * in the window
		 */
		double transposeX = (newSize.getWidth() - width) / 2.0;
		double transposeY = (newSize.getHeight() - height) / 2.0;

		AffineTransform ret = new AffineTransform();
		ret.translate(transposeX, transposeY);
		// The scale is applied to points first and the translation second, so screen = world *
		// scale + offset.
		ret.scale(scale, scale);
		return ret;
	}


	public void windowChangedSize (Dimension newSize)
	{
		this.world2screen = createWorld2Screen(newSize);
		try
		{
			this.screen2world = this.world2screen.createInverse();
		}
		catch (NoninvertibleTransformException e)
		{
			// a zero scale (empty window size) cannot be inverted
			throw new IllegalStateException(e);
		}
	}


	public Actor getActorAtPoint (Point2D p)
	{
		// Only visible actors can be hit.
		Collection<Actor> actors = sortAndClipActors(this.world.getActors());
		
		// we need to pass through the list in REVERSE Z-order, so
		// the sorted actors are copied backwards into an array.
		int count = actors.size();
		Actor[] backwards = new Actor[count];

		Iterator<Actor> iter = actors.iterator();
		// The lowest Z lands at the last index, so the scan below tests the front-most actor
		// first.
		for (int i = count; --i >= 0; )
		{
			assert(iter.hasNext());
			backwards[i] = iter.next();
		}
		assert(! iter.hasNext());
		for (int i = 0; i < count; ++i)
		{
			if (backwards[i].contains(p))
			{
				return backwards[i];
			}
		}
		return null;
	}
	
	/**
	 * Orders Actors by ascending Z order.
	 * 
	 */
	static class ActorZOrderComparator implements Comparator<Actor>
	{
		/* (non-Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		public int compare(Actor arg0, Actor arg1)
		{
			if (arg1.getZOrder() < arg0.getZOrder())
			{
				return 1;
			}
			else if (arg1.getZOrder() > arg0.getZOrder())
			{
				return -1;
			}
			// Actors with the same Z order compare as equal.
			return 0;
		}
	}
}
