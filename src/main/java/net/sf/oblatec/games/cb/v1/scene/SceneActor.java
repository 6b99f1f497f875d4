/*
 * Puts a SceneView into the game world as a background actor that renders itself. Rendering
 * forwards to the view, hit tests accept every point, and the visible area is the whole screen
 * rectangle. The constructor places it at the origin with the smallest possible z-order value.
 */
package net.sf.oblatec.games.cb.v1.scene;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.ActorRenderer;
import net.sf.oblatec.game.world.v1.Background;

public class SceneActor
    extends Background
    implements ActorRenderer
{
    private final SceneView view;
    
    
    
    public SceneActor(String name, SceneView v)
    {
        super(name);
        view = v;
        // The actor is its own renderer, so the world calls render below for it.
        setRenderer(this);
        getPosition().setLocation(0,0);
        setZOrder(Integer.MIN_VALUE);
    }



    @Override
    public boolean containsPoint(Actor a, Point2D p)
    {
        return true;
    }



    @Override
    public Rectangle getVisibleArea(Actor a)
    {
        return SCREEN_SIZE;
    }



    @Override
    public void render(Actor a, Graphics2D g)
    {
        view.render(g);
    }

}
