/*
 * Abstract base for named script objects that keep their properties in a HashMap from key to
 * ScriptValue, with call left to subclasses. Every instance is truthy, converts to NaN as a
 * number, and compares and hashes by name alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Base class for named script objects that keep their members in a map.
 */
public abstract class ScriptObject2 implements ScriptValue, ScriptObject {
    public final String name;
    public final HashMap members = new HashMap();

    public ScriptObject2(String name) {
        this.name = name;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final ScriptValue callMember(String key, ScriptContext scope, ArrayList args) {
        // A "toString" call returns the name without looking at members, and any other key is
        // wrapped in a ScriptString and dispatched through ScriptObject.invokeMember.
        if ("toString".equals(key)) {
            return new ScriptString(this.name);
        }

        ScriptString ref = new ScriptString(key);
        return ScriptObject.invokeMember(this, ref, scope, args);
    }

    @Override
    public final Iterator keyIterator() {
        final Iterator keyIterator = this.members.keySet().iterator();
        return new KeyIterator(keyIterator);
    }

    @Override
    public final ScriptValue getProperty(String string) {
        // Absent keys yield UNDEFINED rather than null.
        return this.members.containsKey(string) ? (ScriptValue) this.members.get(string) : ScriptValue.UNDEFINED;
    }

    @Override
    public final boolean hasProperty(String string) {
        return this.members.containsKey(string);
    }

    @Override
    public final void setProperty(String key, ScriptValue value) {
        // Setting null deletes the key, so the map never stores a null value.
        if (value == null) {
            this.members.remove(key);
        } else {
            this.members.put(key, value);
        }
    }

    @Override
    public ScriptValue unwrap() {
        return this;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public abstract ScriptValue call(ScriptContext scope, List args);

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ScriptObject2))
            return false;

        ScriptObject2 that = (ScriptObject2) o;
        // Instances of different subclasses with equal names are equal whatever their members; a
        // null name equals only the same instance, which matches its hashCode of 0.
        return name != null ? name.equals(that.name) : false;
    }

    @Override
    public final int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
