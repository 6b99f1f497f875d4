package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.ColoredFloor;

public class ColoredFloorFactory extends AbstractObjectFactory<ColoredFloor> {

	/**
	 * Declares ColoredFloor as the exact class this factory handles and casts to.
	 */
	public ColoredFloorFactory() {
		super(ColoredFloor.class);
	}

	@Override
	public void write(ColoredFloor obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected ColoredFloor construct(TreeParser tree) {
		// TODO
		return null;
	}

}
