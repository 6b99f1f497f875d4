package cb.parser.v1.factory;

import cb.parser.v1.ArrayParser;
import cb.parser.v1.ParserRegistry;
import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.CompositePhysObject;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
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
		// Each element is parsed through the registry by its own type tag, so a composite may
		// contain other joins.
		ArrayParser ap = tree.getArray("objects");
		PhysObject[] objs = new PhysObject[ap.size()];
		for (int i = 0; i < objs.length; i++) {
			// Children must be PhysObject types, or the factory's cast rejects them.
			objs[i] = ParserRegistry.parseTree(ap.getSubComponent(i), PhysObject.class);
		}
		CompositePhysObject ret = new CompositePhysObject(pos, objs);
		return ret;
	}

}
