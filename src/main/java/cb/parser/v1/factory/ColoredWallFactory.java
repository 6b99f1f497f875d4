/*
 * Builds a ColoredWall from a position, x and z lengths, a color and an optional animate flag;
 * both lengths are required, and a null animate reads as true.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.awt.Color;
import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.ColoredWall;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class ColoredWallFactory extends AbstractObjectFactory<ColoredWall> {

	public ColoredWallFactory() {
		super(ColoredWall.class);
	}

	@Override
	public void write(ColoredWall obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected ColoredWall construct(TreeParser tree) {
		Point3D pos = createPosition(tree);
		// Unboxed to int, so a missing length throws NullPointerException here.
		int xLen = tree.getInt("x-len");
		int zLen = tree.getInt("z-len");
		// The color is passed on as read, with no default applied here.
		Color c = tree.getColor("color");
		Boolean animate = tree.getBoolean("animate");
		return new ColoredWall(pos, xLen, zLen, c,
			(animate == null ? true : animate.booleanValue()));
	}

}
