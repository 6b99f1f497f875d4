/*
 * Assembles a demonstration scene. addBasicBackground fills a SceneObjects with ground strips,
 * boxes, windowed walls and building fronts. addBasicActors adds actor objects, including a
 * character built by createCharacter. createParallaxBackground nests two backdrop layers, and
 * loadWalker builds an animated object from frames parsed out of a resource. Textures and the
 * animation file all come from the given ImageFactory.
 */
package net.sf.oblatec.games.cb.v1.test;

import cb.parser.v1.Parser;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import net.sf.oblatec.game.world.v1.util.ImageFactory;
import net.sf.oblatec.games.cb.v1.objects.AnimatedPhysObject;
import net.sf.oblatec.games.cb.v1.objects.BezierCurves;
import net.sf.oblatec.games.cb.v1.objects.ColoredBox;
import net.sf.oblatec.games.cb.v1.objects.ColoredFloor;
import net.sf.oblatec.games.cb.v1.objects.ColoredPolygon;
import net.sf.oblatec.games.cb.v1.objects.ColoredPolyline;
import net.sf.oblatec.games.cb.v1.objects.ColoredSphere;
import net.sf.oblatec.games.cb.v1.objects.ColoredWall;
import net.sf.oblatec.games.cb.v1.objects.CompositePhysObject;
import net.sf.oblatec.games.cb.v1.objects.FloorColorBackdrop;
import net.sf.oblatec.games.cb.v1.objects.ParallaxCompositeWallBackdrop;
import net.sf.oblatec.games.cb.v1.objects.SimpleCompositePhysObject;
import net.sf.oblatec.games.cb.v1.objects.TexturedFrontColoredTopBox;
import net.sf.oblatec.games.cb.v1.objects.TexturedWall;
import net.sf.oblatec.games.cb.v1.scene.Backdrop;
import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.Dimension3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.SceneObjects;
import net.sf.oblatec.games.cb.v1.scene.SceneUserSpace;

public class BasicObjects {

