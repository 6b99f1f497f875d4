/*
 * Key-based reader for one node of a parsed tree; getType yields the tag ParserRegistry uses to
 * pick a factory, and nested nodes come back as further TreeParser or ArrayParser views.
 */
package cb.parser.v1;

import java.awt.Color;
import java.util.Map;

public interface TreeParser {

	String getType();

	String getString(String key);
	Color getColor(String key);
	Integer getInt(String key);
	Float getFloat(String key);
	Double getDouble(String key);
	Boolean getBoolean(String key);

	int[] getIntArray(String key);
	float[] getFloatArray(String key);
	double[] getDoubleArray(String key);

	TreeParser getSubComponent(String key);

	<T> T mapValue(String key, Map<String, T> valueMap);

	ArrayParser getArray(String key);

	<T> T construct(String key, Class<T> objectClass);

}
