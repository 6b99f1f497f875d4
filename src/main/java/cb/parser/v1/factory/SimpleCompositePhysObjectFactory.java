package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.SimpleCompositePhysObject;

public class SimpleCompositePhysObjectFactory extends AbstractObjectFactory<SimpleCompositePhysObject> {

	public SimpleCompositePhysObjectFactory() {
		super(SimpleCompositePhysObject.class);
	}

	@Override
	public void write(SimpleCompositePhysObject obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected SimpleCompositePhysObject construct(TreeParser tree) {
		// The components keep their own positions; the group has none of its own.
		return new SimpleCompositePhysObject(createObjects(tree, "objects"));
	}

}
