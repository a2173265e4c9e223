/*
 * Serves a lazy list. Item count and content types come from the items provider, keys and indices
 * come from the key map, and each item is composed inside its own restartable group.
 */
package unnamed;

public final class LazyItemProvider implements ContentSlot {
    public final ScopeFlowHolder content;
    public final ContentHolder2 itemsProvider;
    public final ValuePair keyIndexMap;

    public LazyItemProvider(ScopeFlowHolder scopeFlowHolder, ContentHolder2 itemsProvider, ValuePair valuePair) {
        this.content = scopeFlowHolder;
        this.itemsProvider = itemsProvider;
        this.keyIndexMap = valuePair;
    }

    @Override
    public final int getItemCount() {
        return this.itemsProvider.getIntervals().size;
    }

    @Override
    public final Object getContentType(int i) {
        return this.itemsProvider.getContentType(i);
    }

    @Override
    public final void Item(int i, Object key, ComposeRecorder composer, int i2) {
        composer.startRestartGroup(1493551140);
        // Builds the change mask from whether the index, the key and this provider changed, merged
        // with the incoming flags i2.
        int i3 = (composer.changedInt(i) ? 4 : 2) | i2 | (composer.changedObject(key) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);
        // When the composer finds nothing to redo, rendering is skipped and the group jumps to its
        // end.
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            ItemComposables.renderItem(key, i, this.content.state, CoreUtils.rememberCachedState(726189336, new RecomposeScopeLambda(this, i, 3), composer), composer, (i3 >> 3 & 14) | 3072 | (i3 << 3 & 112));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores a lambda with the same index, key and flags so the scope can rerun this item
            // by itself.
            scope.updateBlock = new ItemRestartLambda(this, i, key, i2, 24);
        }
    }

    @Override
    public final int getIndex(Object key) {
        return this.keyIndexMap.indexOfKey(key);
    }

    @Override
    public final Object getKey(int i) {
        Object n = this.keyIndexMap.keyAt(i);
        // A key missing from the key map falls back to the provider's default key for that index.
        return n == null ? this.itemsProvider.getDefaultKey(i) : n;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyItemProvider)) {
            return false;
        }
        // Equality and hashing use only itemsProvider, so two instances with different content or
        // key maps still match when their items providers are equal.
        return Objects2.areEqual(this.itemsProvider, ((LazyItemProvider) obj).itemsProvider);
    }

    @Override
    public final int hashCode() {
        return this.itemsProvider.hashCode();
    }
}
