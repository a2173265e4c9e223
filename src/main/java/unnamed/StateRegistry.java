/*
 * Wraps a DefaultStateRegistry built from a restored map and a save check based on the original
 * registry, and passes provide and removeState on to a parent scope. Saving, provider
 * registration, restoring and canBeSaved all go to the wrapped registry. Before it saves,
 * performSave calls removeState on the parent scope for each element in entries.
 */
package unnamed;

import java.util.Map;

public final class StateRegistry implements ScopeParams, FlowParams {
    public final DefaultStateRegistry registry;
    public final FlowParams delegate;
    public final SetSnapshot entries;

    /**
     * The save check wraps originalRegistry in a RegistryLambda, and entries starts as a new set.
     */
    public StateRegistry(ScopeParams originalRegistry, Map restored, FlowParams parentScope) {
        RegistryLambda canBeSavedCheck = new RegistryLambda(originalRegistry, 17);
        LocalProvider registryLocal = RegistryLocals.LOCAL_REGISTRY;
        this.registry = new DefaultStateRegistry(restored, canBeSavedCheck);
        this.delegate = parentScope;
        SetSnapshot emptySet = ScatterSets.EMPTY;
        this.entries = new SetSnapshot();
    }

    @Override
    public void provide(Object key, ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(-858296452);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(key) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        // For key, content and this, dirty gets a changed or unchanged bit whenever the caller
        // left that field 0. With changed = 0 and only content changed, dirty = 2 | 32 | 128 =
        // 162, and 162 & 147 = 130, which is not 146, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            this.delegate.provide(key, content, composer, dirty & 126);
            boolean invalid = composer.changed(this) | composer.changed(key);
            Object cached = composer.rememberedValue();
            // The effect callback is rebuilt when this or key changed or when nothing is
            // remembered yet, and disposableEffect is keyed on key.
            if (invalid || cached == DefaultHolder.DEFAULT) {
                Object it = new HomeStateUpdater(15, this, key);
                composer.updateRememberedValue(it);
                cached = it;
            }
            CoroutineUtils.disposableEffect(key, (OneArgLambda) cached, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block calls provide again with the original changed value, not with
            // dirty.
            scope.updateBlock = new RestartLambda(this, key, content, changed, 21);
        }
    }

    @Override // unnamed.ScopeParams
    public Map performSave() {
        SetSnapshot set = this.entries;
        Object[] elements = set.elements;
        long[] metadata = set.metadata;
        // Metadata holds one byte per slot, eight per long. count is 8 for every group except the
        // last, where group - lastIndex = 0 gives 8 - 1 = 7. A slot byte below 128 sends element
        // group * 8 + j to removeState.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long slot = metadata[group];
                if ((~slot << 7 & slot & (-9187201950435737472L)) != -9187201950435737472L) {
                    int count = 8 - (~(group - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((255 & slot) < 128) {
                            delegate.removeState(elements[(group << 3) + j]);
                        }
                        slot >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastIndex) {
                    break;
                }
                group++;
            }
        }
        return registry.performSave();
    }

    @Override // unnamed.ScopeParams
    public RegistryEntry registerProvider(String key, ZeroArgLambda valueProvider) {
        return registry.registerProvider(key, valueProvider);
    }

    @Override
    public void removeState(Object key) {
        delegate.removeState(key);
    }

    @Override // unnamed.ScopeParams
    public boolean canBeSaved(Object value) {
        return registry.canBeSaved(value);
    }

    @Override // unnamed.ScopeParams
    public Object consumeRestored(String key) {
        return registry.consumeRestored(key);
    }
}
