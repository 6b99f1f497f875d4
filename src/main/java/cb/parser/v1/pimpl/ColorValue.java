/*
 * Parses color text into an AWT Color held in the package-visible value field, which
 * AbstractParser.getColor reads. Text that begins with ':' is a name matched against Color's
 * public static fields, and any other text is read as hex digits in one of four lengths. Null or
 * empty text gives a null color, and malformed text is reported as IOException.
 */
package cb.parser.v1.pimpl;

import java.awt.Color;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ColorValue implements Value {
    Color value;

    public ColorValue() {
        //does nothing
    }

    public ColorValue(Color c) {
        this.value = c;
    }

    public ColorValue(StringBuilder s) throws IOException {
        this(s.toString());
    }

    public ColorValue(String s) throws IOException {
        if (s == null || s.length() <= 0) {
            this.value = null;
        } else if (s.charAt(0) == ':') {
            // Names match without regard to case, so ":Blue" finds the blue field. The first
            // matching field in getFields order wins, and no match throws IOException.
            String name = s.substring(1);
            Field[] fields = Color.class.getFields();
            for (Field f : fields) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) && Modifier.isPublic(mod)) {
                    if (f.getName().equalsIgnoreCase(name)) {
                        try {
                            this.value = (Color) f.get(null);
                            return;
                        } catch (IllegalArgumentException ex) {
                            //it won't be
                        } catch (IllegalAccessException ex) {
                            //it won't be
                        }
                    }
                }
            }
            throw new IOException("Invalid color name '" + name + "'");
        } else {
            try {
                int r, g, b, a;
                // Short forms append a zero to each digit instead of repeating it. For example,
                // "f80" gives r=0xf0=240, g=0x80=128 and b=0.
                if (s.length() == 3) {
                    r = Integer.parseInt(s.substring(0, 1) + "0", 16);
                    g = Integer.parseInt(s.substring(1, 2) + "0", 16);
                    b = Integer.parseInt(s.substring(2, 3) + "0", 16);
                    this.value = new Color(r, g, b);
                } else if (s.length() == 4) {
                    r = Integer.parseInt(s.substring(0, 1) + "0", 16);
                    g = Integer.parseInt(s.substring(1, 2) + "0", 16);
                    b = Integer.parseInt(s.substring(2, 3) + "0", 16);
                    a = Integer.parseInt(s.substring(3, 4) + "0", 16);
                    this.value = new Color(r, g, b, a);
                } else if (s.length() == 6) {
                    r = Integer.parseInt(s.substring(0, 2), 16);
                    g = Integer.parseInt(s.substring(2, 4), 16);
                    b = Integer.parseInt(s.substring(4, 6), 16);
                    this.value = new Color(r, g, b);
                } else if (s.length() == 8) {
                    r = Integer.parseInt(s.substring(0, 2), 16);
                    g = Integer.parseInt(s.substring(2, 4), 16);
                    b = Integer.parseInt(s.substring(4, 6), 16);
                    a = Integer.parseInt(s.substring(6, 8), 16);
                    this.value = new Color(r, g, b, a);
                } else {
                    throw new IOException("Invalid value string: " + s);
                }
            } catch (NumberFormatException ex) {
                // Non-hex characters, as in "zz0", surface as IOException with the parse error as
                // its cause.
                throw new IOException("Invalid value string: " + s, ex);
            }
        }
    }

}
