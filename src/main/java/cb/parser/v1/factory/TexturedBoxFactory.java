package cb.parser.v1.factory;

import cb.parser.v1.ObjectFactory;
import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.TexturedBox;

public class TexturedBoxFactory implements ObjectFactory<TexturedBox> {

	@Override
	public <U> U read(TreeParser tree, Class<U> type) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void write(TexturedBox obj, PrintWriter writer) {
		// TODO
	}

	@Override
	public boolean handles(Object obj) {
		// Exact class comparison, so subclasses of TexturedBox are not claimed here.
		return obj.getClass().equals(TexturedBox.class);
	}

}
