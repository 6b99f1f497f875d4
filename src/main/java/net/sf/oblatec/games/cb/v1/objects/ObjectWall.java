/*
 * Models a flat object with no y depth that spans x and z, and draws it as a screen rectangle
 * between the projected y of its near edge (z at the position) and its far edge (z plus zLen).
 * draw projects the bounds through the given projection and skips walls with no screen width or no
 * positive height. It passes the rectangle that is left to a subclass's drawWall. Whether the wall
 * counts as animate is fixed at construction.
 */
package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.Dimension3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;

public abstract class ObjectWall
    extends PhysObject
{
    private final boolean animate;



    public ObjectWall(Point3D position, int xLen,
        int zLen, boolean animate)
    {
        // The caller's Point3D becomes the bounds position itself, because Bounds3D stores it
        // without copying, so later changes to either one are shared.
        this.bounds = new Bounds3D(position, new Dimension3D(xLen,
            0, zLen));
        this.animate = animate;
    }



    /* (non-Javadoc)
     * @see net.sf.oblatec.games.cb.v1.scene.PhysObject#draw(java.awt.Graphics2D, net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace)
     */
    public void draw(Graphics2D dest, ProjectToUserSpace ptus)
    {
        int x0 = bounds.projectX0(ptus);
        int x1 = bounds.projectX1(ptus);
        int dx = x1 - x0;
        // A projected width of zero or less leaves nothing to draw; for example x0 = 100 and x1 =
        // 100 give dx = 0.
        if (dx <= 0)
        {
            return;
        }

        int yBottom = bounds.projectP0_P1_Y(ptus);
        int yTop = bounds.projectP4_P5_Y(ptus);

        // wall overlaps still.
        if (yBottom > yTop)
        {
            // Height runs from the far edge down to the near edge; for example yTop 220 and
            // yBottom 300 draw an 80 pixel tall rectangle starting at y 220.
            drawWall(dest, x0, yTop, dx, yBottom - yTop);
        }
    }



    /**
     * Receives the top-left corner and the size in user space, already clipped to a positive width
     * and height.
     */
    protected abstract void drawWall(Graphics2D dest,
        int x0, int y0, int dx, int dy);



    /* (non-Javadoc)
     * @see net.sf.oblatec.games.cb.v1.scene.PhysObject#isAnimate()
     */
    @Override
    public boolean isAnimate()
    {
        return animate;
    }
}
