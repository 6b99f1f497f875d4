/*
 * Models a box with an image on the front and a flat colour on top. The front image's width and
 * height set the x and z lengths, and yLen sets the y length. The front is stretched to its
 * rectangle and the top is filled solid.
 */
package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;

import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.Dimension3D;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class TexturedFrontColoredTopBox
    extends ObjectBox
{
    private Image front;
    private int fw;
    private int fh;
    private Color top;
    

    
    public TexturedFrontColoredTopBox(Point3D position, int yLen,
        Image front, Color top,
        boolean animate)
    {
        super(new Bounds3D(position,
            new Dimension3D(front.getWidth(null),
                yLen,
                front.getHeight(null))),
            animate);
        this.front = front;
        this.top = top;
        fw = front.getWidth(null);
        fh = front.getHeight(null);
    }

    
    
    protected void drawFront(Graphics2D g, int x0, int y0, int dx, int dy)
    {
        // The translation places the image half a pixel above y0; AffineTransform takes doubles,
        // so the fraction is kept.
        AffineTransform at = new AffineTransform(
            (float)dx/(float)fw, 0,
            0, (float)dy/(float)fh,
            x0, y0 - 0.5);
        g.drawImage(front, at, null);
    }



    protected void drawTop(Graphics2D g, int x0, int y0, int dx, int dy)
    {
        // This changes the colour of the shared Graphics2D, and that colour stays in effect for
        // anything drawn on it afterwards.
        g.setColor(top);
        g.fillRect(x0, y0, dx, dy);
    }
}
