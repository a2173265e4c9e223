/*
 * Stores one ClassEntry per KClass in insertion order, each built from the three callbacks given
 * to register. The lookup map is not written by register.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.KClass;

/**
 * A container on [kotlin.reflect.KClass] keys; each class may be registered only once.
 */
public final class EntryRegistry {
    public final LinkedHashMap entries = new LinkedHashMap<>();
    public final LinkedHashMap lookup = new LinkedHashMap<>();

    public final void register(final KClass clazz, final UnaryCallback actionCreator, final UnaryCallback tagsFilter, final ComposeLambda32 materialConverter) {
        final Map entries = this.entries;
        if (!entries.containsKey(clazz)) {
            entries.put(clazz, new ClassEntry(clazz, actionCreator, tagsFilter, materialConverter));
            return;
        }
        // A repeated clazz leaves the first entry unchanged, and a message naming its simple name
        // goes to CoroutineErrors.fail.
        CoroutineErrors.fail(Strings.concat("An `entry` with the same `clazz` has already been added: ", clazz.getSimpleName(), "."));
    }
}
