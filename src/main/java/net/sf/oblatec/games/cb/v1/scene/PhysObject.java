package net.sf.oblatec.games.cb.v1.scene;

import java.awt.Graphics2D;

/**
 * A scene object placed by its bounds, whose position is the minimum corner.
 */
public abstract class PhysObject
{
    public Bounds3D bounds;
    
    int tx0;
    int tx1;
    int ty1;
    int ty2;
    
    
    
    public abstract boolean isAnimate();
    
    
    
    public void moveTo(Point3D p)
    {
        // Copies p's coordinates into the existing position. The size is unchanged and p is not
        // kept.
        bounds.position.put(p);
    }

    

    /**
     * Draws the object in projected user space.
     * 
     * @param dest where to draw
     * @param ptus object describing how to project the object from scene
     *  space to user space.
     */
    public abstract void draw(Graphics2D dest, ProjectToUserSpace ptus);
}
