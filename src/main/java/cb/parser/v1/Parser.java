package cb.parser.v1;

import cb.parser.v1.pimpl.TreeReader;

import java.io.IOException;
import java.io.Reader;

import net.sf.oblatec.games.cb.v1.scene.PhysObject;

public class Parser {

	public static final String FRAMES = "frames";
	private final TreeParser parser;

	/**
	 * The tree is built once, at construction, so the loaders below only query it.
	 */
	public Parser(Reader r) throws IOException {
		parser = new TreeReader(r).createTreeParser();
	}

	/**
	 * loads the main frames array.
	 *
	 * @return
	 * the array of phys-objects, one per frame.
	 */
	public PhysObject[] loadFrames() {
		// Each frames element must be a sub-component whose type tag names a registered factory
		// producing a PhysObject.
		ArrayParser ap = parser.getArray(FRAMES);
		PhysObject[] ret = new PhysObject[ap.size()];
		for (int i = 0; i < ret.length; i++) {
			TreeParser tp = ap.getSubComponent(i);
			ret[i] = ParserRegistry.parseTree(tp, PhysObject.class);
		}
		return ret;
	}

	/**
	 * loads a generic object.
	 *
	 * @param key
	 * the key of the sub-component to load.
	 *
	 * @param expectedType
	 * the expected type to check.
	 *
	 * @return
	 * the constructed object.
	 */
	public <T> T loadObject(String key, Class<T> expectedType) {
		TreeParser tp = parser.getSubComponent(key);
		return ParserRegistry.parseTree(tp, expectedType);
	}
}
