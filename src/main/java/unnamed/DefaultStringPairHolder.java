/*
 * Holds one shared field pair whose key and value types are both STRING, built once when the class
 * loads.
 */
package unnamed;

public abstract class DefaultStringPairHolder {
  public static final FieldPair defaultStringPair;

  static {
    ProtoFieldType keyType = ProtoFieldType.STRING;
    ProtoFieldType valueType = ProtoFieldType.STRING;
    defaultStringPair = new FieldPair(keyType, valueType);
  }
}
