package cb.parser.v1;

import cb.parser.v1.factory.BezierCurvesFactory;
import cb.parser.v1.factory.ColoredBoxFactory;
import cb.parser.v1.factory.ColoredFloorFactory;
import cb.parser.v1.factory.ColoredPolygonFactory;
import cb.parser.v1.factory.ColoredPolylineFactory;
import cb.parser.v1.factory.ColoredSphereFactory;
import cb.parser.v1.factory.ColoredWallFactory;
import cb.parser.v1.factory.CompositePhysObjectFactory;
import cb.parser.v1.factory.SimpleCompositePhysObjectFactory;
import cb.parser.v1.factory.StrokeFactory;
import cb.parser.v1.factory.TexturedBoxFactory;
import cb.parser.v1.factory.TexturedFloorFactory;
import cb.parser.v1.factory.TexturedFrontColoredTopBoxFactory;
import cb.parser.v1.factory.TexturedWallFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A registry containing the top-level object factories.  Each factory loads
 * (or writes) a single kind of object.  Each has a tag naming it which gets
 * put into the "type" tag.
 *
 */
public class ParserRegistry {

	/**
	 * Maps each type tag to its factory. It is filled once at class load.
	 */
	private static final Map<String,ObjectFactory<?>> REGISTRY_CLASS_MAP;


	static {
		Map<String,ObjectFactory<?>> m = new HashMap<String,ObjectFactory<?>>();
		m.put("curves", new BezierCurvesFactory());
		m.put("c-box", new ColoredBoxFactory());
		m.put("c-floor", new ColoredFloorFactory());
		m.put("c-polygon", new ColoredPolygonFactory());
		m.put("c-lines", new ColoredPolylineFactory());
		m.put("c-sphere", new ColoredSphereFactory());
		m.put("c-wall", new ColoredWallFactory());
		m.put("join", new CompositePhysObjectFactory());
		m.put("abs-join", new SimpleCompositePhysObjectFactory());
		m.put("t-box", new TexturedBoxFactory());
		m.put("tc-box", new TexturedFrontColoredTopBoxFactory());
		m.put("t-floor", new TexturedFloorFactory());
		m.put("t-wall", new TexturedWallFactory());
		m.put("stroke", new StrokeFactory());
		// Wrapped as unmodifiable, so callers cannot add or replace tags after initialization.
		REGISTRY_CLASS_MAP = Collections.unmodifiableMap(m);
	}

	/**
	 * loads an object from a tree.
	 *
	 * @param <T>
	 * the type of the object expected to be loaded.
	 *
	 * @param tp
	 * the tree to read.
	 *
	 * @param type
	 * the expected class of the object.
	 *
	 * @return
	 * the object.
	 */
	public static <T> T parseTree(TreeParser tp, Class<T> type) {
		// The tree's type tag picks the factory. For an unregistered tag, get returns null and the
		// read call throws NullPointerException.
		String t = tp.getType();
		ObjectFactory<T> f = get(t);
		return f.read(tp, type);
	}

	/**
	 * gets the factory for the given type.
	 *
	 * @param type
	 * the type of the factory.
	 *
	 * @return
	 * the factory.
	 */
	@SuppressWarnings("unchecked")
	public static <T> ObjectFactory<T> get(String type) {
		// Unchecked cast: the map holds factories of mixed types, so T is only the caller's
		// assertion. Returns null for an unknown tag.
		return (ObjectFactory<T>) REGISTRY_CLASS_MAP.get(type);
	}

	/**
	 * gets a handler for this object type.
	 *
	 * @param obj
	 * the object to write.
	 *
	 * @return
	 * the handler that can handle that object.
	 */
	@SuppressWarnings("unchecked")
	public static <T> ObjectFactory<T> getHandler(T obj) {
		// HashMap iteration order is unspecified. If two factories claimed the same class, the
		// winner would be arbitrary. Returns null when none matches.
		for (ObjectFactory<?> f : REGISTRY_CLASS_MAP.values()) {
			if (f.handles(obj)) {
				return (ObjectFactory<T>) f;
			}
		}
		return null;
	}

	/**
	 * gets the string tag for the given object factory.
	 *
	 * @param f
	 * the factory to look up.
	 *
	 * @return
	 * the corresponding type string.
	 */
	public static String getType(ObjectFactory<?> f) {
		for (Map.Entry<String, ObjectFactory<?>> e : REGISTRY_CLASS_MAP.entrySet()) {
			// Compares factory classes rather than instances, so any instance of a registered
			// factory type resolves to its tag.
			if (e.getValue().getClass().equals(f.getClass())) {
				return e.getKey();
			}
		}
		return null;
	}

}
