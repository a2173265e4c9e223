/*
 * Maps a Kotlin class to the ValueSerializer to use for it.
 */
package unnamed;

import kotlin.reflect.KClass;

public interface ProviderResolver {
   ValueSerializer providerFor(KClass type);
}
