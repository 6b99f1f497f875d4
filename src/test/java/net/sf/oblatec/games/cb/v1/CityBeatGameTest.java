/*
 * Drives the CityBeat game as a player would: setUp builds the world through GameInitializer with
 * the single Test3StateFactory, then tests press and release arrow keys through the buffer's first
 * key listener, call World.tick directly, and read the view, the scene objects and rendered
 * 640x480 images. The state under test lives in PlayerData: view.worldUserSpace holds the scroll
 * range and tilt, and view.worldObjects holds the x ordered actor and background arrays. Helpers
 * at the end render a world and measure the painted columns of one object.
 */
package net.sf.oblatec.games.cb.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import org.junit.Before;
import org.junit.Test;

import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.World;
import net.sf.oblatec.game.world.v1.impl.DefaultWorldRenderer;
import net.sf.oblatec.game.world.v1.renderer.DelegatingGraphics2DRenderer;
import net.sf.oblatec.game.world.v1.state.State;
import net.sf.oblatec.games.cb.v1.game.PlayerData;
import net.sf.oblatec.games.cb.v1.objects.AnimatedPhysObject;
import net.sf.oblatec.games.cb.v1.objects.ColoredBox;
import net.sf.oblatec.games.cb.v1.objects.CompositePhysObject;
import net.sf.oblatec.games.cb.v1.scene.Bounds3D;
import net.sf.oblatec.games.cb.v1.scene.Dimension3D;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.ProjectToUserSpace;
import net.sf.oblatec.games.cb.v1.scene.SceneActor;
import net.sf.oblatec.games.cb.v1.scene.SceneObjects;
import net.sf.oblatec.games.cb.v1.scene.SceneUserSpace;

/**
 * The game as CityBeatGame.setupWorld builds it: world ticks, key events through the buffer's key
 * listener, and renders through DefaultWorldRenderer.
 */
public class CityBeatGameTest {

	/**
	 * Rebuilt by setUp before each test, so no test sees another's scrolling or ticks.
	 */
	private CityBeatGame game;
	private PlayerData data;
	private SceneUserSpace view;

	/** The body of CityBeatGame.setupWorld, keeping the PlayerData it builds. */
	@Before
	public void setUp() {
		game = new CityBeatGame();
		data = new PlayerData(game.getWorld(), game.getBuffer());
		GameInitializer.initializeGameStates(game.getWorld(), data,
				new StateFactory[] { new Test3StateFactory() });
		view = data.view.worldUserSpace;
	}

	@Test
	public void startShowsTheSceneAfterSetupWorld() {
		// setupWorld prints to System.out; the stream is swapped in and restored in finally so a
		// failure cannot leave the capture in place for later tests.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		CityBeatGame fresh = new CityBeatGame();
		System.setOut(new PrintStream(printed, true));
		try {
			fresh.setupWorld();
		} finally {
			System.setOut(out);
		}
		assertEquals("SetupWorld" + System.lineSeparator() + "Starting game" + System.lineSeparator(),
				printed.toString());
		// the state and the three actors its activation added
		assertEquals(4, fresh.getWorld().getActors().size());
		BufferedImage shot = render(fresh.getWorld());
		// the red box at x 0..30, 90 high, and the night sky above the street
		assertEquals(Color.RED.getRGB(), shot.getRGB(5, 400));
		// Column 600 row 240 is above the street, so it shows the black sky; the tilt test reads
		// the same pixel.
		assertEquals(Color.BLACK.getRGB(), shot.getRGB(600, 240));
	}

	@Test
	public void rightArrowScrollsAndEasesOutAfterRelease() {
		press(KeyEvent.VK_RIGHT);
		tick(10);
		// the velocity grows by 2 a tick: 2 + 4 + ... + 20
		assertEquals(110, view.vMinX);
		release(KeyEvent.VK_RIGHT);
		tick(1);
		// The first tick after release moves by 10, half the last velocity of 20.
		assertEquals(120, view.vMinX);
		tick(10);
		// then halves: 10, 5, 2, 1
		assertEquals(128, view.vMinX);
		// vMaxX follows vMinX at the fixed X_WIDTH.
		assertEquals(128 + SceneUserSpace.X_WIDTH, view.vMaxX);
	}

