/*
 * Creates BufferedImages in one ColorModel given at construction and loads resources through a
 * classloader fixed in the constructor. Blank, transparent and loaded images all use that model:
 * loadTexture decodes a resource with ImageIO and redraws it onto a createImage result. The nested
 * observer lets loadTexture block until width and height arrive when the decoded image does not
 * report them yet. The transparent colour is converted to the model's colour space once, and
 * createTransparentImage writes those components band by band.
 */
package net.sf.oblatec.game.world.v1.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.WritableRaster;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.imageio.ImageIO;

/**
 * basic image factory for creating images suitable for a Graphics context. 
 */
public class ImageFactory {

    /**
     * Empty property table shared by every image created here; nothing in this class adds entries.
     */
    private static final Hashtable<String, Object> BUFFERIMAGE_PROPERTIES = new Hashtable<String, Object>();

    private final ColorModel model;

    private static final Color TRANSPARENT = new Color(0, true);

    /**
     * Components of TRANSPARENT in the model's colour space, as returned by getColorComponents,
     * which leaves out alpha.
     */
    private final float[] transparentComponents;

    private final ClassLoader loader;

    /**
     * construct with model and classloader. If no classloader is given, the 
     * context, class or system classloader is used, in that order. 
     */
    public ImageFactory(final ColorModel colorModel, ClassLoader classLoader) {
        // An explicit loader always wins; otherwise the first non-null of the context loader, this
        // class's loader and the system loader is kept.
        if (classLoader == null) {
            ClassLoader fallback = Thread.currentThread().getContextClassLoader();
            if (fallback == null) {
                ClassLoader ownLoader = ImageFactory.class.getClassLoader();
                if (ownLoader == null) {
                    ownLoader = ClassLoader.getSystemClassLoader();
                }
                fallback = ownLoader;
            }
            classLoader = fallback;
        }
        this.loader = classLoader;
        this.model = colorModel;
        // Passing null as the result array makes getColorComponents allocate one sized to this
        // colour space.
        ColorSpace cs = this.model.getColorSpace();
        transparentComponents = TRANSPARENT.getColorComponents(cs, //
            null/* result */
            );
    }

    /**
     * create a compatible image
     */
    public BufferedImage createImage(final int width, final int height) {
        // The model builds the raster, so its band layout matches the model; true declares the
        // raster's alpha premultiplied.
        WritableRaster raster = this.model.createCompatibleWritableRaster(width, height);
        return new BufferedImage(model, //
            raster, //
            true, //
            BUFFERIMAGE_PROPERTIES//
        );
    }

    /**
     * create a compatible image that is all transparent in one step. 
     */
    public BufferedImage createTransparentImage(final int width, final int height) {
        WritableRaster raster = this.model.createCompatibleWritableRaster(width, height);
        // One width*height array is reused for each band, refilled with that band's component
        // before being written over the whole raster; a 10x10 image needs 100 floats.
        float[] band = new float[width*height];
        for (int bandIndex = 0; bandIndex<transparentComponents.length; bandIndex++) {
            Arrays.fill(band, transparentComponents[bandIndex]);
            raster.setSamples(0, 0, width, height, bandIndex, band);
        }
        return new BufferedImage(model, //
            raster, //
            true, //
            BUFFERIMAGE_PROPERTIES //
        );
    }

    /**
     * load a resource as an image. 
     */
    public BufferedImage loadTexture(final String resourceLocation) {
        BufferedImage ret = null;
        // A missing resource throws, while a read failure or an unsupported format returns null.
        InputStream data = loadResourceAsStream(resourceLocation);
        if (data == null) {
            throw new IllegalStateException("could not find texture " + resourceLocation);
        }
        BufferedImage raw;
        try (data) {
            raw = ImageIO.read(data);
        }
        catch (IOException ex) {
            return null;
        }
        // No reader for the resource's format gives null, as a read failure does.
        if (raw == null) {
            return null;
        }
        // copy the raw image
        MyImageObserver mio = new MyImageObserver();
        // These return -1 while the image does not yet know its size; the observer receives it
        // later through imageUpdate.
        int width = raw.getWidth(mio);
        int height = raw.getHeight(mio);
        try {
            // Only a negative size waits; an interrupt while waiting gives up and returns null.
            if (width<0) {
                width = mio.getWidth();
            }
            if (height<0) {
                height = mio.getHeight();
            }
        }
        catch (InterruptedException ex) {
            return null;
        }
        ret = createImage(width, height);
        Graphics2D g = ret.createGraphics();
    	g.drawImage(raw, //
    	        0, //
    	        0, //
    	        mio//
    	);
    	g.dispose();
        return ret;
    }

    /**
     * load a resource using the same classloader that was used to construct 
     * this factory. 
     */
    public InputStream loadResourceAsStream(final String resourceLocation) {
        return loader.getResourceAsStream(resourceLocation);
    }

    /**
     * convenience method that streams a resource in as a byte array. 
     */
    public byte[] loadResourceAsBytes(final String resourceLocation) {
        // A missing resource and an I/O error both give null, so callers cannot tell them apart.
        InputStream is = loadResourceAsStream(resourceLocation);
        if (is != null) {
            try (is) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reading stops at the -1 end-of-stream result; a 10000-byte resource needs at
                // least three data reads, such as 4096, 4096 and 1808.
                int len = is.read(buffer, 0, buffer.length);
                while (len>0) {
                    baos.write(buffer, 0, len);
                    len = is.read(buffer, 0, buffer.length);
                }
                return baos.toByteArray();
            }
            catch (IOException ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Stores width and height as imageUpdate reports them, starting at -1 for unknown, and lets a
     * thread wait for each dimension on its own condition.
     */
    static class MyImageObserver
    	implements ImageObserver {

        private final Condition widthAvailable;
        private final Condition heightAvailable;

        private int width;
        private int height;
        private final Lock lock;

        MyImageObserver() {
            width = -1;
            height = -1;
            lock = new ReentrantLock();
            widthAvailable = lock.newCondition();
            heightAvailable = lock.newCondition();
        }

        /**
         * await releases the lock while waiting, so imageUpdate can take it, store the height and
         * signal.
         */
        public int getHeight() throws InterruptedException {
            lock.lock();
            while (height<0) {
                heightAvailable.await();
            }
            lock.unlock();
            return height;
        }

        public int getWidth() throws InterruptedException {
            lock.lock();
            while (width<0) {
                widthAvailable.await();
            }
            lock.unlock();
            return width;
        }

        @Override
        public boolean imageUpdate(Image img, int infoflags, int x, int y, int w, int h) {
            // Each dimension is set and signalled only when its flag is present, so a call
            // carrying just WIDTH leaves height unknown.
            if ((infoflags&ImageObserver.WIDTH)!=0) {
                lock.lock();
                try {
                    width = w;
                    widthAvailable.signalAll();
                }
                finally {
                    lock.unlock();
                }
            }
            if ((infoflags&ImageObserver.HEIGHT)!=0) {
                lock.lock();
                try {
                    height = h;
                    heightAvailable.signalAll();
                }
                finally {
                    lock.unlock();
                }
            }
            return (width>=0) && (height>=0);
        }

    }

}
