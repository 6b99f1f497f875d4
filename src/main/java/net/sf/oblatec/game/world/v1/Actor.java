package net.sf.oblatec.game.world.v1;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Something in the World.  Its actions form a queue: each tick performs
 * the first one, and one that returns false is dropped, so the next starts
 * on the next tick.
 *
 */
public class Actor
{
	private final String name;
	private final LinkedList<Action> actions = new LinkedList<Action>();
	/**
	 * Keyed by event source, then by event type.
	 */
	private final Map<String, Map<String, List<WListener>>> listeners =
		new HashMap<String, Map<String, List<WListener>>>();
	private final Point position = new Point();
	private World world = null;
	private ActorRenderer renderer = null;
	private int zOrder = 0;


	public Actor (String name)
	{
		super();
		this.name = name;
	}


	public void addAction (Action action)
	{
		this.actions.add(action);
	}


	/**
	 * Performs the first queued action, and drops it once it is done.
	 */
	void performAction ()
	{
		Action action = this.actions.peek();
		if (action != null && !action.perform(this))
		{
			// actions the perform added went to the end, so the first is still this one.
			this.actions.removeFirst();
		}
	}


	public void addListener (WListener l, String source, String type)
	{
		Map<String, List<WListener>> byType = this.listeners.get(source);
		if (byType == null)
		{
			byType = new HashMap<String, List<WListener>>();
			this.listeners.put(source, byType);
		}
		List<WListener> list = byType.get(type);
		if (list == null)
		{
			list = new ArrayList<WListener>();
			byType.put(type, list);
		}
		list.add(l);
	}


	void fireEvent (WEvent we)
	{
		Map<String, List<WListener>> byType = this.listeners.get(we.getSource());
		List<WListener> list = (byType == null ? null : byType.get(we.getType()));
		if (list != null)
		{
			for (WListener l : new ArrayList<WListener>(list))
			{
				l.eventFired(this, we);
			}
		}
	}


	public World getWorld ()
	{
		return this.world;
	}


	void setWorld (World world)
	{
		this.world = world;
	}


	public boolean isInWorld ()
	{
		return this.world != null;
	}


	public ActorRenderer getRenderer ()
	{
		return this.renderer;
	}


	public void setRenderer (ActorRenderer renderer)
	{
		this.renderer = renderer;
	}


	public int getZOrder ()
	{
		return this.zOrder;
	}


	public void setZOrder (int zOrder)
	{
		this.zOrder = zOrder;
	}


	public Point getPosition ()
	{
		return this.position;
	}


	/**
	 * An actor without a renderer is never visible.
	 */
	public boolean isVisible (Rectangle area)
	{
		if (this.renderer == null)
		{
			return false;
		}
		Rectangle visible = this.renderer.getVisibleArea(this);
		return visible != null && visible.intersects(area);
	}


	public boolean contains (Point2D p)
	{
		return this.renderer != null && this.renderer.containsPoint(this, p);
	}


	public void render (Graphics2D g)
	{
		if (this.renderer != null)
		{
			this.renderer.render(this, g);
		}
	}


	public String toString ()
	{
		return "Actor[" + this.name + "]";
	}
}
