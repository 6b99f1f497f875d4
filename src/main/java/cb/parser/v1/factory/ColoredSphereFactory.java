/*
 * Builds a ColoredSphere from a position, a color, a required diameter and an animate flag.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.awt.Color;
import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.ColoredSphere;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public class ColoredSphereFactory extends AbstractObjectFactory<ColoredSphere> {

	public ColoredSphereFactory() {
		super(ColoredSphere.class);
	}

	@Override
	public void write(ColoredSphere obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected ColoredSphere construct(TreeParser tree) {
		Point3D pos = createPosition(tree);
		Color color = tree.getColor("color");
		// Unboxed to int, so a missing diameter throws NullPointerException here.
		int diameter = tree.getInt("diameter");
		Boolean animate = tree.getBoolean("animate");
		// Animate is passed as the Boolean read, with no default applied here.
		return new ColoredSphere(pos, diameter, color, animate);
	}

}
