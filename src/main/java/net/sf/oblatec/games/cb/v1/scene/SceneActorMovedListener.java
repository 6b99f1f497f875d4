package net.sf.oblatec.games.cb.v1.scene;

/**
 * Receives objects moved in editor mode.
 */
public interface SceneActorMovedListener
{
    /**
     * An actor (editor mode) moved.  Update the display's representation of
     * this actor within the container.
     * 
     * @param actor actor which moved.
     */
    public void actorMoved(PhysObject actor);
}
