/*
 * Builds a component from an Android context: a pending queue made from the context gets the unit
 * value stored under the default registry key, and the built queue is returned.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactory implements ContextComponentFactory {
    @Override
    public final BuiltComponent create(Context context) {
        PendingQueue pending = new PendingQueue(context);
        KeyValueRegistry registry = (KeyValueRegistry)pending.registry;
        registry.put(RegistryKeys.DEFAULT_KEY, (Object)UnitValue.value);
        return pending.build();
   }
}
