/*
 * Answers key-based reads for TreeParser over a map of parsed values, in the same way ArrayValue
 * answers reads by index. Each getter fetches its key through getValue, lets
 * AbstractParser.castValue resolve references and NullValue and check the Value type, then
 * converts with the matching AbstractParser helper. The type string is set separately after
 * construction, and construct uses it to pick an object factory.
 */
package cb.parser.v1.pimpl;

import cb.parser.v1.ArrayParser;
import cb.parser.v1.TreeParser;

import java.awt.Color;
import java.util.Map;

public class BaseTreeParser implements TreeParser {

    /**
     * Keys absent from this map read as null, so every getter returns null for a missing key
     * instead of throwing.
     */
    private final Map<String, Value> keyValue;
    /**
     * Null until setType is called. AbstractParser.construct passes it to ParserRegistry to find
     * the factory for this tree.
     */
    private String type;

    BaseTreeParser(Map<String, Value> kv) {
        this.keyValue = kv;

    }

    @Override
    public Color getColor(String key) {
        ColorValue cv = getValue(key, ColorValue.class);
        return AbstractParser.getColor(cv);
    }

    @Override
    public Integer getInt(String key) {
        OtherValue cv = getValue(key, OtherValue.class);
        return AbstractParser.getInt(cv);
    }

    @Override
    public int[] getIntArray(String key) {
        ArrayValue cv = getValue(key, ArrayValue.class);
        return AbstractParser.getIntArray(cv);
    }

    @Override
    public String getString(String key) {
        StringValue cv = getValue(key, StringValue.class);
        return AbstractParser.getString(cv);
    }

    @Override
    public TreeParser getSubComponent(String key) {
        TreeParserValue cv = getValue(key, TreeParserValue.class);
        return AbstractParser.getSubComponent(cv);
    }

    @Override
    public Double getDouble(String key) {
        OtherValue cv = getValue(key, OtherValue.class);
        return AbstractParser.getDouble(cv);
    }

    @Override
    public double[] getDoubleArray(String key) {
        ArrayValue cv = getValue(key, ArrayValue.class);
        return AbstractParser.getDoubleArray(cv);
    }

    @Override
    public Float getFloat(String key) {
        OtherValue cv = getValue(key, OtherValue.class);
        return AbstractParser.getFloat(cv);
    }

    @Override
    public float[] getFloatArray(String key) {
        ArrayValue cv = getValue(key, ArrayValue.class);
        return AbstractParser.getFloatArray(cv);
    }

    @Override
    public Boolean getBoolean(String key) {
        OtherValue cv = getValue(key, OtherValue.class);
        return AbstractParser.getBoolean(cv);
    }

    @Override
    public <T> T mapValue(String key, Map<String, T> valueStrToReturn) {
        Value v = getValue(key, Value.class);
        return AbstractParser.mapValue(key, v, valueStrToReturn);
    }

    @Override
    public ArrayParser getArray(String key) {
        ArrayValue cv = getValue(key, ArrayValue.class);
        return AbstractParser.getArray(cv);
    }

    @Override
    public <T> T construct(String key, Class<T> expectedType) {
        // A missing key or a NullValue gives null before any factory is consulted.
        TreeParser cv = getSubComponent(key);
        return AbstractParser.construct(cv, expectedType);
    }

    <T extends Value> T getValue(String key, Class<T> t) {
        // This does the lookup and type check for every getter. A present key that holds the wrong
        // Value type throws IllegalArgumentException naming that key.
        Object o = keyValue.get(key);
        return AbstractParser.castValue(key, o, t);
    }

    @Override
    public String getType() {
        return type;
    }

    void setType(String t) {
        this.type = t;
    }
}
