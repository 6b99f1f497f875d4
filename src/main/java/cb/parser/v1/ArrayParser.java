/*
 * Index-based counterpart of TreeParser: reads typed values, nested trees and nested arrays from
 * one array node, so callers can walk its elements from 0 to size() - 1.
 */
package cb.parser.v1;

import java.awt.Color;
import java.util.Map;

public interface ArrayParser {

	int size();

	String getString(int idx);
	Color getColor(int index);
	Integer getInt(int index);
	Float getFloat(int index);
	Double getDouble(int index);
	Boolean getBoolean(int index);

	int[] getIntArray(int index);
	float[] getFloatArray(int index);
	double[] getDoubleArray(int index);

	TreeParser getSubComponent(int index);

	<T> T mapValue(int index, Map<String, T> valueMap);

	ArrayParser getArray(int index);

	<T> T construct(int index, Class<T> objectClass);

}
