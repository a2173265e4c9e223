/*
 * Builds one static attribute key, named BodyTypeAttributeKey, whose type info describes the
 * TypeInfo class itself.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class BodyTypeAttributes {
  public static final TypeAttributeKey bodyTypeAttributeKey;

  static {
    KClass kotlinClass = Reflection.factory.getOrCreateKotlinClass(TypeInfo.class);
    KType type;
    // If reflecting the full type fails for any reason, the key is still built with only the class
    // and a null type.
    try {
      type = Reflection.typeOf(TypeInfo.class);
    } catch (Throwable e) {
      type = null;
    }

    TypeInfo typeInfo = new TypeInfo(kotlinClass, type);
    bodyTypeAttributeKey = new TypeAttributeKey("BodyTypeAttributeKey", typeInfo);
  }
}
