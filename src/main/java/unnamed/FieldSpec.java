/*
 * Describes a field by name, default value, converter and value type; toString reports the name
 * and the default.
 */
package unnamed;

public abstract class FieldSpec {

    public abstract String getName();

    public abstract Object getDefaultValue();

    public abstract Serializer getConverter();

    public abstract ValueType getValueType();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
