package cb.parser.v1.factory;

import cb.parser.v1.ObjectFactory;
import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.ColoredWall;

public class ColoredWallFactory implements ObjectFactory<ColoredWall> {

	@Override
	public <U> U read(TreeParser tree, Class<U> type) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void write(ColoredWall obj, PrintWriter writer) {
		// TODO
	}

	@Override
	public boolean handles(Object obj) {
		// Exact class comparison; a subclass of ColoredWall is not claimed by this factory.
		return obj.getClass().equals(ColoredWall.class);
	}

}
