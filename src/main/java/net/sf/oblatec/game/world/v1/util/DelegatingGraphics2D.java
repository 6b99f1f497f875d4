/*
 * Wraps one Graphics2D and forwards each overridden call to it unchanged, returning its result, so
 * all drawing state such as color, paint, font, clip, transform and hints lives in the wrapped
 * object and not here. A subclass changes what reaches the wrapped object by overriding single
 * methods, as ColorMixerGraphics2D does for setColor and setPaint. Concrete methods inherited from
 * Graphics, such as drawRect or getFontMetrics without an argument, are not overridden, so they
 * run their own code and reach the wrapped object through this object's methods.
 */
package net.sf.oblatec.game.world.v1.util;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * A Graphics2D that passes every call on to the Graphics2D it wraps. Subclasses override the calls
 * they change.
 */
public abstract class DelegatingGraphics2D
	extends Graphics2D {

    /**
     * The only state of the wrapper; it is set once and never replaced, so every forwarded call
     * goes to the same object.
     */
    private final Graphics2D proxy;

    /**
     * Takes proxy as given, with no null check; with null, the first forwarded call throws
     * NullPointerException.
     */
    protected DelegatingGraphics2D(final Graphics2D proxy) {
        this.proxy = proxy;
    }

    @Override
    public AffineTransform getTransform() {
        return proxy.getTransform();
    }

    @Override
    public Color getBackground() {
        return proxy.getBackground();
    }

    /**
     * Reads the wrapped object's color, so when a subclass alters colors in setColor this returns
     * the altered color, not the one the caller passed.
     */
    @Override
    public Color getColor() {
        return proxy.getColor();
    }

    @Override
    public Composite getComposite() {
        return proxy.getComposite();
    }

    @Override
    public Font getFont() {
        return proxy.getFont();
    }

    @Override
    public FontMetrics getFontMetrics(final Font f) {
        return proxy.getFontMetrics(f);
    }

    @Override
    public FontRenderContext getFontRenderContext() {
        return proxy.getFontRenderContext();
    }

    /**
     * Returns the wrapped object's own copy, not a new wrapper, so a subclass's overrides do not
     * apply to drawing done on it; Graphics.create with a rectangle builds on this method and
     * gives the same kind of copy.
     */
    @Override
    public Graphics create() {
        return proxy.create();
    }

    @Override
    public GraphicsConfiguration getDeviceConfiguration() {
        return proxy.getDeviceConfiguration();
    }

    @Override
    public Object getRenderingHint(final RenderingHints.Key hintKey) {
        return proxy.getRenderingHint(hintKey);
    }

    /**
     * Like getColor, this yields what the wrapped object holds after any change a subclass made in
     * setPaint.
     */
    @Override
    public Paint getPaint() {
        return proxy.getPaint();
    }

    /**
     * Null when the wrapped object has no clip set.
     */
    @Override
    public Rectangle getClipBounds() {
        return proxy.getClipBounds();
    }

    @Override
    public RenderingHints getRenderingHints() {
        return proxy.getRenderingHints();
    }

    @Override
    public Shape getClip() {
        return proxy.getClip();
    }

    @Override
    public Stroke getStroke() {
        return proxy.getStroke();
    }

    @Override
    public boolean drawImage(final Image img, final AffineTransform xform,
            final ImageObserver observer) {
        return proxy.drawImage(img, xform, observer);
    }

    /**
     * Images pass through as they are; only the bgcolor forms of drawImage carry a color, and it
     * goes to the wrapped object without passing through setColor.
     */
    @Override
    public boolean drawImage(final Image img, final int x, final int y, final Color bgcolor,
            final ImageObserver observer) {
        return proxy.drawImage(img, x, y, bgcolor, observer);
    }

    @Override
    public boolean drawImage(final Image img, final int x, final int y,
            final ImageObserver observer) {
        return proxy.drawImage(img, x, y, observer);
    }

    @Override
    public boolean drawImage(final Image img, final int x, final int y, final int width,
            final int height, final Color bgcolor, final ImageObserver observer) {
        return proxy.drawImage(img, x, y, width, height, bgcolor, observer);
    }

    @Override
    public boolean drawImage(final Image img, final int x, final int y, final int width,
            final int height, final ImageObserver observer) {
        return proxy.drawImage(img, x, y, width, height, observer);
    }

    @Override
    public boolean drawImage(final Image img, final int dx1, final int dy1, final int dx2,
            final int dy2, final int sx1, final int sy1, final int sx2, final int sy2,
            final Color bgcolor, final ImageObserver observer) {
        return proxy.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, observer);
    }

    @Override
    public boolean drawImage(final Image img, final int dx1, final int dy1, final int dx2,
            final int dy2, final int sx1, final int sy1, final int sx2, final int sy2,
            final ImageObserver observer) {
        return proxy.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
    }

    @Override
    public boolean hit(final Rectangle rect, final Shape s, final boolean onStroke) {
        return proxy.hit(rect, s, onStroke);
    }

    @Override
    public void addRenderingHints(final Map<?, ?> hints) {
        proxy.addRenderingHints(hints);
    }

    /**
     * Fills with the wrapped object's background color, set through setBackground, not with the
     * current color or paint.
     */
    @Override
    public void clearRect(final int x, final int y, final int width, final int height) {
        proxy.clearRect(x, y, width, height);
    }

    @Override
    public void clip(final Shape s) {
        proxy.clip(s);
    }

    @Override
    public void clipRect(final int x, final int y, final int width, final int height) {
        proxy.clipRect(x, y, width, height);
    }

    /**
     * Copies pixels already on the wrapped object's surface, so no color set here affects them.
     */
    @Override
    public void copyArea(final int x, final int y, final int width, final int height, final int dx,
            final int dy) {
        proxy.copyArea(x, y, width, height, dx, dy);
    }

    /**
     * Disposes the wrapped object too, so afterwards neither the wrapper nor the object it wraps
     * can draw; a caller that still needs the original must not dispose the wrapper.
     */
    @Override
    public void dispose() {
        proxy.dispose();
    }

    @Override
    public void draw(final Shape s) {
        proxy.draw(s);
    }

    @Override
    public void drawArc(final int x, final int y, final int width, final int height,
            final int startAngle, final int arcAngle) {
        proxy.drawArc(x, y, width, height, startAngle, arcAngle);
    }

    /**
     * Glyphs are drawn with the wrapped object's current paint, so a color changed by a subclass
     * applies to them.
     */
    @Override
    public void drawGlyphVector(final GlyphVector g, final float x, final float y) {
        proxy.drawGlyphVector(g, x, y);
    }

    @Override
    public void drawImage(final BufferedImage img, final BufferedImageOp op, final int x,
            final int y) {
        proxy.drawImage(img, op, x, y);
    }

    @Override
    public void drawLine(final int x1, final int y1, final int x2, final int y2) {
        proxy.drawLine(x1, y1, x2, y2);
    }

    @Override
    public void drawOval(final int x, final int y, final int width, final int height) {
        proxy.drawOval(x, y, width, height);
    }

    @Override
    public void drawPolygon(final int[] xPoints, final int[] yPoints, final int nPoints) {
        proxy.drawPolygon(xPoints, yPoints, nPoints);
    }

    @Override
    public void drawPolyline(final int[] xPoints, final int[] yPoints, final int nPoints) {
        proxy.drawPolyline(xPoints, yPoints, nPoints);
    }

    @Override
    public void drawRenderableImage(final RenderableImage img, final AffineTransform xform) {
        proxy.drawRenderableImage(img, xform);
    }

    @Override
    public void drawRenderedImage(final RenderedImage img, final AffineTransform xform) {
        proxy.drawRenderedImage(img, xform);
    }

    @Override
    public void drawRoundRect(final int x, final int y, final int width, final int height,
            final int arcWidth, final int arcHeight) {
        proxy.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    /**
     * Text attributes inside the iterator, such as a foreground color, reach the wrapped object
     * unchanged.
     */
    @Override
    public void drawString(final AttributedCharacterIterator iterator, final float x,
            final float y) {
        proxy.drawString(iterator, x, y);
    }

    @Override
    public void drawString(final AttributedCharacterIterator iterator, final int x, final int y) {
        proxy.drawString(iterator, x, y);
    }

    @Override
    public void drawString(final String str, final float x, final float y) {
        proxy.drawString(str, x, y);
    }

    @Override
    public void drawString(final String str, final int x, final int y) {
        proxy.drawString(str, x, y);
    }

    @Override
    public void fill(final Shape s) {
        proxy.fill(s);
    }

    @Override
    public void fillArc(final int x, final int y, final int width, final int height,
            final int startAngle, final int arcAngle) {
        proxy.fillArc(x, y, width, height, startAngle, arcAngle);
    }

    @Override
    public void fillOval(final int x, final int y, final int width, final int height) {
        proxy.fillOval(x, y, width, height);
    }

    @Override
    public void fillPolygon(final int[] xPoints, final int[] yPoints, final int nPoints) {
        proxy.fillPolygon(xPoints, yPoints, nPoints);
    }

    @Override
    public void fillRect(final int x, final int y, final int width, final int height) {
        proxy.fillRect(x, y, width, height);
    }

    @Override
    public void fillRoundRect(final int x, final int y, final int width, final int height,
            final int arcWidth, final int arcHeight) {
        proxy.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    /**
     * Rotate, scale, shear and translate change the wrapped object's transform, which every later
     * forwarded draw call then uses.
     */
    @Override
    public void rotate(final double theta) {
        proxy.rotate(theta);
    }

    @Override
    public void rotate(final double theta, final double x, final double y) {
        proxy.rotate(theta, x, y);
    }

    @Override
    public void scale(final double sx, final double sy) {
        proxy.scale(sx, sy);
    }

    /**
     * Like the bgcolor of drawImage, the background color goes straight to the wrapped object and
     * bypasses setColor.
     */
    @Override
    public void setBackground(final Color color) {
        proxy.setBackground(color);
    }

    /**
     * Clip shapes are taken in user space, under the transform current at the time they are set.
     */
    @Override
    public void setClip(final Shape clip) {
        proxy.setClip(clip);
    }

    @Override
    public void setClip(final int x, final int y, final int width, final int height) {
        proxy.setClip(x, y, width, height);
    }

    /**
     * Subclasses that change colors override this; Graphics2D treats a Color passed to setPaint as
     * the current color as well, so such a subclass overrides setPaint too, as
     * ColorMixerGraphics2D does.
     */
    @Override
    public void setColor(final Color c) {
        proxy.setColor(c);
    }

    @Override
    public void setComposite(final Composite comp) {
        proxy.setComposite(comp);
    }

    @Override
    public void setFont(final Font font) {
        proxy.setFont(font);
    }

    @Override
    public void setPaint(final Paint paint) {
        proxy.setPaint(paint);
    }

    @Override
    public void setPaintMode() {
        proxy.setPaintMode();
    }

    @Override
    public void setRenderingHint(final RenderingHints.Key hintKey, final Object hintValue) {
        // Hints go to the wrapped object and apply to its later drawing.
        proxy.setRenderingHint(hintKey, hintValue);
    }

    @Override
    public void setRenderingHints(final Map<?, ?> hints) {
        proxy.setRenderingHints(hints);
    }

    @Override
    public void setStroke(final Stroke s) {
        proxy.setStroke(s);
    }

    @Override
    public void setTransform(final AffineTransform tx) {
        proxy.setTransform(tx);
    }

    /**
     * The XOR alternation color reaches the wrapped object unchanged, not through setColor.
     */
    @Override
    public void setXORMode(final Color c1) {
        proxy.setXORMode(c1);
    }

    @Override
    public void shear(final double shx, final double shy) {
        proxy.shear(shx, shy);
    }

    /**
     * Composes tx with the current transform, while setTransform above replaces the transform
     * outright.
     */
    @Override
    public void transform(final AffineTransform tx) {
        proxy.transform(tx);
    }

    @Override
    public void translate(final double tx, final double ty) {
        proxy.translate(tx, ty);
    }

    /**
     * Both translate forms move the wrapped object's origin, and the move lasts until reset, as
     * the wrapper keeps no transform of its own.
     */
    @Override
    public void translate(final int x, final int y) {
        proxy.translate(x, y);
    }

}
