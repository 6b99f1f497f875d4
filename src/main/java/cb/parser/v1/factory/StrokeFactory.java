/*
 * Builds a java.awt.BasicStroke from an optional width, miter limit, cap, join, dash pattern and
 * dash phase, turning cap and join names into BasicStroke constants through two fixed lookup
 * tables.
 */
package cb.parser.v1.factory;

import cb.parser.v1.TreeParser;

import java.awt.BasicStroke;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StrokeFactory extends AbstractObjectFactory<BasicStroke> {

	/**
	 * Both tables accept "round", but each maps it to its own constant, CAP_ROUND or JOIN_ROUND.
	 */
	private static final Map<String,Integer> CAP_TYPE;
	private static final Map<String,Integer> JOIN_TYPE;


	static {
		Map<String,Integer> ct = new HashMap<String,Integer>();
		ct.put("square", new Integer(BasicStroke.CAP_SQUARE));
		ct.put("round", new Integer(BasicStroke.CAP_ROUND));
		ct.put("butt", new Integer(BasicStroke.CAP_BUTT));
		CAP_TYPE = Collections.unmodifiableMap(ct);

		Map<String,Integer> jt = new HashMap<String,Integer>();
		jt.put("miter", new Integer(BasicStroke.JOIN_MITER));
		jt.put("round", new Integer(BasicStroke.JOIN_ROUND));
		jt.put("bevel", new Integer(BasicStroke.JOIN_BEVEL));
		JOIN_TYPE = Collections.unmodifiableMap(jt);
	}

	public StrokeFactory() {
		super(BasicStroke.class);
	}

	@Override
	public void write(BasicStroke obj, PrintWriter writer) {
		// TODO
	}

	@Override
	protected BasicStroke construct(TreeParser tree) {
		Float width = tree.getFloat("width");
		Float miterLimit = tree.getFloat("miter-limit");
		Integer cap = tree.mapValue("cap", CAP_TYPE);
		Integer join = tree.mapValue("join", JOIN_TYPE);
		float[] dash = tree.getFloatArray("dash");
		Float dashPhase = tree.getFloat("dash-phase");
		// Defaults for null values are width 1, square cap, miter join, miter limit 10 and phase
		// 0; dash is passed as read, so a null dash gives a solid line, and BasicStroke throws
		// IllegalArgumentException on values it rejects, such as a negative width.
		return new BasicStroke(
			(width == null ? 1.0f : width.floatValue()),
			(cap == null ? BasicStroke.CAP_SQUARE : cap.intValue()),
			(join == null ? BasicStroke.JOIN_MITER : join.intValue()),
			(miterLimit == null ? 10.0f : miterLimit.floatValue()),
			dash,
			(dashPhase == null ? 0.0f : dashPhase.floatValue()));
	}

}
