package cb.parser.v1;

import java.io.PrintWriter;

/**
 * The objects to construct are identified by the {@link ParserRegistry} by
 * tags, and are loaded via these objects.  These map well to two important
 * primitives:  the {@link TreeParser} interface for read-only purposes, and
 * the {@link PrintWriter} interface for writing purposes.
 *
 * @param <T>
 * the type of the object to be read or written.
 *
 */
public interface ObjectFactory<T> {

	<U> U read(TreeParser tree, Class<U> type);
	void write(T obj, PrintWriter writer);

	/**
	 * ParserRegistry.getHandler picks a writer with this. The first factory in map iteration order
	 * that answers true wins.
	 */
	boolean handles(Object obj);

}
