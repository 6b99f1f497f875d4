package cb.parser.v1.factory;

import cb.parser.v1.ObjectFactory;
import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.TexturedFrontColoredTopBox;

public class TexturedFrontColoredTopBoxFactory implements ObjectFactory<TexturedFrontColoredTopBox> {

	@Override
	public <U> U read(TreeParser tree, Class<U> type) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void write(TexturedFrontColoredTopBox obj, PrintWriter writer) {
		// TODO
	}

	@Override
	public boolean handles(Object obj) {
		// Exact class comparison; a subclass of TexturedFrontColoredTopBox is left to other
		// factories in getHandler.
		return obj.getClass().equals(TexturedFrontColoredTopBox.class);
	}

}
