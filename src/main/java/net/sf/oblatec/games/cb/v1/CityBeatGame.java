/*
 * Game configuration whose setup removes every actor from the world and installs the state built
 * by Test3StateFactory, activating it at once; main opens it in a window, passing 30 as the frame
 * rate.
 */
package net.sf.oblatec.games.cb.v1;

import net.sf.oblatec.game.world.v1.World;
import net.sf.oblatec.game.world.v1.impl.GameConfig;
import net.sf.oblatec.games.cb.v1.game.PlayerData;

public class CityBeatGame
		extends GameConfig {

	/**
	 * Starts the game in a window.
	 */
	public static void main(String[] args) {
		GameInitializer.createFrame(new CityBeatGame(), 30L);
	}

	/* (non-Javadoc)
	 * @see net.sf.oblatec.game.world.v1.impl.GameConfig#setupWorld()
	 */
	@Override
	public void setupWorld() {
		final World world = getWorld();
		PlayerData data = new PlayerData(world, getBuffer());
		System.out.println("SetupWorld");
		
		// initial state. 
		GameInitializer.initializeGameStates(world, data, //
				new StateFactory[] { new Test3StateFactory() });
	}

}
