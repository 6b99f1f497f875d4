/*
 * Names an id in an IDRegistry and looks it up only when getValue runs. An unknown id yields null.
 */
package cb.parser.v1.pimpl;

public class RefValue implements Value {

    String value;
    IDRegistry reg;

    public RefValue() {
        //does nothing
    }

    public RefValue(String v, IDRegistry reg) {
        this.value = v;
        this.reg = reg;
    }

    public RefValue(StringBuilder v, IDRegistry reg) {
        this(v.toString(), reg);
    }

    public Value getValue() {
        return this.reg.get(value);
    }
}
