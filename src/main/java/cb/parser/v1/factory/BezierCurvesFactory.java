/*
 * Builds a BezierCurves object from a flat points array, an optional stroke, a color and an
 * optional animate flag; writing one out throws UnsupportedOperationException.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.io.PrintWriter;

import net.sf.oblatec.games.cb.v1.objects.BezierCurves;

public class BezierCurvesFactory extends AbstractObjectFactory<BezierCurves> {

	public BezierCurvesFactory() {
		super(BezierCurves.class);
	}

	@Override
	public void write(BezierCurves obj, PrintWriter writer) {
		throw new UnsupportedOperationException();
	}


	@Override
	protected BezierCurves construct(TreeParser tree) {
		int[] points = tree.getIntArray("points");
		// A null stroke is replaced by a default BasicStroke.
		Stroke s = tree.construct("stroke", Stroke.class);
		if (s == null)
			s = new BasicStroke();
		Color c = tree.getColor("color");
		Boolean animate = tree.getBoolean("animate");
		if (points == null)
			throw new IllegalArgumentException("No points for bezier curve definition");
		// each curve takes three more (x, y, z) points after the first one
		int count = (points.length / 3 - 1) / 3;
		// For 21 ints, that is 7 points, count is (7 - 1) / 3 = 2 curves; animate is true when
		// getBoolean gives null.
		return new BezierCurves(points, count, s, c,
			(animate == null ? true : animate.booleanValue()));
	}

}
