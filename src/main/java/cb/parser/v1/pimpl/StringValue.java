/*
 * Holds text that getString returns unchanged, without the trimming or parsing that OtherValue
 * applies.
 */
package cb.parser.v1.pimpl;

public class StringValue implements Value {

    String value;

    public StringValue() {
        //does nothing
    }

    public StringValue(String v) {
        this.value = v;
    }

    public StringValue(StringBuilder v) {
        this(v.toString());
    }

}
