/*
 * Static initialization builds the typed key under which engine capabilities are stored. The key
 * carries both the Map class and a full Kotlin type for a map from star-projected
 * EngineCapabilityKey to Object.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public abstract class EngineCapabilitiesHolder {

  public static final TypedKey CAPABILITIES;

  static {
    {
      ReflectionSupport reflectionFactory = ReflectionAccess.FACTORY;
      KClass mapClass = reflectionFactory.getOrCreateKotlinClass(Map.class);
      KType mapKType;
      try {
        mapKType = reflectionFactory.mutableCollectionType(
            reflectionFactory.typeOf(
                reflectionFactory.getOrCreateKotlinClass(Map.class),
                Arrays.asList(
                    KTypeProjection.Companion.invariant(
                        ReflectionAccess.typeOfWithArgument(
                            EngineCapabilityKey.class, KTypeProjection.Companion.getSTAR())),
                    KTypeProjection.Companion.invariant(ReflectionAccess.typeOfClass(Object.class))),
                false));
      } catch (Throwable t) {
        // If building the detailed type throws, the key still gets the raw Map class, with a null
        // type.
        mapKType = null;
      }
      ReifiedTypeInfo mapType = new ReifiedTypeInfo(mapClass, mapKType);

      // Name and type are fixed once here, and every user of CAPABILITIES shares this single
      // instance.
      CAPABILITIES = new TypedKey("EngineCapabilities", mapType);
    }
    {
      CollectionBuilders.setOf(DefaultCapability.INSTANCE);
    }
  }
}
