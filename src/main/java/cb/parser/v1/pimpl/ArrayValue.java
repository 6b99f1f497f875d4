/*
 * Holds an ordered list of parsed values and answers index-based reads for ArrayParser. Every
 * typed getter fetches its element through getValue, which lets AbstractParser.castValue resolve
 * references and NullValue and check the expected Value type. It then hands conversion to the
 * matching AbstractParser helper. The package-private to*Array methods convert the whole list at
 * once when a parent parser asks for a primitive array.
 */
package cb.parser.v1.pimpl;

import cb.parser.v1.ArrayParser;
import cb.parser.v1.TreeParser;

import java.awt.Color;
import java.util.List;
import java.util.Map;

public class ArrayValue implements Value, ArrayParser {

    /**
     * Elements in order. size and every index read go straight to this list, so an index outside
     * 0..size()-1 throws the list's IndexOutOfBoundsException.
     */
    private List<Value> values;

    public ArrayValue() {
        //does nothing
    }

    public ArrayValue(List<Value> v) {
        this.values = v;
    }

    /**
     * Each element must itself be an OtherValue, because elements are cast directly instead of
     * going through castValue. A reference or NullValue element therefore raises
     * ClassCastException, and unparsable text raises IllegalArgumentException. An empty list gives
     * an empty array.
     */
    int[] toIntArray() {
        int[] ret = new int[values.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((OtherValue) values.get(i)).getInt();
        }
        return ret;
    }

    /**
     * Same per-element rules as toIntArray, parsed as double.
     */
    double[] toDoubleArray() {
        double[] ret = new double[values.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((OtherValue) values.get(i)).getDouble();
        }
        return ret;
    }

    float[] toFloatArray() {
        float[] ret = new float[values.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((OtherValue) values.get(i)).getFloat();
        }
        return ret;
    }

    @Override
    public Color getColor(int index) {
        ColorValue cv = getValue(index, ColorValue.class);
        return AbstractParser.getColor(cv);
    }

    @Override
    public Double getDouble(int index) {
        OtherValue cv = getValue(index, OtherValue.class);
        return AbstractParser.getDouble(cv);
    }

    @Override
    public double[] getDoubleArray(int index) {
        ArrayValue cv = getValue(index, ArrayValue.class);
        return AbstractParser.getDoubleArray(cv);
    }

    @Override
    public Float getFloat(int index) {
        OtherValue cv = getValue(index, OtherValue.class);
        return AbstractParser.getFloat(cv);
    }

    @Override
    public float[] getFloatArray(int index) {
        ArrayValue cv = getValue(index, ArrayValue.class);
        return AbstractParser.getFloatArray(cv);
    }

    @Override
    public Integer getInt(int index) {
        OtherValue cv = getValue(index, OtherValue.class);
        return AbstractParser.getInt(cv);
    }

    @Override
    public int[] getIntArray(int index) {
        ArrayValue cv = getValue(index, ArrayValue.class);
        return AbstractParser.getIntArray(cv);
    }

    @Override
    public String getString(int index) {
        StringValue cv = getValue(index, StringValue.class);
        return AbstractParser.getString(cv);
    }

    @Override
    public Boolean getBoolean(int index) {
        OtherValue cv = getValue(index, OtherValue.class);
        return AbstractParser.getBoolean(cv);
    }

    @Override
    public TreeParser getSubComponent(int index) {
        TreeParserValue cv = getValue(index, TreeParserValue.class);
        return AbstractParser.getSubComponent(cv);
    }

    @Override
    public <T> T mapValue(int index, Map<String, T> valueStrToReturn) {
        Value cv = getValue(index, Value.class);
        // The index becomes text only to label errors. A null or NullValue element looks up the
        // map's null key.
        return AbstractParser.mapValue(Integer.toString(index), cv, valueStrToReturn);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public ArrayParser getArray(int index) {
        ArrayValue cv = getValue(index, ArrayValue.class);
        return AbstractParser.getArray(cv);
    }

    @Override
    public <T> T construct(int index, Class<T> expectedType) {
        // Because this goes through getSubComponent, the element must be a TreeParserValue or a
        // reference to one. A NullValue element yields null.
        TreeParser cv = getSubComponent(index);
        return AbstractParser.construct(cv, expectedType);
    }

    <T extends Value> T getValue(int index, Class<T> expectedType) {
        // This is the shared entry point for every getter. The index doubles as the key in
        // castValue's error text, for example "Key 2 of type StringValue, but expected
        // OtherValue".
        Value v = values.get(index);
        return AbstractParser.castValue(Integer.toString(index), v, expectedType);
    }
}
