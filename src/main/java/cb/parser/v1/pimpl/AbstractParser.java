/*
 * Static helpers that BaseTreeParser and ArrayValue use to turn stored Value objects into Java
 * results. Each lookup first goes through castValue, which resolves references, turns NullValue
 * into null and checks the requested Value type. A typed getter then maps null to null and
 * otherwise reads or parses the wrapped data. mapValue and construct follow the same path for
 * enumerated strings and registered object factories.
 */
package cb.parser.v1.pimpl;

import cb.parser.v1.ArrayParser;
import cb.parser.v1.ObjectFactory;
import cb.parser.v1.ParserRegistry;
import cb.parser.v1.TreeParser;

import java.awt.Color;
import java.util.Map;

/**
 * Defines the basic implementations that are shared by other parsers.  The purpose of this class is to use a single
 * class to check the expected values, and throw the appropriate exceptions.
 * @see cb.parser.v1.TreeParser
 * @see cb.parser.v1.ArrayParser
 */
public abstract class AbstractParser {

    static Color getColor(ColorValue cv) {
        return cv == null ? null : cv.value;
    }

    static Integer getInt(OtherValue cv) {
        return cv == null ? null : cv.getInt();
    }

    static int[] getIntArray(ArrayValue cv) {
        return cv == null ? null : cv.toIntArray();
    }

    static String getString(StringValue cv) {
        return cv == null ? null : cv.value;
    }

    static TreeParser getSubComponent(TreeParserValue cv) {
        return cv == null ? null : cv.value;
    }

    static Double getDouble(OtherValue cv) {
        return cv == null ? null : cv.getDouble();
    }

    static double[] getDoubleArray(ArrayValue cv) {
        return cv == null ? null : cv.toDoubleArray();
    }

    static Float getFloat(OtherValue cv) {
        return cv == null ? null : cv.getFloat();
    }

    static float[] getFloatArray(ArrayValue cv) {
        return cv == null ? null : cv.toFloatArray();
    }

    static Boolean getBoolean(OtherValue cv) {
        return cv == null ? null : cv.getBoolean();
    }

    /**
     * A missing or NullValue entry looks up the map's null key, so a map of {"on"→A, null→B}
     * yields B for an absent value. Value types other than string or other text are rejected.
     */
    static <T> T mapValue(String key, Value v, Map<String, T> valueStrToReturn) {
        if (v == null) {
            return valueStrToReturn.get(null);
        }
        String s;
        if (v instanceof StringValue) {
            s = ((StringValue) v).value;
        } else if (v instanceof OtherValue) {
            s = ((OtherValue) v).value;
        } else {
            throw new IllegalArgumentException("mapping must be on String or Other values, but key '" + key + "' maps to type " + v.getClass().getSimpleName());
        }
        return valueStrToReturn.get(s);
    }

    /**
     * No conversion is needed because ArrayValue itself implements ArrayParser.
     */
    static ArrayParser getArray(ArrayValue cv) {
        return cv;
    }

    /**
     * The factory is chosen by the tree's getType value, and a type with no registered factory
     * throws IllegalArgumentException.
     */
    static <T> T construct(TreeParser tp, Class<T> expectedType) {
        if (tp == null) {
            return null;
        }
        String type = tp.getType();
        ObjectFactory<T> f = ParserRegistry.get(type);
        if (f == null) {
            throw new IllegalArgumentException("unknown expected type " + type);
        }
        return f.read(tp, expectedType);
    }

    static <T extends Value> T castValue(String key, Object o, Class<T> t) {
        if (o == null) {
            return null;
        } else if (o instanceof NullValue) {
            return null;
        } else if (o instanceof RefValue) {
            // References resolve through their registry at read time, and an unknown id resolves
            // to null and so returns null. Chains cannot form because IDRegistry.addID rejects
            // RefValue targets.
            return castValue(key, ((RefValue) o).getValue(), t);
        } else if (t.equals(ColorValue.class) && o instanceof OtherValue) {
            // A bare OtherValue requested as a color is read as a color name, so "red" becomes a
            // ColorValue through OtherValue.getColor.
            return t.cast(new ColorValue(((OtherValue) o).getColor()));
        } else if (t.isInstance(o)) {
            return t.cast(o);
        }else {
            throw new IllegalArgumentException("Key " + key + " of type " + o.getClass().getSimpleName() + ", but expected " + t.getSimpleName());
        }
    }
}
