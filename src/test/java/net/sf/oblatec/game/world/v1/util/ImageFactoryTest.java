/*
 * Checks ImageFactory's image creation on the default RGB colour model and its class path loading:
 * textures load as decoded images, missing plain resources give null, and a missing texture throws
 * an IllegalStateException naming the path.
 */
package net.sf.oblatec.game.world.v1.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ImageFactoryTest {

	private final ColorModel model = ColorModel.getRGBdefault();
	private final ImageFactory factory = new ImageFactory(model, null);

	@Test
	public void createsPlainAndTransparentImagesOnItsColorModel() {
		BufferedImage plain = factory.createImage(30, 20);
		assertEquals(30, plain.getWidth());
		assertEquals(20, plain.getHeight());

		BufferedImage clear = factory.createTransparentImage(30, 20);
		for (int x = 0; x < 30; x++) {
			for (int y = 0; y < 20; y++) {
				// getRGB 0 is alpha 0 with black, so every pixel starts fully transparent.
				assertEquals(0, clear.getRGB(x, y));
			}
		}
	}

	@Test
	public void loadsTexturesAndResourcesFromTheClassPath() {
		// The size and one known pixel check that the PNG is decoded, not merely found.
		BufferedImage texture = factory.loadTexture("net/sf/oblatec/games/cb/v1/test/building-side-front.png");
		assertEquals(80, texture.getWidth());
		assertEquals(200, texture.getHeight());
		assertEquals(0xFF786E64, texture.getRGB(40, 100));

		String text = new String(factory.loadResourceAsBytes("figure-walk.animation"), StandardCharsets.UTF_8);
		assertTrue(text.contains("frames:"));
		// Both plain loaders give null for a missing resource, unlike loadTexture below.
		assertNull(factory.loadResourceAsBytes("no-such-resource"));
		assertNull(factory.loadResourceAsStream("no-such-resource"));
		try {
			factory.loadTexture("no-such-texture.png");
			throw new AssertionError("missing texture loaded");
		} catch (IllegalStateException expected) {
			assertTrue(expected.getMessage().contains("no-such-texture.png"));
		}
	}

}
