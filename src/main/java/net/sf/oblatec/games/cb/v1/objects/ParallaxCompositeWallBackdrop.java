/*
 * Draws an optional base backdrop first, then a set of objects whose horizontal screen position
 * moves by only a fraction of what the real projection applies, which produces parallax. Each draw
 * stores the current projection in the inner StaticX. StaticX scales the x shift of that
 * projection by parallaxRatio and passes y through unchanged. Objects whose scaled x-range misses
 * the screen are skipped. composite must be set before draw is called.
 */
package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.scene.Backdrop;
import net.sf.oblatec.games.cb.v1.scene.BackdropProjection;
import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;
import net.sf.oblatec.games.cb.v1.scene.SceneUserSpace;

public class ParallaxCompositeWallBackdrop
    implements Backdrop
{
    /** Fixed-point divisor (1 &lt;&lt; 16) for the parallax ratio. */
    public final static int PARALLAX_DIVISOR =
        65536;
    
    public PhysObject[] composite;
    public Backdrop base;
    /**
     * 0.1 times 65536 truncates to 6553, so objects shift about one tenth as far as the real
     * projection shifts them.
     */
    public int parallaxRatio =
        (int)(0.1 * PARALLAX_DIVISOR);


    
    private final StaticX staticX = new StaticX();
    
    

    public ParallaxCompositeWallBackdrop()
    {
        // empty
    }



    public ParallaxCompositeWallBackdrop(PhysObject[] objs,
        Backdrop base, int parallaxRatio)
    {
        this.base = base;
        this.composite = objs;
        this.parallaxRatio = parallaxRatio;
    }



    public void draw(Graphics2D dest, BackdropProjection ptus)
    {
        // Must be set before inView or draw runs, because StaticX delegates every projection to
        // it.
        staticX.proxy = ptus;
        if (base != null)
        {
            base.draw(dest, ptus);
        }
        
        for (PhysObject ow : composite)
        {
            if (staticX.inView(ow.bounds, ptus))
            {
                ow.draw(dest, staticX);
            }
        }
    }
    
    
    
    class StaticX
        implements ProjectToUserSpace
    {
        public ProjectToUserSpace proxy;
        
        
        
        public int projectX(int worldX)
        {
            // dx is how far the real projection moves this x. For example, worldX 500 projected to
            // 300 gives dx 200, and with ratio 6553, (200 * 6553) >> 16 = 1310600 >> 16 = 19, so
            // the result is 500 - 19 = 481.
            int dx = worldX - proxy.projectX(worldX);
            // 16bit integer math.
            return worldX - ((dx * parallaxRatio) >> 16);
        }
        
        
        
        public int projectY(int worldY, int worldZ)
        {
            return proxy.projectY(worldY, worldZ);
        }
        
        
        
        public final boolean inView(Bounds3D b, BackdropProjection ptus)
        {
            // An object is kept when its left edge starts before the screen's right edge and its
            // right edge lands at or after 0, both measured in the scaled parallax x.
            return (projectX(b.position.x) < SceneUserSpace.X_WIDTH) &&
                (projectX(b.maxX()) >= 0);
        }
    }
}
