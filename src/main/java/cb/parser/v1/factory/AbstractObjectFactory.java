package cb.parser.v1.factory;

import cb.parser.v1.ArrayParser;
import cb.parser.v1.ObjectFactory;
import cb.parser.v1.ParserRegistry;
import cb.parser.v1.TreeParser;

import java.awt.Image;
import java.awt.image.ColorModel;

import net.sf.oblatec.game.world.v1.util.ImageFactory;
import net.sf.oblatec.games.cb.v1.scene.PhysObject;
import net.sf.oblatec.games.cb.v1.scene.Point3D;

public abstract class AbstractObjectFactory<T> implements ObjectFactory<T> {

	/**
	 * Loads the textures that objects name, from the class path.
	 */
	private static final ImageFactory TEXTURES = new ImageFactory(ColorModel.getRGBdefault(),
		AbstractObjectFactory.class.getClassLoader());

	private final Class<T> type;

	protected AbstractObjectFactory(Class<T> objectType) {
		type = objectType;
	}

	@Override
	public <U> U read(TreeParser tree, Class<U> type) {
		return cast(construct(tree), type);
	}


	protected abstract T construct(TreeParser tree);


	/**
	 * Checks the requested class against the declared class, not the runtime value, so asking for
	 * a supertype such as PhysObject succeeds.
	 */
	protected <U> U cast(T myVal, Class<U> utype) {
		if (utype.isAssignableFrom(type))
			return utype.cast(myVal);
		throw new IllegalArgumentException("Unepxected type "+ utype);
	}


	@Override
	public boolean handles(Object o) {
		// Exact class match only; subclasses of the declared type are not claimed.
		return (o != null) && (type.equals(o.getClass()));
	}

	/**
	 * position must be an int array of exactly three entries, passed to Point3D in order.
	 */
	protected static Point3D createPosition(TreeParser tp) {
		int[] p = tp.getIntArray("position");
		if (p.length != 3)
			throw new IllegalArgumentException("invalid number of ints in position array");
		return new Point3D(p[0], p[1], p[2]);
	}

	/**
	 * Each element of the array is parsed through the registry by its own type tag, so a
	 * composite may contain other composites.
	 */
	protected static PhysObject[] createObjects(TreeParser tp, String key) {
		ArrayParser ap = tp.getArray(key);
		PhysObject[] objs = new PhysObject[ap.size()];
		for (int i = 0; i < objs.length; i++) {
			// Children must be PhysObject types, or the factory's cast rejects them.
			objs[i] = ParserRegistry.parseTree(ap.getSubComponent(i), PhysObject.class);
		}
		return objs;
	}

	/**
	 * The value is a class-path resource name of an image.
	 */
	protected static Image loadTexture(TreeParser tp, String key) {
		return TEXTURES.loadTexture(tp.getString(key));
	}

}
