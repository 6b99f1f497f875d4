/*
 * Checks DefaultWorldRenderer with actors whose Box renderers fill fixed rectangles in distinct
 * colours: drawing in z order, scaling and centring into the window, translating window points
 * back to world coordinates, hit testing, skipping actors outside the visible area, and passing
 * render exceptions to World.errorFound.
 */
package net.sf.oblatec.game.world.v1.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.ActorRenderer;
import net.sf.oblatec.game.world.v1.World;

public class DefaultWorldRendererTest {

	/** Fills its area with its colour. */
	static class Box implements ActorRenderer {
		final Rectangle area;
		final Color color;

		Box(Rectangle area, Color color) {
			this.area = area;
			this.color = color;
		}

		public boolean containsPoint(Actor a, Point2D p) {
			return area.contains(p);
		}

		public Rectangle getVisibleArea(Actor a) {
			return area;
		}

		public void render(Actor a, Graphics2D g) {
			g.setColor(color);
			g.fill(area);
		}
	}

	/**
	 * Names come from the z order, so the two z 3 actors share a name.
	 */
	private static Actor add(World world, int zOrder, Rectangle area, Color color) {
		Actor actor = new Actor("z" + zOrder);
		actor.setZOrder(zOrder);
		actor.setRenderer(new Box(area, color));
		world.addActor(actor);
		return actor;
	}

	@Test
	public void drawsInZOrderScaledIntoTheWindowAndFindsActorsAtPoints() {
		World world = new World();
		Actor front = add(world, 5, new Rectangle(100, 100, 50, 50), Color.RED);
		Actor back = add(world, -1, new Rectangle(0, 0, 640, 480), Color.BLUE);
		add(world, 3, new Rectangle(100, 100, 100, 100), Color.GREEN);
		Actor twin = add(world, 3, new Rectangle(400, 300, 20, 20), Color.YELLOW);
		DefaultWorldRenderer renderer = new DefaultWorldRenderer(world);

		// 1280x720: scale 1.5, centred 160 pixels from the left
		renderer.windowChangedSize(new Dimension(1280, 720));
		BufferedImage img = new BufferedImage(1280, 720, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		renderer.render(null, g);
		g.dispose();
		// Window x is 160 plus 1.5 times world x. (110,110) lies in both the red z 5 box and the
		// green z 3 box, and red is expected, so higher z is drawn over lower.
		assertEquals(Color.RED.getRGB(), img.getRGB(160 + 110 * 3 / 2, 110 * 3 / 2));
		assertEquals(Color.GREEN.getRGB(), img.getRGB(160 + 180 * 3 / 2, 180 * 3 / 2));
		assertEquals(Color.BLUE.getRGB(), img.getRGB(160 + 300 * 3 / 2, 300 * 3 / 2));
		assertEquals(Color.YELLOW.getRGB(), img.getRGB(160 + 410 * 3 / 2, 310 * 3 / 2));
		// Columns 150 and 1130 lie outside 160..1120, the 960 pixel wide scaled area, and stay
		// black.
		assertEquals(0, img.getRGB(150, 360) & 0xFFFFFF);
		assertEquals(0, img.getRGB(1130, 360) & 0xFFFFFF);

		// (340 - 160) / 1.5 = 120 and 150 / 1.5 = 100.
		Point2D p = renderer.translateToWorld(new Point(160 + 180, 150));
		assertEquals(120.0, p.getX(), 1e-9);
		assertEquals(100.0, p.getY(), 1e-9);

		// These points are taken as world coordinates: (120,120) as a window point would be in the
		// left margin. The highest z actor containing the point is returned, and (700,20) lies
		// past the back box's 640 width, so no actor.
		assertSame(front, renderer.getActorAtPoint(new Point(120, 120)));
		assertSame(back, renderer.getActorAtPoint(new Point(600, 20)));
		assertSame(twin, renderer.getActorAtPoint(new Point(410, 310)));
		assertNull(renderer.getActorAtPoint(new Point(700, 20)));
	}

	@Test
	public void skipsActorsOutOfSightAndReportsRenderErrorsToTheWorld() {
		final List<Throwable> errors = new ArrayList<Throwable>();
		World world = new World() {
			public void errorFound(Throwable t) {
				errors.add(t);
			}
		};
		// Replaces the Box that add installed. Had this out-of-sight actor been rendered, its
		// AssertionError would either escape or appear in errors as a second entry.
		add(world, 1, new Rectangle(700, 0, 10, 10), Color.RED).setRenderer(new Box(
			new Rectangle(700, 0, 10, 10), null) {
			public void render(Actor a, Graphics2D g) {
				throw new AssertionError("rendered out of sight");
			}
		});
		add(world, 2, new Rectangle(0, 0, 10, 10), Color.RED).setRenderer(new Box(
			new Rectangle(0, 0, 10, 10), null) {
			public void render(Actor a, Graphics2D g) {
				throw new IllegalStateException("broken");
			}
		});
		BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		new DefaultWorldRenderer(world).render(null, img.createGraphics());
		assertEquals(1, errors.size());
		assertEquals("broken", errors.get(0).getMessage());
	}

}