	public static void addBasicBackground(SceneObjects objects, ImageFactory imgFactory) {
		// Two floor-and-wall pairs start at x 0 and x 1200, both at z -1, so SceneView files them
		// in a separate z bucket from the z 0 objects; the walls start at y Y_WIDTH, the screen
		// height.
		objects.backgroundObjectAdded(new ColoredFloor(
			new Point3D(0, 0, -1), 1200, SceneUserSpace.Y_WIDTH,
			Color.GREEN, false));
		objects.backgroundObjectAdded(new ColoredWall(
			new Point3D(0, SceneUserSpace.Y_WIDTH, -1), 1200, 30, new Color(0, 128, 0),
			false));
		objects.backgroundObjectAdded(new ColoredFloor(
			new Point3D(1200, 0, -1), 1200, SceneUserSpace.Y_WIDTH,
			Color.ORANGE, false));
		objects.backgroundObjectAdded(new ColoredWall(
			new Point3D(1200, SceneUserSpace.Y_WIDTH, -1), 1200, 30, new Color(32, 64, 64), false));
		objects.backgroundObjectAdded(new ColoredWall(
			new Point3D(10, 330, 0), 250, 30, Color.PINK, false));
		// The boxes along y 300 start at x 0, 40, 80 and 120 with x sizes of 30 or 32, which
		// leaves gaps of 10, 8 and 10 units between them.
		objects.backgroundObjectAdded(new ColoredBox(new Bounds3D(
			new Point3D(0, 300, 0),
			new Dimension3D(30, 30, 90)),
			Color.RED, Color.CYAN, false));
		// The window walls share the box's y of 300 and start inside its x span 40..72 and z span
		// 0..82, forming a 2 by 2 grid at x 45, 57 and z 52, 67.
		objects.backgroundObjectAdded(new SimpleCompositePhysObject(new PhysObject[] {
			new ColoredBox(new Bounds3D(
			new Point3D(40, 300, 0),
			new Dimension3D(32, 30, 82)),
			Color.LIGHT_GRAY, Color.DARK_GRAY, false),
			new ColoredWall(new Point3D(45, 300, 67),10, 10,Color.YELLOW,false),
			new ColoredWall(new Point3D(57, 300, 67),10, 10,Color.YELLOW,false),
			new ColoredWall(new Point3D(45, 300, 52),10, 10,Color.YELLOW,false),
			new ColoredWall(new Point3D(57, 300, 52),10, 10,Color.YELLOW,false),
		}));

		objects.backgroundObjectAdded(new ColoredBox(new Bounds3D(
			new Point3D(80, 300, 0),
			new Dimension3D(30, 30, 40)),
			Color.RED, Color.BLUE, false));
		objects.backgroundObjectAdded(new ColoredBox(new Bounds3D(
			new Point3D(120, 300, 0),
			new Dimension3D(30, 30, 120)),
			Color.RED, Color.CYAN, false));
		// There are sixteen white windows at x 160, 173, 210 and 223 paired with z 137, 150, 167
		// and 180, all starting inside the box's x span 150..240 and z span 0..200.
		objects.backgroundObjectAdded(new SimpleCompositePhysObject(new PhysObject[] {
			new ColoredBox(new Bounds3D(
			new Point3D(150, 250, 0),
			new Dimension3D(90, 100, 200)),
			Color.MAGENTA, Color.YELLOW, false),
			new ColoredWall(new Point3D(160, 250, 180),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(173, 250, 180),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(160, 250, 167),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(173, 250, 167),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(210, 250, 180),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(223, 250, 180),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(210, 250, 167),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(223, 250, 167),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(160, 250, 150),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(173, 250, 150),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(160, 250, 137),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(173, 250, 137),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(210, 250, 150),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(223, 250, 150),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(210, 250, 137),10, 10,Color.WHITE,false),
			new ColoredWall(new Point3D(223, 250, 137),10, 10,Color.WHITE,false),
		}));

		// This is a separate z 0 object at y 240, ten units before the large box's y of 250.
		objects.backgroundObjectAdded(new ColoredBox(new Bounds3D(
			new Point3D(160, 240, 0),
			new Dimension3D(10, 10, 40)),
			Color.BLACK, Color.YELLOW, false));

		// Four textured fronts sit 80 units apart from x 350 to 590 at y 120, z 0; the two end
		// pieces reuse one side texture, and the small box at z 200 belongs to the same composite.
		objects.backgroundObjectAdded(new SimpleCompositePhysObject(new PhysObject[] {
			new TexturedFrontColoredTopBox(new Point3D(350, 120, 0),
				50, imgFactory.loadTexture("net/sf/oblatec/games/cb/v1/test/building-side-front.png"), Color.DARK_GRAY, false),
			new TexturedFrontColoredTopBox(new Point3D(430, 120, 0),
				50, imgFactory.loadTexture("net/sf/oblatec/games/cb/v1/test/building-2windows-front.png"), Color.DARK_GRAY, false),
			new TexturedFrontColoredTopBox(new Point3D(510, 120, 0),
				50, imgFactory.loadTexture("net/sf/oblatec/games/cb/v1/test/building-door-front.png"), Color.DARK_GRAY, false),
			new TexturedFrontColoredTopBox(new Point3D(590, 120, 0),
				50, imgFactory.loadTexture("net/sf/oblatec/games/cb/v1/test/building-side-front.png"), Color.DARK_GRAY, false),
			new ColoredBox(new Bounds3D(
				new Point3D(450, 130, 200),
				new Dimension3D(10, 10, 5)),
				Color.LIGHT_GRAY, Color.DARK_GRAY, false),
		}));

		final Color frontBrown = new Color(126, 64, 32);
		final Color pillarBrown = new Color(110, 54, 22);
		final Color frontTrim = new Color(126, 0, 0);
		// The polygon array holds four x, y, z points, matching its count argument of 4, and z
		// falls from 75 to 60 as x goes from 1240 to 1270.
		objects.backgroundObjectAdded(new SimpleCompositePhysObject(new PhysObject[] {
			new ColoredPolygon(new int[] {
				1240, 350, 75,
				1240, 375, 75,
				1270, 375, 60,
				1270, 350, 60
				}, 4, null, new Color(96, 32, 16), null, true, false),
			new ColoredWall(new Point3D(1210, 300, 0), 200, 70, frontBrown, false),
			// add some windows
			new ColoredWall(new Point3D(1230, 300, 30), 40, 30, Color.BLACK, false),
			new ColoredWall(new Point3D(1310, 300, 0), 40, 60, Color.BLACK, false),
		}));
		// The pillars at x 1215 and 1395 lie inside the front wall's start x of 1210 plus its
		// first size of 200; the trim box below sits at z 70, the same as the second size passed
		// to the front wall and the pillars.
		objects.backgroundObjectAdded(new ColoredWall(new Point3D(1215,110,0), 10,70, pillarBrown, false));
		objects.backgroundObjectAdded(new ColoredWall(new Point3D(1395,110,0), 10,70, pillarBrown, false));
		objects.backgroundObjectAdded(
			new ColoredBox(new Bounds3D(
				new Point3D(1210, 100, 70),
				new Dimension3D(200, 250, 10)),
				frontTrim, Color.DARK_GRAY, false));
	}

