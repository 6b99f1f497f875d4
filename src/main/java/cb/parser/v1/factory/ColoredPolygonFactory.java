/*
 * Builds a ColoredPolygon from a flat array of (x, y, z) ints, a color, an optional stroke and
 * optional fill and animate flags; writing one out throws UnsupportedOperationException.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.ColoredPolygon;

public class ColoredPolygonFactory extends AbstractObjectFactory<ColoredPolygon> {

	public ColoredPolygonFactory() {
		super(ColoredPolygon.class);
	}

	@Override
	public void write(ColoredPolygon obj, PrintWriter writer) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected ColoredPolygon construct(TreeParser tree) {
		int[] points = tree.getIntArray("points");
		Color c = tree.getColor("color");
		Stroke s = tree.construct("stroke", Stroke.class);
		Boolean fill = tree.getBoolean("fill");
		Boolean animate = tree.getBoolean("animate");
		if (points == null)
			throw new IllegalArgumentException("no points array specified");
		// Counts whole points only: 10 ints give 3 points.
		int count = points.length / 3;
		// A null stroke becomes a default BasicStroke, a null fill means unfilled, and a null
		// animate means animated.
		return new ColoredPolygon(points, count, null, c,
			(s == null ? new BasicStroke() : s),
			(fill == null ? false : fill.booleanValue()),
			(animate == null ? true : animate.booleanValue()));
	}

}
