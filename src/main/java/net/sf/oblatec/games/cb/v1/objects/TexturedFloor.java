/*
 * Models a floor painted with one image stretched to its projected rectangle; the image's width
 * and height are the two lengths passed to ObjectFloor.
 */
package net.sf.oblatec.games.cb.v1.objects;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;

import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class TexturedFloor
    extends ObjectFloor
{
    private Image front;
    private int fw;
    private int fh;
    

    
    public TexturedFloor(Point3D position,
        Image front, boolean animate)
    {
        super(position, front.getWidth(null),
            front.getHeight(null), animate);
        this.front = front;
        fw = front.getWidth(null);
        fh = front.getHeight(null);
    }

    
    
    protected void drawFloor(Graphics2D g, int x0, int y0, int dx, int dy)
    {
        // The image is scaled to the rectangle and then moved to its corner; for example, fh 50
        // drawn into dy 25 gives a y scale of 0.5.
        AffineTransform at = new AffineTransform(
            (float)dx/(float)fw, 0,
            0, (float)dy/(float)fh,
            x0, y0);
        g.drawImage(front, at, null);
    }

}
