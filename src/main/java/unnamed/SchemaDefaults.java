/*
 * Holds one shared field-type pair with both sides set to STRING.
 */
package unnamed;

public abstract class SchemaDefaults {
    public static final FieldTypePair stringPair;

    static {
        ProtoFieldType protoFieldType = ProtoFieldType.STRING;
        stringPair = new FieldTypePair(protoFieldType, protoFieldType);
    }
}
