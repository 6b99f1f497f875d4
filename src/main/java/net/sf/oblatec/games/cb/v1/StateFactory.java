/*
 * Builds one game State from the shared player data.
 */
package net.sf.oblatec.games.cb.v1;

import net.sf.oblatec.game.world.v1.state.State;
import net.sf.oblatec.games.cb.v1.game.PlayerData;

public interface StateFactory {

	State createState(PlayerData data);

}
