/*
 * Keeps a scene's background and actor objects in two growable arrays, each sorted by the x
 * position of its bounds, and forwards every add, remove and actor move to a SceneViewListener.
 * Only the first count slots of each array are filled, and the slots after them are null. listener
 * must be set before any of these calls, because each call invokes it without a null check.
 */
package net.sf.oblatec.games.cb.v1.scene;

import java.util.Arrays;
import java.util.Comparator;

import net.sf.oblatec.games.cb.v1.event.ActorMoved;

public class SceneObjects
    implements SceneObjectListener, ActorMoved
{
    /**
     * Full arrays grow by this fixed number of slots, not by doubling; for example, 10 slots
     * become 15.
     */
    public final static int GROWTH_FACTOR = 5;
    
    public int orderedBackgroundsCount =
        0;
    public PhysObject[] orderedBackgrounds =
        new PhysObject[10];
    
    public int orderedActorsCount =
        0;
    public PhysObject[] orderedActors =
        new PhysObject[10];

    public SceneViewListener listener;
    
    public int wMinX;
    public int wMaxX;
    
    
    
    public SceneObjects(int wMinX, int wMaxX)
    {
        this.wMinX = wMinX;
        this.wMaxX = wMaxX;
    }

    
    public static Comparator<PhysObject> X_COMPARE =
        new Comparator<PhysObject>()
    {
        public int compare(PhysObject o1, PhysObject o2)
        {
            // Sorts in ascending order of position.x, and equal x compares as 0.
            return o1.bounds.position.x - o2.bounds.position.x;
        }
    };
    
    public void actorObjectAdded(PhysObject po)
    {
        // The array is full when count reaches its length, so it is grown before the new element
        // is written.
        if (orderedActors.length <= orderedActorsCount)
        {
            orderedActors =
                Arrays.copyOf(orderedActors,
                    orderedActorsCount + GROWTH_FACTOR);
        }
        orderedActors[orderedActorsCount++] = po;
        // Re-sorting after each insert keeps the array in x order. The sort is stable, so equal x
        // keeps insertion order.
        Arrays.sort(orderedActors, 0, orderedActorsCount, X_COMPARE);

        // The listener is told only after the object is stored and the array is back in x order.
        listener.actorObjectAdded(po);
    }
    

    
    public void actorObjectRemoved(PhysObject po)
    {
        // only the filled part of the array is non-null; the object itself is searched, since
        // others may share its x
        int pos = Arrays.asList(orderedActors).subList(0, orderedActorsCount).indexOf(po);
        // A pos of -1 means the object is absent, so nothing changes and no one is notified.
        if (pos >= 0)
        {
            orderedActorsCount--;
            // Later entries shift left by one, which keeps the x order. For example, with count 4,
            // removing pos 1 leaves count 3 and copies the 2 entries from slots 2 and 3 into slots
            // 1 and 2.
            System.arraycopy(orderedActors, pos + 1,
                orderedActors, pos,
                orderedActorsCount - pos);
            // Clears the vacated last slot so that everything past count stays null.
            orderedActors[orderedActorsCount] = null;

            listener.actorObjectRemoved(po);
        }
    }
    

    
    public void backgroundObjectAdded(PhysObject po)
    {
        // Backgrounds must not be animate; this is checked only when assertions are enabled.
        assert (!po.isAnimate());
        
        if (orderedBackgrounds.length <= orderedBackgroundsCount)
        {
            orderedBackgrounds =
                Arrays.copyOf(orderedBackgrounds,
                    orderedBackgroundsCount + GROWTH_FACTOR);
        }
        orderedBackgrounds[orderedBackgroundsCount++] = po;
        Arrays.sort(orderedBackgrounds, 0, orderedBackgroundsCount, X_COMPARE);

        listener.backgroundObjectAdded(po);
    }
    
    

    
    public void backgroundObjectRemoved(PhysObject po)
    {
        // only the filled part of the array is non-null
        int pos = Arrays.asList(orderedBackgrounds).subList(0, orderedBackgroundsCount).indexOf(po);
        // As for actors, an object that is absent leaves the array and the listener untouched.
        if (pos >= 0)
        {
            orderedBackgroundsCount--;
            System.arraycopy(orderedBackgrounds, pos + 1,
                orderedBackgrounds, pos,
                orderedBackgroundsCount - pos);
            orderedBackgrounds[orderedBackgroundsCount] = null;
        
            listener.backgroundObjectRemoved(po);
        }
    }

    
    public void actorMoved(PhysObject po)
    {
        // A moved actor may no longer be in x order, so the whole filled part is sorted again;
        // background order is never re-sorted here.
        Arrays.sort(orderedActors, 0, orderedActorsCount, X_COMPARE);
        
        listener.actorMoved(po);
    }
}
