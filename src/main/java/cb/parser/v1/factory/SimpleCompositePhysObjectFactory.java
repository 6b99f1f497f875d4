package cb.parser.v1.factory;

import cb.parser.v1.ObjectFactory;
import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.SimpleCompositePhysObject;

public class SimpleCompositePhysObjectFactory implements ObjectFactory<SimpleCompositePhysObject> {

	@Override
	public <U> U read(TreeParser tree, Class<U> type) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void write(SimpleCompositePhysObject obj, PrintWriter writer) {
		// TODO
	}

	@Override
	public boolean handles(Object obj) {
		// Exact class match only; subclasses of SimpleCompositePhysObject are passed over in
		// getHandler.
		return obj.getClass().equals(SimpleCompositePhysObject.class);
	}

}