	public static void addBasicActors(SceneObjects objects, ImageFactory imgFactory) {
		// Every actor part here passes true as its last boolean, while every background part in
		// this class passes false.
		objects.actorObjectAdded(new ColoredSphere(
			new Point3D(80, 40, 40), 40, Color.WHITE, true));

		// The sphere's point x 55, y 253 lies near the middle of the box's x span 50..60 and y
		// span 240..265, and its z of 35 is above the box's top at 30.
		objects.actorObjectAdded(new SimpleCompositePhysObject(new PhysObject[] {
			new ColoredBox(new Bounds3D(
				new Point3D(50, 240, 0),
				new Dimension3D(10, 25, 30)),
				new Color(0, 128, 255), new Color(32, 160, 255), true),
			new ColoredSphere(
				new Point3D(55, 253, 35), 10, Color.ORANGE, true)
		}));
	
		objects.actorObjectAdded(createCharacter(new Point3D(300, 100, 0)));
	}
	public static CompositePhysObject createCharacter(Point3D pos) {
		// One 2.5-unit stroke is shared by all the outlined parts of the character.
		Stroke lineCharStroke = new BasicStroke(2.5f);
		// The triangle corners 14,14,45 and 24,24,45 are also the polyline's ends and the starting
		// points of the last two curves, and its third corner 20,20,28 is the nose's middle point.
		// The curve point counts fit chained cubic segments: 4 points for one segment and 7 for
		// two.
		return new CompositePhysObject(pos, new PhysObject[] {
			// the eye
			new ColoredSphere(new Point3D(21, 20, 54), 8, Color.MAGENTA, true),
			// binky's triangles:
			new ColoredPolygon(new int[] {
				14, 14, 45,
				24, 24, 45,
				20, 20, 28,
			}, 3, null, Color.RED, lineCharStroke, true, true),
			// binky's lines: 14,14,45 | 24,24,45
			new ColoredPolyline(new int[] {
				14, 14, 45,
				24, 24, 45,
			}, 2, null, Color.MAGENTA, lineCharStroke, true),

			// the nose
			new BezierCurves(new int[] {
				13, 13, 0,
				22, 14, 4,
				18, 16, 24,
				20, 20, 28,
				22, 24, 24,
				28, 26, 4,
				27, 27, 0,
			}, 2, lineCharStroke, Color.MAGENTA, true),

			// curve starting at 14,14,45
			new BezierCurves(new int[] {
				14, 14, 45,
				8, 13, 28,
				10, 13, 28,
				12, 12, 24,
			}, 1, lineCharStroke, Color.MAGENTA, true),

			// curve starting at 24,24,45
			new BezierCurves(new int[] {
				24, 24, 45,
				24, 24, 40,
				27, 27, 28,
				28, 27, 24,
			}, 1, lineCharStroke, Color.MAGENTA, true),
		});
	}


	public static Backdrop createParallaxBackground(ImageFactory imgFactory) {
		// There are two nested layers: the outer one holds a textured front at y Y_WIDTH and a
		// thin box 10 units deeper, and the inner one sits at y Y_WIDTH + 650 with a black floor
		// backdrop. The inner layer's three side walls sit at z -125, -322 and -520, about 197
		// units apart, below its top front at z 70.
		return new ParallaxCompositeWallBackdrop(
			new PhysObject[] {
				// add the base image.
				new TexturedFrontColoredTopBox(new Point3D(100, SceneUserSpace.Y_WIDTH, 10),
					30, imgFactory.loadTexture("net/sf/oblatec/games/cb/v1/test/building-windowdoor-front.png"), Color.BLUE, false),
				new ColoredBox(new Bounds3D(
					new Point3D(140, SceneUserSpace.Y_WIDTH + 10, 210),
					new Dimension3D(2, 10, 40)),
					Color.DARK_GRAY, Color.BLUE, false),
			},
			// the second layer
			new ParallaxCompositeWallBackdrop(new PhysObject[] {
				// add the back bottom-most image.
				new TexturedFrontColoredTopBox(new Point3D(400, SceneUserSpace.Y_WIDTH + 650, 70),
					30, imgFactory.loadTexture("net/sf/oblatec/games/cb/v1/test/building-topwindow-front.png"), Color.BLUE, false),
				// add floors
				new TexturedWall(new Point3D(400, SceneUserSpace.Y_WIDTH + 650, -645 + 520),
					imgFactory.loadTexture("net/sf/oblatec/games/cb/v1/test/building-side-front.png"), false),
				new TexturedWall(new Point3D(400, SceneUserSpace.Y_WIDTH + 650, -645 + 323),
					imgFactory.loadTexture("net/sf/oblatec/games/cb/v1/test/building-side-front.png"), false),
				new TexturedWall(new Point3D(400, SceneUserSpace.Y_WIDTH + 650, -645 + 125),
					imgFactory.loadTexture("net/sf/oblatec/games/cb/v1/test/building-side-front.png"), false),
				new ColoredBox(new Bounds3D(
					new Point3D(440, SceneUserSpace.Y_WIDTH + 660, 270),
					new Dimension3D(2, 10, 40)),
					Color.DARK_GRAY, Color.BLUE, false),
			},
			new FloorColorBackdrop(Color.BLACK, -2),
			2184),
			6553);
	}

	public static AnimatedPhysObject loadWalker(Point3D pos, ImageFactory imgFactory) {
		// The stream is decoded with the platform default charset, since InputStreamReader is
		// given none.
		InputStream stream = imgFactory.loadResourceAsStream("figure-walk.animation");
		Reader reader = new InputStreamReader(stream);
		Parser parser;
		// The reader closes when this block ends, so loadFrames below can use only what the Parser
		// constructor has already read; an IOException from the constructor or from closing
		// becomes an unchecked IllegalStateException.
		try (reader) {
			parser = new Parser(reader);
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
		PhysObject[] frames = parser.loadFrames();
		return new AnimatedPhysObject(pos, frames);
	}
}
