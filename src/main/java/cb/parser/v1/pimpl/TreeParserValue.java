/*
 * Wraps a nested TreeParser so it can be stored as a key or array value.
 */
package cb.parser.v1.pimpl;

import cb.parser.v1.TreeParser;

public class TreeParserValue implements Value {

    TreeParser value;

    public TreeParserValue() {
        //does nothing
    }
    public TreeParserValue(TreeParser tp) {
        this.value = tp;
    }

}
