/*
 * Keeps unquoted text as it was read and parses it on demand into the number, boolean or color a
 * getter asks for. Surrounding whitespace is trimmed before parsing, and parse failures are
 * reported as IllegalArgumentException.
 */
package cb.parser.v1.pimpl;

import java.awt.Color;
import java.io.IOException;

public class OtherValue implements Value {

    String value;

    public OtherValue() {
        //does nothing
    }

    public OtherValue(String v) {
        this.value = v;
    }

    public OtherValue(StringBuilder v) {
        this(v.toString());
    }

    public Integer getInt() {
        try {
            // Parsing is decimal only: "12" works, while "0x0C" throws.
            return new Integer(value.trim());
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Problem parsing int value " + value);
        }
    }

    public Float getFloat() {
        try {
            return new Float(value.trim());
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Problem parsing float value " + value);
        }
    }

    public Double getDouble() {
        try {
            return new Double(value.trim());
        } catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Problem parsing double value " + value);
        }
    }

    public Color getColor() {
        try {
            // The text is treated as a color name, so " red " becomes ":red" and is looked up
            // among Color's constants.
            return new ColorValue(':' + value.trim()).value;
        } catch (IOException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public Boolean getBoolean() {
        // Matching ignores case and surrounding whitespace, so " YES " gives TRUE. Anything
        // outside the six accepted words throws.
        String v = value.trim().toLowerCase();
        if ("on".equals(v) || "true".equals(v) || "yes".equals(v)) {
            return Boolean.TRUE;
        } else if ("off".equals(v) || "false".equals(v) || "no".equals(v)) {
            return Boolean.FALSE;
        } else {
            throw new IllegalArgumentException("Invalid boolean value " + value);
        }
    }

}
