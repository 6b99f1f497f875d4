/*
 * Models a box whose front and top faces are painted from two images, each stretched to whatever
 * rectangle ObjectBox passes in. The front image's width and height set the box's x and z lengths,
 * and the top image's height sets its y length. The images must already know their size, because
 * AWT's getWidth and getHeight with a null observer return -1 while the size is still unknown.
 */
package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.Dimension3D;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class TexturedBox
    extends ObjectBox
{
    private Image front;
    private int fw;
    private int fh;
    private Image top;
    private int tw;
    private int th;
    

    
    public TexturedBox(Point3D position,
        Image front, Image top,
        boolean animate)
    {
        super(new Bounds3D(position,
            new Dimension3D(front.getWidth(null),
                top.getHeight(null),
                front.getHeight(null))),
            animate);
        this.front = front;
        this.top = top;
        fw = front.getWidth(null);
        fh = front.getHeight(null);
        tw = top.getWidth(null);
        th = top.getHeight(null);
        // Both faces span the box's single x width, so the two images need equal widths; this is
        // checked only when assertions are enabled.
        assert tw == fw;
    }

    
    
    protected void drawFront(Graphics2D g, int x0, int y0, int dx, int dy)
    {
        // Float division keeps fractional scale factors; for example, a 64 pixel wide image drawn
        // into dx 32 gives an x scale of 0.5 and not an integer 0.
        AffineTransform at = new AffineTransform(
            (float)dx/(float)fw, 0,
            0, (float)dy/(float)fh,
            x0, y0);
        g.drawImage(front, at, null);
    }



    protected void drawTop(Graphics2D g, int x0, int y0, int dx, int dy)
    {
        // Same stretch as the front, using the top image's own size.
        AffineTransform at = new AffineTransform(
            (float)dx/(float)tw, 0,
            0, (float)dy/(float)th,
            x0, y0);
        g.drawImage(top, at, null);
    }
}
