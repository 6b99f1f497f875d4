package cb.parser.v1.pimpl;

/**
 * Implements the null value. This null value causes {@code cb.parser.v1.TreeParser} or
 * {@code cb.parser.v1.ArrayParser} to return {@code null}
 *
 * @see cb.parser.v1.TreeParser
 * @see cb.parser.v1.ArrayParser
 */
public class NullValue implements Value {

}
