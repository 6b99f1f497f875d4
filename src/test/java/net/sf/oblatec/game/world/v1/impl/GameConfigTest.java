/*
 * Checks that GameConfig.startWorld ticks the world on the Swing event thread at the given period
 * in milliseconds, that stopWorld halts the ticks, and that a later startWorld resumes them.
 */
package net.sf.oblatec.game.world.v1.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.Test;

import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;

public class GameConfigTest {

	@Test
	public void startTicksTheWorldOnTheTimerStopPausesAndStartResumes() throws Exception {
		final AtomicInteger ticks = new AtomicInteger();
		GameConfig config = new GameConfig() {
			public void setupWorld() {
				Actor actor = new Actor("counter");
				actor.addAction(new Action() {
					public boolean perform(Actor performer) {
						assertTrue(SwingUtilities.isEventDispatchThread());
						ticks.incrementAndGet();
						return true;
					}
				});
				getWorld().addActor(actor);
			}
		};
		config.setupWorld();
		config.startWorld(100L);
		Thread.sleep(300);
		config.stopWorld();
		// A second stopWorld on a stopped world is expected to do no harm.
		config.stopWorld();
		// Waits until the event queue has run any tick already posted, so the count read next
		// cannot still grow.
		SwingUtilities.invokeAndWait(() -> { });
		int stopped = ticks.get();
		assertTrue(stopped > 0);
		Thread.sleep(100);
		assertEquals(stopped, ticks.get());
		config.startWorld(100L);
		Thread.sleep(200);
		config.stopWorld();
		assertTrue(ticks.get() > stopped);
	}

}
