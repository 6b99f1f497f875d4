/*
 * Builds the initial game state: it fills the player data's scene with a parallax backdrop,
 * background objects, a scaling debug character and a walking sprite, and routes arrow keys to a
 * view controller. Activation adds the three actors and attaches press and release listeners to
 * the scene actor. Deactivation starts a fade on those actors and adds to the state an action that
 * removes them and applies StripDelegatingGraphics2DRendererAction to the scene actor. The
 * listeners only set accelerations on ChangeViewAction, which turns them into panning and rotation
 * when it is performed.
 */
package net.sf.oblatec.games.cb.v1;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import net.sf.oblatec.game.input.v1.Key;
import net.sf.oblatec.game.world.v1.Action;
import net.sf.oblatec.game.world.v1.Actor;
import net.sf.oblatec.game.world.v1.WEvent;
import net.sf.oblatec.game.world.v1.WListener;
import net.sf.oblatec.game.world.v1.action.AddActionsAction;
import net.sf.oblatec.game.world.v1.action.AddActorsAction;
import net.sf.oblatec.game.world.v1.action.AddListenerAction;
import net.sf.oblatec.game.world.v1.action.ApplyFaderAction;
import net.sf.oblatec.game.world.v1.action.ImmediateChainedAction;
import net.sf.oblatec.game.world.v1.action.IndirectAction;
import net.sf.oblatec.game.world.v1.action.MultipleAllActions;
import net.sf.oblatec.game.world.v1.action.RemoveActorsAction;
import net.sf.oblatec.game.world.v1.action.StripDelegatingGraphics2DRendererAction;
import net.sf.oblatec.game.world.v1.state.ClassicState;
import net.sf.oblatec.game.world.v1.state.State;
import net.sf.oblatec.games.cb.v1.game.AnimationAction;
import net.sf.oblatec.games.cb.v1.game.PlayerData;
import net.sf.oblatec.games.cb.v1.objects.AnimatedPhysObject;
import net.sf.oblatec.games.cb.v1.objects.CompositePhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;
import net.sf.oblatec.games.cb.v1.scene.SceneActor;
import net.sf.oblatec.games.cb.v1.scene.SceneObjects;
import net.sf.oblatec.games.cb.v1.scene.SceneUserSpace;
import net.sf.oblatec.games.cb.v1.scene.SceneView;
import net.sf.oblatec.games.cb.v1.test.BasicObjects;

