/*
 * On every render, builds a draw list of the background and actor objects that are in view, then
 * paints the backdrop followed by those objects. Objects are grouped into ZOrderedList buckets in
 * zOrderYOrder, one bucket per exact z value, and each bucket keeps its members in an order keyed
 * on y. renderOrdered paints buckets in array order and members in bucket order, so later ones
 * cover earlier ones. Scroll shifts from SceneUserSpace are summed into deltaRenderX; the other
 * listener callbacks do nothing.
 */
package net.sf.oblatec.games.cb.v1.scene;

import java.awt.Graphics2D;

import net.sf.oblatec.games.cb.v1.objects.FullColorBackdrop;
import net.sf.oblatec.games.cb.v1.util.ArrayUtil;

public class SceneView implements SceneViewListener {
	public Backdrop backdrop = new FullColorBackdrop();
	public SceneObjects worldObjects;
	public SceneUserSpace worldUserSpace;
	private int deltaRenderX = 0;

	/**
	 * Starts with room for 100 buckets; insert grows the array before each add, so appends and
	 * insertAt always have a free slot.
	 */
	private ZOrderedList[] zOrderYOrder = new ZOrderedList[100];
	private int zOrderYOrderCount = 0;


	//---------------------------------------------------------------
	// SceneViewListener

	public void render(Graphics2D dest) {
		// reset the ZOrderedList; keep the existing capacities just in case.
		zOrderYOrderCount = 0;
		// load all objects.
		loadBackgroundObjects();
		loadActorObjects();
		// draw.
		renderBackdrop(dest);
		renderOrdered(dest);
	}


	//-----------------------------------------------------------------
	// SceneUserSpaceListener

	public void xPosChanged(int deltaX) {
		// Sums the shifts reported by SceneUserSpace.movedX, which are already clamped to the
		// world edge.
		deltaRenderX += deltaX;
	}
	public void thetaChanged() {
	}

	
	//-----------------------------------------------------------------
	// SceneActorMovedListener / SceneObjectListener

	public void actorMoved(PhysObject actor) {
		// does nothing; the objects are ordered again on every render.
	}
	public void actorObjectAdded(PhysObject po) {
	}
	public void actorObjectRemoved(PhysObject po) {
	}

	
	//-----------------------------------------------------------------
	// SceneObjectListener

	public void backgroundObjectAdded(PhysObject po) {
	}
	public void backgroundObjectRemoved(PhysObject po) {
	}
	
	
	//-----------------------------------------------------------------
	// Implementation

	protected final void loadBackgroundObjects() {
		for (int i = 0; i < worldObjects.orderedBackgroundsCount; i++) {
			PhysObject po = worldObjects.orderedBackgrounds[i];
			// The early break expects orderedBackgrounds to be sorted by x start; an object
			// starting exactly at vMaxX passes this test, but inView rejects it.
			if (po.bounds.position.x > worldUserSpace.vMaxX)
				break;
			if (worldUserSpace.inView(po))
				insert(po);
		}
	}

	protected final void loadActorObjects() {
		for (int i = 0; i < worldObjects.orderedActorsCount; i++) {
			PhysObject po = worldObjects.orderedActors[i];
			if (po.bounds.position.x > worldUserSpace.vMaxX)
				break;
			if (worldUserSpace.inView(po))
				insert(po);
		}
	}


	protected void renderBackdrop(Graphics2D g) {
		backdrop.draw(g, worldUserSpace.backdropProjection);
	}
	protected void renderOrdered(Graphics2D g) {
		for (int i = 0; i < zOrderYOrderCount; i++) {
			ZOrderedList zol = zOrderYOrder[i];
			for (int j = 0; j < zol.count; j++) {
				renderPhysObject(zol.yOrder[j], g);
			}
		}
	}

	protected final void renderPhysObject(PhysObject po, Graphics2D g){
		po.draw(g, worldUserSpace.projector);
	}
	
	/**
	 * A bucket's minZ is the z of its first object, and also of every later member, because insert
	 * adds only objects with a matching z.
	 */
	static class ZOrderedList {
		int minZ;
		PhysObject[] yOrder;
		int count;
		ZOrderedList(PhysObject o) {
			yOrder = new PhysObject[10];
			minZ = o.bounds.position.z;
			yOrder[0] = o;
			count = 1;
		}

		void ensureCapacityForAdd() {
			yOrder = ArrayUtil.ensureCapacity(yOrder, count + 1);
		}
	}

	// orders the z lists by their z value.
	private static final ArrayUtil.SearchValue
		<ZOrderedList> ZOrderedListSearchValue =
		new ArrayUtil.SearchValue<ZOrderedList>() {
			public int getValue(ZOrderedList obj) {
				return obj.minZ;
			}
	};
	protected final void insert(PhysObject po) {
		int poZ = po.bounds.position.z;

		zOrderYOrder = ArrayUtil.ensureCapacity(zOrderYOrder,
				zOrderYOrderCount + 1);
		int pos = ArrayUtil.findInsertionPoint(poZ,
				zOrderYOrder, zOrderYOrderCount, ZOrderedListSearchValue);
		// There are three cases: pos past the last bucket appends a new bucket, a bucket at pos
		// with the same z takes the object, and any other z gets a new bucket inserted at pos,
		// which shifts later buckets up.
		if (pos == zOrderYOrderCount) {
			ZOrderedList zol = new ZOrderedList(po);
			zOrderYOrder[zOrderYOrderCount++] = zol;
			// new ZOrderedListing
		} else {
			ZOrderedList found = zOrderYOrder[pos];
			if (found.minZ == poZ) {
				// add it to the ZOrderedListing.
				insert(po, found);
			} else {
				ZOrderedList zol = new ZOrderedList(po);
				ArrayUtil.insertAt(zol, zOrderYOrder, pos);
				zOrderYOrderCount++;
			}
		}
	}
	private static final ArrayUtil.SearchValue
		<PhysObject> YOrderedPhysObjectSearchValue =
		new ArrayUtil.SearchValue<PhysObject>() {
		public int getValue(PhysObject obj) {
			// Negating y reverses the order that insertIntoSorted would give for plain y values.
			return -obj.bounds.position.y;
		}
	};
	protected final void insert(PhysObject po, ZOrderedList zol) {
		// The array is grown first so that insertIntoSorted has a free slot at index count.
		zol.ensureCapacityForAdd();
		ArrayUtil.insertIntoSorted(po, zol.yOrder, zol.count,
			YOrderedPhysObjectSearchValue);
		zol.count++;
	}

}
