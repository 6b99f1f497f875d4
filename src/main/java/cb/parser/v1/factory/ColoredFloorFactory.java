/*
 * Builds a ColoredFloor from a position, x and y lengths, a color and an optional animate flag;
 * both lengths are required, and a null animate reads as true.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.awt.Color;
import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.ColoredFloor;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class ColoredFloorFactory extends AbstractObjectFactory<ColoredFloor> {

	public ColoredFloorFactory() {
		super(ColoredFloor.class);
	}

	@Override
	public void write(ColoredFloor obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected ColoredFloor construct(TreeParser tree) {
		Point3D pos = createPosition(tree);
		// Unboxed to int, so a missing length throws NullPointerException here.
		int xLen = tree.getInt("x-len");
		int yLen = tree.getInt("y-len");
		// The color is passed on as read, with no default applied here.
		Color c = tree.getColor("color");
		Boolean animate = tree.getBoolean("animate");
		return new ColoredFloor(pos, xLen, yLen, c,
			(animate == null ? true : animate.booleanValue()));
	}

}
