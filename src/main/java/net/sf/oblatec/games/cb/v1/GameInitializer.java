package net.sf.oblatec.games.cb.v1;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.World;
import net.sf.oblatec.game.world.v1.impl.GameConfig;
import net.sf.oblatec.game.world.v1.state.State;
import net.sf.oblatec.games.cb.v1.game.PlayerData;
import net.sf.oblatec.games.cb.v1.scene.SceneUserSpace;

public class GameInitializer {
	
	/**
	 * set up the world of the given config in a new frame and start it. 
	 */
	public static void createFrame(final GameConfig gc, final long framesPerSecond) {
		// Frame creation, world setup and world start all run on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {

			/* (non-Javadoc)
			 * @see java.lang.Runnable#run()
			 */
			@Override
			public void run() {
				
				JFrame frame = new JFrame("Test 3");
				frame.setDefaultCloseOperation(
					WindowConstants.EXIT_ON_CLOSE//
				);
				frame.setLayout(new BorderLayout());
				
				// The world is set up before its buffer is added and before startWorld.
				gc.setupWorld();
				frame.getContentPane().add(gc.getBuffer(), BorderLayout.CENTER);
				
				frame.pack();
				// Overrides pack: the frame is the scene size plus 20 by 40 pixels of border and
				// title area, and cannot be resized.
				frame.setSize(SceneUserSpace.X_WIDTH + 20, SceneUserSpace.Y_WIDTH + 40);
				frame.setResizable(false);
				frame.setVisible(true);
				
				gc.startWorld(framesPerSecond);
			}
		});
	}

    /**
     * <p>
     * initialize the game by obliterating the current state in the world and replacing 
     * it with the states produced from the state factories. Each state factory 
     * defines the actors in the world for its state and their underlying listeners 
     * and actions, so that it is not necessary for the state designer to know more 
     * about the game. 
     * </p>
     * <p> 
     * The first state is the initialization state and is activated; the rest are 
     * only added to the world. 
     * </p>
     */
    public static void initializeGameStates(final World world, final PlayerData data, final StateFactory[] stateFactories) {
        // destroy all other states. 
        for (Actor actor : world.getActors()) {
            // Every actor is removed first. stateFactories must hold at least one entry; an empty
            // array throws on index 0 after the world is already cleared.
            world.removeActor(actor);
        }
        
        // add the first state as a (initialization) state, and activate it. 
        State initGame = stateFactories[0].createState(data);
        world.addActor(initGame);
        
        // add all of the subsequent state factories as states, but do not 
        // activate them (yet). 
        for (int i=1; i<stateFactories.length; i++) {
            State state = stateFactories[i].createState(data);
            world.addActor(state);
        }
        
        // call the activate on this initialization state. 
        System.out.println("Starting game");
        // Activation runs only after all states are in the world.
        initGame.getActivateAction().perform(initGame);
    }
	
}
