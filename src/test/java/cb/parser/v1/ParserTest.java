/*
 * Tests the scene-text Parser: one text using every registered tag is loaded as a frame list and
 * as a named object, whose classes, bounds, colors, strokes and animate flags are checked before
 * the street is drawn and sampled by pixel. Other tests cover slashes beside comments, error
 * positions, rejected values or types, and a missing texture.
 */
package cb.parser.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;

import org.junit.Test;

import cb.parser.v1.pimpl.TreeReader;
import net.sf.oblatec.games.cb.v1.objects.BezierCurves;
import net.sf.oblatec.games.cb.v1.objects.ColoredBox;
import net.sf.oblatec.games.cb.v1.objects.ColoredFloor;
import net.sf.oblatec.games.cb.v1.objects.ColoredPolygon;
import net.sf.oblatec.games.cb.v1.objects.ColoredPolyline;
import net.sf.oblatec.games.cb.v1.objects.ColoredSphere;
import net.sf.oblatec.games.cb.v1.objects.ColoredWall;
import net.sf.oblatec.games.cb.v1.objects.CompositePhysObject;
import net.sf.oblatec.games.cb.v1.objects.SimpleCompositePhysObject;
import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;

public class ParserTest {

	/**
	 * Prefix joined to each texture file name in TEXT.
	 */
	private static final String TEXTURES = "net/sf/oblatec/games/cb/v1/test/building-";

	/**
	 * Uses a variable, line and block comments, trailing commas, hex and named colors, several
	 * animate words and a nested stroke, under two keys: frames, a list, and street, one object.
	 */
	private static final String TEXT = ""
		+ "// every registered tag\n"
		+ "@accent: #FF8000;\n"
		+ "frames: [\n"
		+ "  (join) { position: [1, 2, 3]; objects: [\n"
		+ "    (c-sphere) { position: [10, 10, 10]; diameter: 4; color: @accent; animate: false; },\n"
		+ "    (curves) { points: [0, 0, 0, 1, 1, 1, 2, 2, 2, 9, 3, 6]; color: blue; animate: no;\n"
		+ "      stroke: (stroke) { width: 3; cap: round; join: bevel; }; },\n"
		+ "    (c-polygon) { points: [0, 0, 0, 10, 0, 0, 10, 0, 10]; color: white; fill: true; },\n"
		+ "    (c-lines) { points: [0, 0, 0, 5, 5, 5]; color: black; },\n"
		+ "  ]; },\n"
		+ "  /* the new tags */\n"
		+ "  (join) { position: [0, 0, 0]; objects: [\n"
		+ "    (c-box) { position: [0, 0, 0]; size: [10, 20, 30]; front: red; top: #00FF00; animate: false; },\n"
		+ "    (c-wall) { position: [5, 20, 0]; x-len: 40; z-len: 15; color: yellow; },\n"
		+ "    (c-floor) { position: [0, 0, -1]; x-len: 60; y-len: 25; color: gray; },\n"
		+ "  ]; },\n"
		+ "];\n"
		+ "street: (abs-join) { objects: [\n"
		+ "  (t-box) { position: [100, 0, 0]; front: '" + TEXTURES + "door-front.png';\n"
		+ "    top: '" + TEXTURES + "side-front.png'; },\n"
		+ "  (tc-box) { position: [200, 0, 0]; y-len: 50; front: '" + TEXTURES + "2windows-front.png';\n"
		+ "    top: dark_gray; },\n"
		+ "  (t-floor) { position: [300, 0, 0]; front: '" + TEXTURES + "topwindow-front.png'; },\n"
		+ "  (t-wall) { position: [400, 0, 0]; front: '" + TEXTURES + "windowdoor-front.png'; animate: off; },\n"
		+ "]; };\n";

	/**
	 * Formats bounds as position then size, so "5,20,0 40x0x15" sits at x 5, y 20, z 0 with zero
	 * size in y.
	 */
	private static void assertBounds(String expected, PhysObject po) {
		Bounds3D b = po.bounds;
		assertEquals(expected, b.position.x + "," + b.position.y + "," + b.position.z + " "
			+ b.size.xLen + "x" + b.size.yLen + "x" + b.size.zLen);
	}

	@Test
	public void loadsAnObjectForEveryRegisteredTag() throws IOException {
		PhysObject[] frames = new Parser(new StringReader(TEXT)).loadFrames();
		assertEquals(2, frames.length);

		CompositePhysObject old = (CompositePhysObject) frames[0];
		// Position 1,2,3 is the join's own; the size is what the parser computes from its parts.
		assertBounds("1,2,3 12x12x12", old);
		ColoredSphere sphere = (ColoredSphere) old.components[0];
		// @accent resolves to #FF8000, that is red 255, green 128, blue 0.
		assertEquals(new Color(255, 128, 0), sphere.color);
		assertEquals(4, sphere.diameter);
		assertFalse(sphere.isAnimate());
		BezierCurves curves = (BezierCurves) old.components[1];
		// Twelve numbers make four points, which form one curve.
		assertEquals(1, curves.curveCount);
		assertEquals(Color.BLUE, curves.color);
		assertEquals(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL), curves.stroke);
		// Size runs from the origin to the last point 9,3,6, the largest in each axis.
		assertBounds("0,0,0 9x3x6", curves);
		ColoredPolygon polygon = (ColoredPolygon) old.components[2];
		assertEquals(3, polygon.pointCount);
		assertEquals(Color.WHITE, polygon.color);
		assertTrue(polygon.fill);
		// No animate key is given, so animate defaults to true.
		assertTrue(polygon.isAnimate());
		ColoredPolyline lines = (ColoredPolyline) old.components[3];
		assertEquals(Color.BLACK, lines.color);
		assertBounds("0,0,0 5x5x5", lines);

