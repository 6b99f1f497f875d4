/*
 * Checks the world's action and event rules by driving actors through World.tick or calling
 * Action.perform directly, then comparing what ran against the shared log. The step helper builds
 * scripted actions whose perform result says whether they want another call, so each expected
 * order can be written as a list string.
 */
package net.sf.oblatec.game.world.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.sf.oblatec.game.world.v1.action.AddListenerAction;
import net.sf.oblatec.game.world.v1.action.ImmediateChainedAction;
import net.sf.oblatec.game.world.v1.action.MultipleAllActions;

/**
 * The rules the game's actors run on: the action queue, the chained and parallel actions, and
 * events fired into the world.
 */
public class WorldTest {

	/**
	 * JUnit makes a new test instance for each test method, so every test starts with an empty
	 * log.
	 */
	private final List<String> log = new ArrayList<String>();

	/** Logs its name on each perform and asks to go on until it has run the given times. */
	private Action step(final String name, final int times) {
		return new Action() {
			private int done = 0;

			public boolean perform(Actor performer) {
				log.add(name);
				// Pre-increment counts this call too: with times 2 the first call gives 1 < 2,
				// true, and the second gives 2 < 2, false.
				return ++done < times;
			}
		};
	}

	@Test
	public void actorPerformsItsQueuedActionsOneAtATime() {
		World world = new World();
		final Actor actor = new Actor("a");
		world.addActor(actor);
		actor.addAction(step("first", 2));
		actor.addAction(new Action() {
			public boolean perform(Actor performer) {
				log.add("adder");
				// The expected log puts "added" after "last", so an action added during a perform
				// joins the end of the queue.
				performer.addAction(step("added", 1));
				return false;
			}
		});
		actor.addAction(step("last", 1));
		// Each "|" marks a tick. Ticks 1 and 2 run first (true, then false), tick 3 adder, tick 4
		// last, tick 5 added, tick 6 finds the queue empty: one action runs per tick, and one that
		// returns true stays at the head.
		for (int i = 0; i < 6; i++) {
			world.tick();
			log.add("|");
		}
		assertEquals("[first, |, first, |, adder, |, last, |, added, |, |]", log.toString());
	}

	@Test
	public void actorsCanBeRemovedWhileTheWorldsActorsAreIterated() {
		World world = new World();
		Actor a = new Actor("a");
		Actor b = new Actor("b");
		world.addActor(a);
		world.addActor(b);
		for (Actor actor : world.getActors()) {
			world.removeActor(actor);
		}
		assertTrue(world.getActors().isEmpty());
		assertFalse(a.isInWorld());
		assertFalse(b.isInWorld());
	}

	@Test
	public void immediateChainedActionGoesOnInTheSameCallUntilOneAsksToRepeat() {
		Action chain = new ImmediateChainedAction(new Action[] {
			step("a", 1), step("b", 2), step("c", 1)
		});
		// a finishes, so the chain goes on to b in the same call; b returns true, so the chain
		// stops there. The next call resumes at b, then runs c.
		assertTrue(chain.perform(null));
		assertEquals("[a, b]", log.toString());
		assertFalse(chain.perform(null));
		assertEquals("[a, b, b, c]", log.toString());
	}

	@Test
	public void multipleAllActionsPerformsEveryUnfinishedActionEachCall() {
		Action all = new MultipleAllActions(new Action[] { step("a", 1), step("b", 3) });
		// a runs only on the first call; b runs on all three and returns false on the third, the
		// first call where the whole action returns false.
		assertTrue(all.perform(null));
		assertTrue(all.perform(null));
		assertFalse(all.perform(null));
		assertEquals("[a, b, b, b]", log.toString());
	}

	@Test
	public void eventsReachTheListenersOfTheirSourceAndTypeWithTheActorAsContext() {
		World world = new World();
		final Actor listening = new Actor("listening");
		Actor outside = new Actor("outside");
		world.addActor(listening);
		final List<Object> heard = new ArrayList<Object>();
		WListener listener = new WListener() {
			public void eventFired(Actor context, WEvent we) {
				heard.add(context);
				heard.add(we.getData(String.class));
			}
		};
		// False means the action is done after a single perform.
		assertFalse(new AddListenerAction(listening, listener, "KeyboardInput", "press")
			.perform(listening));
		new AddListenerAction(outside, listener, "KeyboardInput", "press").perform(outside);

		// Wrong type, then wrong source: neither reaches the listener.
		world.fireEvent(new WEvent("KeyboardInput", "release", "r"));
		world.fireEvent(new WEvent("Mouse", "press", "m"));
		assertTrue(heard.isEmpty());
		world.fireEvent(new WEvent("KeyboardInput", "press", "p"));
		// Only the listener on the actor in the world hears the press; the one added on outside
		// adds no second pair.
		assertEquals(2, heard.size());
		assertSame(listening, heard.get(0));
		assertEquals("p", heard.get(1));
	}

}
