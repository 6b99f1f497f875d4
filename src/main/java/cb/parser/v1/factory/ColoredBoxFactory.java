package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.ColoredBox;

public class ColoredBoxFactory extends AbstractObjectFactory<ColoredBox> {


	/**
	 * Declares ColoredBox as the exact class this factory handles and casts to.
	 */
	public ColoredBoxFactory() {
		super(ColoredBox.class);
	}

	@Override
	public void write(ColoredBox obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected ColoredBox construct(TreeParser tree) {
		// TODO
		return null;
	}

}