		// Z size 31 spans the floor at -1 up to the box top at 30, x 60 and y 25 come from the
		// floor, and position stays the join's 0,0,0.
		CompositePhysObject added = (CompositePhysObject) frames[1];
		// the box, then the animated wall and floor beside it
		assertBounds("0,0,0 60x25x31", added);
		ColoredBox box = (ColoredBox) added.components[0];
		assertBounds("0,0,0 10x20x30", box);
		assertEquals(Color.RED, box.front);
		assertEquals(Color.GREEN, box.top);
		assertFalse(box.isAnimate());
		ColoredWall wall = (ColoredWall) added.components[1];
		assertBounds("5,20,0 40x0x15", wall);
		assertEquals(Color.YELLOW, wall.color);
		assertTrue(wall.isAnimate());
		ColoredFloor floor = (ColoredFloor) added.components[2];
		assertBounds("0,0,-1 60x25x0", floor);
		assertEquals(Color.GRAY, floor.top);

		SimpleCompositePhysObject street = new Parser(new StringReader(TEXT))
			.loadObject("street", SimpleCompositePhysObject.class);
		// t-box 80x200x200 (its top texture is 200 deep), tc-box 50 deep, t-floor flat, t-wall thin
		assertBounds("100,0,0 380x200x200", street);
		assertTrue(street.isAnimate());
		// seen from the front: the box fronts, the wall, and the floor not at all
		BufferedImage img = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		// X is shifted by 100, so world x 100 is image column 0, and z is drawn upward from row
		// 200 while y is ignored, as in a front view.
		street.draw(g, new ProjectToUserSpace() {
			public int projectX(int worldX) {
				return worldX - 100;
			}
			public int projectY(int worldY, int worldZ) {
				return 200 - worldZ;
			}
		});
		g.dispose();
		// Columns 40, 140, 240 and 340 are world x 140, 240, 340 and 440, inside the t-box,
		// tc-box, t-floor and t-wall in turn; column 240 keeps the black of a fresh TYPE_INT_RGB
		// image.
		assertEquals(new Color(100, 100, 130).getRGB(), img.getRGB(40, 100));
		assertEquals(new Color(140, 90, 70).getRGB(), img.getRGB(140, 100));
		assertEquals(0xFF000000, img.getRGB(240, 100));
		assertEquals(new Color(90, 120, 110).getRGB(), img.getRGB(340, 100));
	}

	@Test
	public void slashesInsideValuesAreNotComments() throws IOException {
		TreeParser tp = new TreeReader(new StringReader(
			"url: 'http://example.org/*x*/'; // a comment\npaths: [/a];")).createTreeParser();
		assertEquals("http://example.org/*x*/", tp.getString("url"));
		assertEquals("first", tp.getArray("paths").mapValue(0, Collections.singletonMap("/a", "first")));
	}

	@Test
	public void badSyntaxNamesItsLineAndPosition() {
		try {
			// The constructor already reads and checks the text, so the error is thrown here,
			// before any load call.
			new Parser(new StringReader("frames: [\n  (join) { position: [0, 0, 0] } ];"));
			fail("parsed bad syntax");
		} catch (IOException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("(line 2, position 33)"));
		}
	}

	@Test
	public void wrongValuesAreRejected() throws IOException {
		// One bad value each: an array for a number, an unknown color name, a two-number position,
		// a word for a length, and an animate word that is not accepted.
		String[] bad = {
			"x: (c-sphere) { position: [0, 0, 0]; diameter: [4]; color: red; animate: true; };",
			"x: (c-wall) { position: [0, 0, 0]; x-len: 1; z-len: 1; color: purple2; };",
			"x: (c-box) { position: [0, 0]; size: [1, 1, 1]; };",
			"x: (c-floor) { position: [0, 0, 0]; x-len: wide; y-len: 1; };",
			"x: (c-wall) { position: [0, 0, 0]; x-len: 1; z-len: 1; animate: maybe; };",
		};
		for (String text : bad) {
			try {
				new Parser(new StringReader(text)).loadObject("x", PhysObject.class);
				fail("loaded " + text);
			} catch (IllegalArgumentException expected) {
				// rejected
			}
		}
		// Well-formed text is still rejected when the object is not of the class asked for.
		try {
			new Parser(new StringReader("x: (c-wall) { position: [0, 0, 0]; x-len: 1; z-len: 1; };"))
				.loadObject("x", ColoredBox.class);
			fail("a wall loaded as a box");
		} catch (IllegalArgumentException expected) {
			// rejected
		}
	}

	@Test
	public void aMissingTextureFails() throws IOException {
		try {
			// A missing texture fails with IllegalStateException, not the IllegalArgumentException
			// of a bad value, and its message names the path.
			new Parser(new StringReader("x: (t-wall) { position: [0, 0, 0]; front: 'no/such.png'; };"))
				.loadObject("x", PhysObject.class);
			fail("loaded a missing texture");
		} catch (IllegalStateException expected) {
			assertTrue(expected.getMessage().contains("no/such.png"));
		}
	}

}
