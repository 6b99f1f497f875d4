/*
 * Groups several objects into one whose bounds are the union of theirs and which counts as animate
 * if any part does. Drawing delegates to each component in array order, so later components paint
 * over earlier ones. Moving shifts every component by the same offset as the group's corner, which
 * keeps their layout relative to one another.
 */
package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;

public class SimpleCompositePhysObject
    extends PhysObject
{
    private final PhysObject[] components;
    private final boolean animate;
    
    
    
    public SimpleCompositePhysObject(PhysObject[] components)
    {
        // Copied so that include grows the group's own box and not the first component's bounds;
        // an empty array fails here with an index exception.
        this.bounds = new Bounds3D(components[0].bounds);
        this.components = components;
        boolean an = false;
        for (PhysObject po : components)
        {
            if (po.isAnimate())
            {
                an = true;
            }
            bounds.include(po.bounds);
        }
        animate = an;
    }

    
    
    public void draw(Graphics2D dest, ProjectToUserSpace ptus)
    {
        for (PhysObject po : components)
        {
            po.draw(dest, ptus);
        }
    }

    

    public boolean isAnimate()
    {
        return animate;
    }
    
    
    
    public void moveTo(Point3D p)
    {
        // The offset is taken before super.moveTo changes the position; for example, a group at x
        // 10 moved to x 15 shifts each part by 5.
        int dx = p.x - bounds.position.x;
        int dy = p.y - bounds.position.y;
        int dz = p.z - bounds.position.z;
        // A single Point3D is refilled for each component in the loop.
        Point3D np = new Point3D();
        for (int i = 0; i < components.length; i++)
        {
            PhysObject po = components[i];
            np.x = po.bounds.position.x + dx;
            np.y = po.bounds.position.y + dy;
            np.z = po.bounds.position.z + dz;
            po.moveTo(np);
        }
        // Only the union's position moves to p; its size stays the same, since all parts moved by
        // the same offset.
        super.moveTo(p);
    }
}
