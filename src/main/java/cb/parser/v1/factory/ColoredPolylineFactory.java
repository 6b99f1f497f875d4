/*
 * Builds a ColoredPolyline from a flat array of (x, y, z) ints, a color, an optional stroke and an
 * optional animate flag; writing one out throws UnsupportedOperationException.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.ColoredPolyline;

public class ColoredPolylineFactory extends AbstractObjectFactory<ColoredPolyline> {

	public ColoredPolylineFactory() {
		super(ColoredPolyline.class);
	}

	@Override
	public void write(ColoredPolyline obj, PrintWriter writer) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected ColoredPolyline construct(TreeParser tree) {
		int[] points = tree.getIntArray("points");
		Color c = tree.getColor("color");
		Stroke s = tree.construct("stroke", Stroke.class);
		Boolean animate = tree.getBoolean("animate");
		if (points == null)
			throw new IllegalArgumentException("must specify points");
		// Counts whole points only: 7 ints give 2 points.
		int count = points.length / 3;
		// A null stroke becomes a default BasicStroke and a null animate reads as true.
		return new ColoredPolyline(points, count, null, c,
			(s == null ? new BasicStroke() : s),
			(animate == null ? true : animate.booleanValue()));
	}

}
