/*
 * Builds a CompositePhysObject from a position and an "objects" array whose elements are each
 * parsed through the registry by their own type tag.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.CompositePhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class CompositePhysObjectFactory extends AbstractObjectFactory<CompositePhysObject> {

	public CompositePhysObjectFactory() {
		super(CompositePhysObject.class);
	}

	@Override
	public void write(CompositePhysObject obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected CompositePhysObject construct(TreeParser tree) {
		Point3D pos = createPosition(tree);
		return new CompositePhysObject(pos, createObjects(tree, "objects"));
	}

}
