/*
 * Contract for building an object from a Kotlin class and an argument list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface ClassFactory {
    Object create(KClass kClass, ArrayList arrayList);
}
