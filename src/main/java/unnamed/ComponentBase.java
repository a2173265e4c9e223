/*
 * Base type for components that are bound to and unbound from a composer handle, attached to and
 * detached from elements, and started and stopped. The filter and the four lifecycle hooks have
 * defaults, an empty map and no-ops, so subclasses override them only when needed. State queries,
 * element transforms, reference lookups and updates, and handle creation are abstract and must be
 * supplied by every subclass.
 */
package unnamed;

import java.util.Set;

public abstract class ComponentBase {

    /**
     * Subclasses that need no filtering can rely on this shared empty map.
     */
    public LocalValueMap getFilter() {
        return LocalValueMaps.EMPTY;
    }

    /**
     * Intentionally empty, like onUnbind, onStart and onStop, so overriding any of them is
     * optional.
     */
    public void onBind(ComposerHandle computation) {

    }

    public abstract void attach(ElementConsumer entity);

    public void onUnbind(ComposerHandle computation) {

    }

    public abstract void detach(ElementConsumer entity);

    public void onStart() {

    }

    public void onStop() {

    }

    public abstract boolean isActive();

    public abstract boolean isReady();

    public abstract boolean isVisible();

    public abstract boolean isEnabled();

    public abstract SetSnapshot transform(ElementConsumer entity, ConditionCheck interaction, SetSnapshot obj);

    public abstract SetSnapshot prepare(ElementConsumer entity, ConditionCheck interaction, BinaryInvokable link);

    public abstract void handleEvent(ElementConsumer fromEntity, BinaryInvokable link);

    public abstract void release(ElementConsumer entity);

    public abstract void update(ReferenceKey callback, SourceHolder launch, CommandTarget info);

    public abstract SourceHolder lookup(ReferenceKey reference);

    public abstract void applyChange(ReferenceKey change);

    public abstract ComponentConfig getConfig();

    public abstract long getTimestamp();

    public abstract EffectContext getController();

    public abstract void assignTags(Set tags);

    public abstract void handleMessage(ScopeHandle intent);

    public abstract ComponentHandle createHandle(HandleSpec superType);

    public abstract void removeItem(ReferenceKey proposal);

}