	@Test
	public void scrollingStopsAtTheWorldsEnds() {
		press(KeyEvent.VK_LEFT);
		tick(5);
		// Left at the start is held at 0.
		assertEquals(0, view.vMinX);
		// Left is still held; the assertions expect right, pressed last, to scroll to the end.
		press(KeyEvent.VK_RIGHT);
		tick(100);
		// The world's right end is 2400, and vMinX stops X_WIDTH before it.
		assertEquals(2400, view.vMaxX);
		assertEquals(2400 - SceneUserSpace.X_WIDTH, view.vMinX);
		press(KeyEvent.VK_LEFT);
		tick(100);
		assertEquals(0, view.vMinX);
	}

	@Test
	public void upArrowTiltsUntilTheFloorsShowAndDownTurnsBack() {
		press(KeyEvent.VK_UP);
		tick(1);
		// Tilt grows by 2 a tick and stops at MAX_THETA within 41 ticks.
		assertEquals(2, view.theta);
		tick(40);
		assertEquals(SceneUserSpace.MAX_THETA, view.theta);
		// seen from above, the street's green floor covers the sky
		assertEquals(Color.GREEN.getRGB(), render(game.getWorld()).getRGB(600, 240));
		release(KeyEvent.VK_UP);
		press(KeyEvent.VK_DOWN);
		tick(40);
		assertEquals(0, view.theta);
	}

	@Test
	public void walkerWalksChangesFramesAndTurnsMirroredAtTheEnd() {
		AnimatedPhysObject walker = null;
		CompositePhysObject character = null;
		// Takes the walker as the animated object and the character as the object starting at x
		// 1000, which the cast expects to be composite.
		for (int i = 0; i < data.view.worldObjects.orderedActorsCount; i++) {
			PhysObject po = data.view.worldObjects.orderedActors[i];
			if (po instanceof AnimatedPhysObject) {
				walker = (AnimatedPhysObject) po;
			} else if (po.bounds.position.x == 1000) {
				character = (CompositePhysObject) po;
			}
		}
		assertEquals(4, walker.components.length);
		// An unmirrored walker paints nothing to the left of its position.
		assertTrue(paintedColumns(walker)[0] >= 0);

		tick(1);
		// One tick moves the walker from 10 to 13 and the character by 1 in both x and y.
		assertEquals(13, walker.bounds.position.x);
		assertEquals(0, walker.currentFrame);
		assertEquals(1001, character.bounds.position.x);
		assertEquals(201, character.bounds.position.y);
		int fullWidth = paintedWidth(character);
		tick(3);
		assertEquals(1, walker.currentFrame);
		tick(3);
		// the character shrinks to scale 52 at the seventh tick, then grows again
		int smallWidth = paintedWidth(character);
		assertTrue(smallWidth < fullWidth);
		tick(33);
		assertTrue(paintedWidth(character) > smallWidth);
		assertEquals(2, walker.currentFrame);

		// x = 10 + 3 * ticks; its 12 wide bounds reach 2400 at x 2389, the 793rd tick
		tick(793 - 40);
		assertEquals(2389, walker.bounds.position.x);
		tick(1);
		// On the 794th tick the walker turns and steps 3 back.
		assertEquals(2386, walker.bounds.position.x);
		// mirrored: drawn to the left of its position
		assertTrue(paintedColumns(walker)[0] < -5);
	}

