/*
 * Empty marker interface: the common type of all parsed values.
 */
package cb.parser.v1.pimpl;

public interface Value { }