public class Test3StateFactory
		implements StateFactory {

	/* (non-Javadoc)
	 * @see net.sf.oblatec.games.cb.v1.StateFactory#createState(net.sf.oblatec.games.cb.v1.game.PlayerData)
	 */
	@Override
	public State createState(final PlayerData data) {
		ClassicState ret = new ClassicState("init-game");
        
        // create initial data, transformed view of data, et al.
        data.changeScene(new SceneObjects(0, 2400));
        data.view.backdrop = BasicObjects.createParallaxBackground(data.imgFactory);
        BasicObjects.addBasicBackground(data.view.worldObjects, data.imgFactory);
        BasicObjects.addBasicActors(data.view.worldObjects, data.imgFactory);
        
        // create the actor which actually runs the game. 
        
        // actions are in a main scene actor which has key listeners (key press and key release) 
        // up and down control user rotation and left/right location. 
        SceneActor background = new SceneActor("game-scene", data.view);
        // The same ChangeViewAction instance is shared with both key listeners, so key events and
        // its perform step work on one set of velocities.
        ChangeViewAction cva = new ChangeViewAction(data.view);
        background.addAction(cva);
        
        // add a couple base actors for the game scene (DEBUG)
        CompositePhysObject characterObj = BasicObjects.createCharacter(new Point3D(1000, 200, 0));
        data.view.worldObjects.actorObjectAdded(characterObj);
        Actor character = new Actor("scale-mover");
        character.addAction(new MoveScaleAction(data.view.worldObjects, characterObj));
        
        AnimatedPhysObject walkerObj = BasicObjects.loadWalker(new Point3D(10,200,0), data.imgFactory);
        data.view.worldObjects.actorObjectAdded(walkerObj);
        Actor walker = new Actor("walker");
        // Each perform of the walker runs both the 3-unit x move and the AnimationAction.
        walker.addAction(new MultipleAllActions(new Action[] {
            new MoveAction(data.view.worldObjects, walkerObj, 3, 0), //
            new AnimationAction(walkerObj, 4)//
        }));
        
        // Add the scene actor to the world's actors (and other generic things), and 
        // delegate an action which adds the actor to the world etc. The deactivation 
        // action is the directed way of destroying the graphics and such. 
        List<Actor> initialActors = new ArrayList<Actor>();
        // The same list feeds the activate and deactivate actions, so every actor added here is
        // later faded and removed too.
        initialActors.add(background);
        initialActors.add(character);
        initialActors.add(walker);
        
        // Actors are added first, then both listeners are attached to the scene actor with the
        // KeyboardInput argument and press or release.
        ret.addActivateAction(new ImmediateChainedAction(
    		new Action[] { //
                new AddActorsAction(initialActors), //
                new AddListenerAction(
                    background, //
                    new UserResponsePushListener(cva), //
                    "KeyboardInput", //
                    "press"//
                ), //
                new AddListenerAction(
                    background, //
                    new UserResponseReleaseListener(cva), //
                    "KeyboardInput", //
                    "release"//
                ), //
            }//
        ));
        
        // fade out the actors, and then destroy them once all of the fading is 
        // complete. 
        ret.addDeactivateAction(new ImmediateChainedAction(
            new Action[] { //
                new ApplyFaderAction( //
                    initialActors, //
                    1.0F ,//
                    0.0F, //
                    100.0F//
                ), //
            new AddActionsAction(
                ret, //
                new ImmediateChainedAction(
                    new Action[] { //
                        new RemoveActorsAction(initialActors), //
                        new IndirectAction( //
                            background, //
                            new StripDelegatingGraphics2DRendererAction()//
                        ), //
                    }//
                ) //
            ), // end add actions
            }//
        ));
        
        return ret;
	}

	/**
	 * Moves an object by a fixed step on each perform and bounces at the scene edges: reaching an
	 * edge negates the step and flips the sign of the matching scale.
	 */
	static class MoveAction
			implements Action {
	    private final SceneObjects so;
        private final CompositePhysObject obj;
        private int dx;
        private int dy;
        
        private int scaleX;
        private int scaleY;
        
        MoveAction(final SceneObjects so, final CompositePhysObject obj, final int dx, final int dy) {
            this.scaleX = CompositePhysObject.NORMAL_SCALE;
            this.scaleY = CompositePhysObject.NORMAL_SCALE;
            this.so = so;
            this.obj = obj;
            this.dx = dx;
            this.dy = dy;
        }
        /* (non-Javadoc)
         * @see net.sf.oblatec.game.world.v1.Action#perform(net.sf.oblatec.game.world.v1.Actor)
         */
        @Override
        public boolean perform(final Actor context) {
            boolean scaleChanged = false;

            if (dx!=0) {
                obj.bounds.position.x += dx;
                // Position is not clamped: moving left with dx -3 from x 2 lands on -1, which is
                // <= 0, so dx becomes 3 and the next perform brings it back to 2.
                if ((obj.bounds.maxX()>=so.wMaxX) || (obj.bounds.position.x<=0)) {
                    dx = -dx;
                    scaleX = -scaleX;
                    scaleChanged = true;
                }
            }
            
            if (dy!=0) {
                obj.bounds.position.y += dy;
                if ((obj.bounds.maxY()>=SceneUserSpace.Y_WIDTH) || (obj.bounds.position.y<=0)) {
                    dy = -dy;
                    scaleY = -scaleY;
                    scaleChanged = true;
                }
            }
            // actorMoved runs on every perform, even when dx and dy are both 0; setScale runs only
            // after a bounce.
            so.actorMoved(obj);
            if (scaleChanged) {
                obj.setScale(scaleX, scaleY, CompositePhysObject.NORMAL_SCALE);
            }
            return true;
        }
	}
	
    /**
     * Debug motion that wanders an object within a band around its starting x and a vertical range
     * while pulsing its scale: it grows by 10 per perform until above 500, then shrinks by a fifth
     * per perform until below 60.
     */
    static class MoveScaleAction
            implements Action {
        private final SceneObjects so;
        private final CompositePhysObject obj;
        private int scale;
        private boolean scaleUp;
        private int xmov;
        private int ymov;
        
        private final int origX;
        
        MoveScaleAction(final SceneObjects so, final CompositePhysObject obj) {
            this.scale = CompositePhysObject.NORMAL_SCALE;
            this.scaleUp = false;
            this.xmov = 1;
            this.ymov = 1;
            this.so = so;
            this.obj = obj;
            // origX is captured once, so the horizontal band stays fixed around the starting
            // position.
            this.origX = obj.bounds.position.x;
        }
        /* (non-Javadoc)
         * @see net.sf.oblatec.game.world.v1.Action#perform(net.sf.oblatec.game.world.v1.Actor)
         */
        @Override
        public boolean perform(final Actor context) {
            Point3D pos = obj.bounds.position;
            // Direction flips only after passing a bound, so x oscillates between origX-41 and
            // origX+101.
            if (pos.x<(origX-40)) {
                xmov = 1;
            }
            else if (pos.x>(origX+100)) {
                xmov = -1;
            }
            pos.x += xmov;
            
            if (pos.y<40) {
                ymov = 1;
            }
            else if (pos.y>(SceneUserSpace.Y_WIDTH-100)) {
                ymov = -1;
            }
            pos.y += ymov;
            
            so.actorMoved(obj);
            
            if (scale<60) {
                scaleUp = true;
            }
            else if (scale>500) {
                scaleUp = false;
            }
            if (scaleUp) {
                scale+=10;
            }
            else {
                // Integer shrink by 4/5, e.g. 500, 400, 320, 256, 204, 163, 130, 104, 83, 66, 52;
                // at 52 the next perform switches to growing.
                scale = scale*4/5;
            }
            obj.setScale(scale, scale, scale);
            return true;
        }
    }
    
    /**
     * Turns key-driven accelerations into view panning and rotation with momentum: while a key is
     * held velocity changes by 2 per perform up to a cap, after release it halves each perform
     * until it dies out, and once rotation stops theta is nudged back toward the angle where it
     * came to rest.
     */
    static class ChangeViewAction 
    		implements Action {
        final SceneView view;
        /**
         * With acceleration 2, a held key reaches the rotate cap of 16 after 8 performs and the
         * shift cap of 36 after 18.
         */
        final int maxRotateVelocity = 16;
        final int maxShiftVelocity = 36;
        /**
         * Angle the view settles on once rotation stops; 0 disables the slow correction.
         */
        int targetRotation = 0; // target rotation direction 
        int rotateVelocity = 0;
        int shiftVelocity = 0;
        int rotateAccel = 0;
        int shiftAccel = 0;
        int minorMove = 1;
        int error = 0;
        
        ChangeViewAction(final SceneView v) {
            this.view = v;
        }
        void shiftDir(final boolean left) {
            shiftAccel = left ? -2 : 2;
        }
        void stopShift() {
            shiftAccel = 0;
        }
        void rotateDir(final boolean up) {
            rotateAccel = up ? 2 : -2;
        }
        void stopRotate() {
            rotateAccel = 0;
        }
        /* (non-Javadoc)
         * @see net.sf.oblatec.game.world.v1.Action#perform(net.sf.oblatec.game.world.v1.Actor)
         */
        @Override
        public boolean perform(final Actor context) {
            // move X
            if (shiftAccel != 0) {
                shiftVelocity += shiftAccel;
                if (shiftVelocity > maxShiftVelocity) {
                	shiftVelocity = maxShiftVelocity;
                } else if (shiftVelocity < -maxShiftVelocity) {
                	shiftVelocity = -maxShiftVelocity;
                }
	            view.worldUserSpace.movedX(shiftVelocity);
            }
            else if (shiftVelocity == -1) {
                // An arithmetic right shift keeps -1 at -1, so that value is zeroed directly
                // instead of halved.
                shiftVelocity = 0;
            }
            else if (shiftVelocity != 0) {
                // Release decay by halving: 36, 18, 9, 4, 2, 1, 0, each non-zero step still moving
                // the view; negatives go -36, -18, -9, -5, -3, -2, -1 and end in the -1 branch.
                shiftVelocity>>=1;
                if (shiftVelocity!=0) {
                    view.worldUserSpace.movedX(shiftVelocity);
                }
            }

            // rotate
            if (rotateAccel != 0) {
                rotateVelocity += rotateAccel;
                if (rotateVelocity > maxRotateVelocity) {
                	rotateVelocity = maxRotateVelocity;
                } else if (rotateVelocity < -maxRotateVelocity) {
                	rotateVelocity = -maxRotateVelocity;
                }
                view.worldUserSpace.rotate(rotateVelocity);
            }
            else if (rotateVelocity == -1) {
                // be careful; order of operations here is tricky. 
                rotateVelocity = 0;
                // Zeroing velocity and taking the current theta as target together makes the idle
                // correction hold the angle where the view came to rest.
                targetRotation = view.worldUserSpace.theta;
            }
            else if (rotateVelocity != 0) {
                rotateVelocity>>=1;
                // Only a positive velocity halves down to 0 here, since negative ones stop at -1;
                // its resting theta becomes the new target.
                if (rotateVelocity == 0) {
                    targetRotation = view.worldUserSpace.theta;
                }
                else {
                    view.worldUserSpace.rotate(rotateVelocity);
                }
            }
            else { // rotate velocity is 0
                // Idle branch with no key and no momentum: theta is pulled toward targetRotation
                // only when the target lies strictly between 0 and MAX_THETA.
                int currentRotation = view.worldUserSpace.theta;
                
                // do this correction only when it needs to be set. 
                if (targetRotation>0 && targetRotation<SceneUserSpace.MAX_THETA) {
                    // The nested tests both hold only when currentRotation equals targetRotation;
                    // then minorMove is 0 and the view stays.
                    if (currentRotation>1 && currentRotation>(targetRotation-1)) {
                        if (currentRotation <(SceneUserSpace.MAX_THETA-1) && currentRotation<(targetRotation+1)) {
                            // do not correct
                            minorMove = 0;
                        }
                        else {
                        	// Reached at target+1 or above, or at MAX_THETA-1 or above, so the
                        	// view steps back by one.
                        	minorMove = -1;
                        }
                    }
                    else {
                    	// Reached at target-1 or below, or at theta 1 or less, so the view steps
                    	// forward by one.
                    	minorMove = 1;
                    }
                    
                    // only perform this move every few iterations, otherwise it 
                    // sucks up more CPU than necessary. 
                    // Note, rotate by 1 here is fine, really. 
                    if (++error > 12) {
	                    // error reaches 13 before each rotate, so one correction step happens per
	                    // 13 idle performs; a theta 3 above target needs about 39 performs to
	                    // settle.
	                    view.worldUserSpace.rotate(minorMove);
                        error = 0;
                    }
                }
            }
            return true;
        }
    }
    
    /**
     * Maps pressed arrow keys to accelerations on the shared ChangeViewAction; other keys are
     * ignored.
     */
    static class UserResponsePushListener
            implements WListener {
        
        final ChangeViewAction cva;
        
        UserResponsePushListener(final ChangeViewAction cva) {
            this.cva = cva;
        }
        
        @Override
        public void eventFired(final Actor context, final WEvent we) {
            Key key = we.getData(Key.class);
            
            switch (key.getEvent().getKeyCode()) {
            case KeyEvent.VK_LEFT:
                cva.shiftDir(true);
                break;
            case KeyEvent.VK_RIGHT:
                cva.shiftDir(false);
                break;
            case KeyEvent.VK_UP:
                cva.rotateDir(true);
                break;
            case KeyEvent.VK_DOWN:
                cva.rotateDir(false);
                break;
            }
        }
    };
    
    /**
     * Either horizontal arrow stops shifting and either vertical arrow stops rotating, leaving the
     * velocities to decay in perform; F12 exits the JVM.
     */
    static class UserResponseReleaseListener
            implements WListener {
        
        final ChangeViewAction cva;
        
        UserResponseReleaseListener(final ChangeViewAction cva) {
            this.cva = cva;
        }
        
        @Override
        public void eventFired(final Actor context, final WEvent we) {
            Key key = we.getData(Key.class);

            switch (key.getEvent().getKeyCode()) {
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_RIGHT:
                cva.stopShift();
                break;
            case KeyEvent.VK_UP:
            case KeyEvent.VK_DOWN:
                cva.stopRotate();
                break;
            case KeyEvent.VK_F12:
            	System.exit(0);
            }
        }
    };

}