	@Test
	public void removingAnObjectKeepsTheOtherAtTheSameX() {
		SceneObjects objects = data.view.worldObjects;
		// All four boxes sit at x 2000, so position cannot tell them apart in the x ordered
		// arrays; the asserts expect removal to take out the very object passed and keep the
		// other.
		PhysObject[] kept = { box(), box() };
		PhysObject[] removed = { box(), box() };
		objects.actorObjectAdded(kept[0]);
		objects.actorObjectAdded(removed[0]);
		objects.actorObjectRemoved(removed[0]);
		objects.backgroundObjectAdded(kept[1]);
		objects.backgroundObjectAdded(removed[1]);
		objects.backgroundObjectRemoved(removed[1]);
		// The arrays are read only up to their counts, as the walker test's loop does.
		List<PhysObject> actors = Arrays.asList(objects.orderedActors).subList(0, objects.orderedActorsCount);
		List<PhysObject> backgrounds = Arrays.asList(objects.orderedBackgrounds)
				.subList(0, objects.orderedBackgroundsCount);
		assertTrue(actors.contains(kept[0]));
		assertFalse(actors.contains(removed[0]));
		assertTrue(backgrounds.contains(kept[1]));
		assertFalse(backgrounds.contains(removed[1]));
	}

	private static PhysObject box() {
		return new ColoredBox(new Bounds3D(new Point3D(2000, 0, 0), new Dimension3D(10, 10, 10)),
				Color.RED, Color.RED, false);
	}

	@Test
	public void deactivateFadesStripsThenRemovesTheActors() {
		World world = game.getWorld();
		State state = null;
		SceneActor scene = null;
		for (Actor a : world.getActors()) {
			if (a instanceof State) {
				state = (State) a;
			} else if (a instanceof SceneActor) {
				scene = (SceneActor) a;
			}
		}
		// Queues the state's deactivate action on the state itself; each of the next four ticks
		// shows one stage.
		state.addAction(state.getDeactivateAction());
		tick(1);
		// The first stage wraps the scene's renderer, while the box still shows full red.
		assertTrue(scene.getRenderer() instanceof DelegatingGraphics2DRenderer);
		assertEquals(Color.RED.getRGB(), render(world).getRGB(5, 400));
		tick(1);
		// faded out: the red box's colour is drawn with alpha 0
		assertNotEquals(Color.RED.getRGB(), render(world).getRGB(5, 400));
		tick(1);
		// The third stage gives the scene back its own renderer, with all four actors still
		// present.
		assertSame(scene, scene.getRenderer());
		assertEquals(4, world.getActors().size());
		tick(1);
		List<Actor> left = world.getActors();
		// The fourth stage removes the three scene actors and keeps the state.
		assertEquals(1, left.size());
		assertSame(state, left.get(0));
		assertFalse(scene.isInWorld());
	}

	private void tick(int count) {
		for (int i = 0; i < count; i++) {
			game.getWorld().tick();
		}
	}

	private void press(int keyCode) {
		JComponent buffer = game.getBuffer();
		// Uses the buffer's first key listener, which these tests take to be the game's input
		// handler.
		buffer.getKeyListeners()[0].keyPressed(
				new KeyEvent(buffer, KeyEvent.KEY_PRESSED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	private void release(int keyCode) {
		JComponent buffer = game.getBuffer();
		buffer.getKeyListeners()[0].keyReleased(
				new KeyEvent(buffer, KeyEvent.KEY_RELEASED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	private static BufferedImage render(World world) {
		BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		new DefaultWorldRenderer(world).render(null, g);
		g.dispose();
		return img;
	}

	/**
	 * The first and last painted columns of an object drawn with its position at column 0.
	 */
	private static int[] paintedColumns(final PhysObject po) {
		// The projection puts the object's position at column 200 and z 0 at row 190, ignoring y,
		// so the columns found are relative to the position. Any pixel with nonzero alpha counts
		// as painted; an object that paints nothing yields MAX_VALUE and MIN_VALUE.
		BufferedImage img = new BufferedImage(400, 200, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		po.draw(g, new ProjectToUserSpace() {
			public int projectX(int worldX) {
				return worldX - po.bounds.position.x + 200;
			}
			public int projectY(int worldY, int worldZ) {
				return 190 - worldZ;
			}
		});
		g.dispose();
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				if ((img.getRGB(x, y) >>> 24) != 0) {
					min = Math.min(min, x - 200);
					max = Math.max(max, x - 200);
				}
			}
		}
		return new int[] { min, max };
	}

	private static int paintedWidth(PhysObject po) {
		int[] columns = paintedColumns(po);
		return columns[1] - columns[0];
	}

}
