/*
 * Callbacks for background and actor objects being added to or removed from a scene.
 */
package net.sf.oblatec.games.cb.v1.scene;

public interface SceneObjectListener
{
    public void backgroundObjectAdded(PhysObject po);
    
    
    
    public void backgroundObjectRemoved(PhysObject po);

    
    
    public void actorObjectAdded(PhysObject po);

    
    
    public void actorObjectRemoved(PhysObject po);
}
