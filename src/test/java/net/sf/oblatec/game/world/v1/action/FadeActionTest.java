/*
 * Checks FadeAction both as an action that steps a value from start towards end by its velocity
 * and as a colour mixer, and checks that ColorMixerGraphics2D passes drawn colours through that
 * mixer.
 */
package net.sf.oblatec.game.world.v1.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

import net.sf.oblatec.game.world.v1.util.ColorMixerGraphics2D;

public class FadeActionTest {

	@Test
	public void fadeStepsByItsVelocityAndStopsAtTheEnd() {
		FadeAction up = new FadeAction(0f, 1f, 0.3f);
		assertTrue(up.perform(null));
		// After one step the value is 0.3; 0.3 of 255 is 76.5, and the expected alpha is 77.
		assertEquals(77, up.mixColor(Color.RED).getAlpha());
		assertTrue(up.perform(null));
		assertTrue(up.perform(null));
		// 1.2 is past the end: clamped to 1 and done
		assertFalse(up.perform(null));
		assertEquals(255, up.mixColor(Color.RED).getAlpha());

		FadeAction down = new FadeAction(1f, 0f, -0.5f);
		assertTrue(down.perform(null));
		// landing on the end exactly takes one more call to finish
		assertTrue(down.perform(null));
		assertFalse(down.perform(null));
		assertEquals(0, down.mixColor(Color.RED).getAlpha());

		// Start equal to end finishes on the first call.
		assertFalse(new FadeAction(0.5f, 0.5f, 0.1f).perform(null));
	}

	@Test
	public void colorMixerGraphicsMixesColorsButNotOtherPaints() {
		FadeAction half = new FadeAction(0.5f, 0.5f, 0f);
		Color mixed = half.mixColor(new Color(255, 0, 0, 128));
		assertEquals(255, mixed.getRed());
		// The colour's own alpha 128 times 0.5 gives 64, while red stays 255.
		assertEquals(64, mixed.getAlpha());

		BufferedImage img = new BufferedImage(3, 1, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = new ColorMixerGraphics2D(img.createGraphics(), half);
		g.setColor(Color.RED);
		g.fillRect(0, 0, 1, 1);
		g.setPaint(Color.BLUE);
		g.fillRect(1, 0, 1, 1);
		g.setPaint(new GradientPaint(0, 0, Color.GREEN, 10, 0, Color.GREEN));
		g.fillRect(2, 0, 1, 1);
		g.dispose();
		// Red mixed at 0.5 gives alpha 127.5, so the delta lets the alpha byte land one step
		// either way.
		assertEquals(0x80FF0000, img.getRGB(0, 0), 0x01000000);
		assertEquals(0x800000FF, img.getRGB(1, 0), 0x01000000);
		// A paint that is not a Color is drawn unmixed and fully opaque.
		assertEquals(Color.GREEN.getRGB(), img.getRGB(2, 0));
	}

}
