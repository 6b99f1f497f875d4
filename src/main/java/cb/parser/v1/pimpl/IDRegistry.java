package cb.parser.v1.pimpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the ability to create references to elements with an ID. {@code IDRegistry} allows you to map an id to any
 * {@link cb.parser.v1.pimpl.Value}. IDRegistry cannot map to a {@link cb.parser.v1.pimpl.RefValue}.
 * {@code IDRegistry.addID(id, Value)} creates the mapping, and {@code IDRegistry.get(id)} returns the associated
 * mapping.
 */
public class IDRegistry {

    /**
     * A later addID for the same id replaces the earlier value.
     */
    private final Map<String, Value> ids = new HashMap<>();

    /**
     * Add a key mapping of "id" to Value  v
     *
     * @param id the string identifier. May not be null.
     * @param v the Value to map to. May not be null.
     */
    public void addID(String id, Value v) {
        if (v == null || id == null) {
            throw new NullPointerException();
        } else if (v instanceof RefValue) {
            throw new IllegalArgumentException("Cannot make a reference to a reference");
        } else {
            ids.put(id, v);
        }
    }

    /**
     * Gets the corresponding {@code Value} associated with the key {@code id}
     *
     * @param id the key to be looked up. May be null.
     * @return the mapped value, or {@code null} if there is none
     */
    public Value get(String id) {
        // Unknown ids return null, which readers treat like a missing value.
        return ids.get(id);
    }
}
