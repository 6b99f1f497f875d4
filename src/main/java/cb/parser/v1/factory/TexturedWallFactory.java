package cb.parser.v1.factory;

import cb.parser.v1.ObjectFactory;
import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.TexturedWall;

public class TexturedWallFactory implements ObjectFactory<TexturedWall> {

	@Override
	public <U> U read(TreeParser tree, Class<U> type) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void write(TexturedWall obj, PrintWriter writer) {
		//TODO
	}

	@Override
	public boolean handles(Object obj) {
		// Exact class comparison, so subclasses of TexturedWall are not claimed here.
		return obj.getClass().equals(TexturedWall.class);
	}

}
