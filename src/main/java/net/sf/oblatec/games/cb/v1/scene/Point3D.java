/*
 * Three public int coordinates that callers read and write directly; the copy constructor and put
 * copy the values, so later changes to either point do not reach the other.
 */
package net.sf.oblatec.games.cb.v1.scene;

/**
 * Mutable point in x, y and z.
 */
public class Point3D
{
    public int x;
    public int y;
    public int z;
    
    
    
    public Point3D()
    {
        // empty
    }

    
    
    public Point3D(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    
    
    public Point3D(Point3D p)
    {
        put(p);
    }

    
    
    /**
     * Copies p into this.
     */
    public void put(Point3D p)
    {
        this.x = p.x;
        this.y = p.y;
        this.z = p.z;
    }
    
    
    
    public String toString()
    {
        return "Point3D(" + x + "," + y + "," + z + ")";
    }
}
