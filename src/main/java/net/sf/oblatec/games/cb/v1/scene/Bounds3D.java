/*
 * Models an axis-aligned box in integer world coordinates, stored as a corner position plus a
 * size, with far edges at position plus size. It projects its edges to user space through a
 * ProjectToUserSpace, tests whether it contains a point, and tests whether its x-y footprint
 * overlaps a rectangle. include grows it to enclose another box. Its position and size fields are
 * public and may be the same objects its creator passed in.
 */
package net.sf.oblatec.games.cb.v1.scene;

public final class Bounds3D
{
    public Dimension3D size;
    public Point3D position;

    
    
    public Bounds3D()
    {
        this.size = new Dimension3D();
        this.position = new Point3D();
    }

    
    
    /**
     * Stores both references without copying, so changes to the passed objects show up in these
     * bounds.
     */
    public Bounds3D(Point3D position, Dimension3D size)
    {
        this.size = size;
        this.position = position;
    }

    
    
    /**
     * Copies both parts into new objects, so changes to the copy never reach b.
     */
    public Bounds3D(Bounds3D b)
    {
        this.size = new Dimension3D(b.size);
        this.position = new Point3D(b.position);
    }

    
    
    public final int maxX()
    {
        return position.x + size.xLen;
    }

    
    
    public final int maxY()
    {
        return position.y + size.yLen;
    }
    
    
    
    /**
     * Projects the edge at the start of both y and z; x plays no part, so both ends of that edge
     * share one screen y.
     */
    public final int projectP0_P1_Y(ProjectToUserSpace ptus)
    {
        return ptus.projectY(position.y, position.z);
    }
    
    
    
    public final int projectP2_P3_Y(ProjectToUserSpace ptus)
    {
        return ptus.projectY(position.y + size.yLen, position.z);
    }

    
    
    /**
     * Projects the edge at the start of y and the far end of z.
     */
    public final int projectP4_P5_Y(ProjectToUserSpace ptus)
    {
        return ptus.projectY(position.y, position.z + size.zLen);
    }
    
    
    
    public final int projectP6_P7_Y(ProjectToUserSpace ptus)
    {
        return ptus.projectY(position.y + size.yLen, position.z + size.zLen);
    }

    
    
    public final int projectX0(ProjectToUserSpace ptus)
    {
        return ptus.projectX(position.x);
    }
    
    
    
    public final int projectX1(ProjectToUserSpace ptus)
    {
        return ptus.projectX(position.x + size.xLen);
    }
    
    
    
    /**
     * Lower faces are inclusive and upper faces exclusive, so a point at position.x + xLen is
     * outside, and a box with any zero length contains nothing.
     */
    public final boolean contains(Point3D p)
    {
        return (p.x >= position.x &&
            p.y >= position.y &&
            p.z >= position.z &&
            p.x < position.x + size.xLen &&
            p.y < position.y + size.yLen &&
            p.z < position.z + size.zLen);
    }

    
    
    /**
     * Reports overlap between the x-y footprint and the half-open rectangle [x0, x1) by [y0, y1);
     * z is ignored, and edges that only touch do not count.
     */
    public final boolean isInside(int x0, int y0, int x1, int y1)
    {
        int px0 = position.x;
        int px1 = px0 + size.xLen;
        // no horizontal overlap
        if (px0 >= x1 || px1 <= x0)
        {
            return false;
        }
        int py0 = position.y;
        int py1 = py0 + size.yLen;
        // no vertical overlap
        if (py0 >= y1 || py1 <= y0)
        {
            return false;
        }
        if (py0 >= y0)                     // test top.
        {
            // entirely below test area.
            if (py0 >= y1)
            {
                return false;
            }
        }
        else                                // obj top above test area
        {
            // entirely "above" test area.
            if (py1 <= y0)
            {
                return false;
            }
        }
        if (px0 >= x0)                      // test left.
        {
            if (px0 >= x1)
            {
                return false;
            }
        }
        else
        {
            if (px1 <= x0)
            {
                return false;
            }
        }

        return true;
    }
    
    
    
    /**
     * Only grows the box and never shrinks it. For example, this box spans x 10 to 15 and the
     * other spans 4 to 24: dx 6 moves x to 4 with length 11, still ending at 15, then the far edge
     * 15 is below 24, so the length becomes 20 and the box spans 4 to 24.
     */
    public void include(Bounds3D bounds)
    {
        /*
         * Expand each side of the region to contain the given bounds.
         */
        int dx = position.x - bounds.position.x;
        if (dx > 0)
        {
            position.x -= dx;
            size.xLen += dx;
        }
        int dy = position.y - bounds.position.y;
        if (dy > 0)
        {
            position.y -= dy;
            size.yLen += dy;
        }
        int dz = position.z - bounds.position.z;
        if (dz > 0)
        {
            position.z -= dz;
            size.zLen += dz;
        }
        // The far edges are recomputed here, after the near-side step, which moved the start but
        // kept each far edge where it was.
        int ox1 = position.x + size.xLen;
        int tx1 = bounds.position.x + bounds.size.xLen;
        if (ox1 < tx1)
        {
            size.xLen += tx1 - ox1;
        }
        int oy1 = position.y + size.yLen;
        int ty1 = bounds.position.y + bounds.size.yLen;
        if (oy1 < ty1)
        {
            size.yLen += ty1 - oy1;
        }
        int oz1 = position.z + size.zLen;
        int tz1 = bounds.position.z + bounds.size.zLen;
        if (oz1 < tz1)
        {
            size.zLen += tz1 - oz1;
        }
    }


    public String toString()
    {
        return "Bounds3D[" + position +
            " : " + size +
            "]";
    }
}
