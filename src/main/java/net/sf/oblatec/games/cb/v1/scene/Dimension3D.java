/*
 * Holds three mutable integer lengths along x, y and z. get copies this object's values into
 * another, and put copies another's values into this one. The copy constructor uses put, so the
 * new object does not share state with its source.
 */
package net.sf.oblatec.games.cb.v1.scene;

public class Dimension3D
{
    public int xLen;
    public int yLen;
    public int zLen;
    
    
    
    /**
     * All three lengths start at zero.
     */
    public Dimension3D()
    {
        // empty
    }

    
    
    public Dimension3D(int x, int y, int z)
    {
        this.xLen = x;
        this.yLen = y;
        this.zLen = z;
    }

    
    
    public Dimension3D(Dimension3D d)
    {
        put(d);
    }

    
    
    public void get(Dimension3D d)
    {
        d.xLen = xLen;
        d.yLen = yLen;
        d.zLen = zLen;
    }

    
    
    public void put(Dimension3D d)
    {
        this.xLen = d.xLen;
        this.yLen = d.yLen;
        this.zLen = d.zLen;
    }
    
    
    
    public String toString()
    {
        return "Dimension3D(" + xLen + "," + yLen + "," + zLen + ")";
    }
}
