/*
 * Immutable record of the state carried while processing an app widget's layout: Android context,
 * widget id, direction, layout configuration, item position, sizes and action targets.
 * copy$default builds a modified copy under a bit mask, and withParentContext uses it to swap in a
 * new parent and item position. equals, hashCode and toString cover every field, and copies carry
 * the atomic counters by reference.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class TranslationContext {
    public final Context context;
    public final int appWidgetId;
    public final boolean isRtl;
    public final LayoutConfig layoutConfiguration;
    public final int itemPosition;
    public final boolean isLazyCollectionDescendant;
    /**
     * Copies made by copy$default keep this same AtomicInteger unless a new one is passed in, so
     * increments made through any copy are seen by all of them.
     */
    public final AtomicInteger lastViewId;
    public final InsertedViewInfo parentContext;
    public final AtomicBoolean isBackgroundSpecified;
    /**
     * Packed size, printed by toString through DpSize2.toString.
     */
    public final long layoutSize;
    public final int layoutCollectionViewId;
    public final boolean canUseSelectableGroup;
    public final Integer actionTargetId;
    public final ComponentName actionBroadcastReceiver;
    public final DrawScope2 glanceComponents;

    public TranslationContext(Context context, int appWidgetId, boolean isRtl, LayoutConfig layoutConfiguration, int itemPosition, boolean isLazyCollectionDescendant, AtomicInteger lastViewId, InsertedViewInfo parentContext, AtomicBoolean isBackgroundSpecified, long layoutSize, int layoutCollectionViewId, boolean canUseSelectableGroup, Integer actionTargetId, ComponentName actionBroadcastReceiver, DrawScope2 glanceComponents) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.isRtl = isRtl;
        this.layoutConfiguration = layoutConfiguration;
        this.itemPosition = itemPosition;
        this.isLazyCollectionDescendant = isLazyCollectionDescendant;
        this.lastViewId = lastViewId;
        this.parentContext = parentContext;
        this.isBackgroundSpecified = isBackgroundSpecified;
        this.layoutSize = layoutSize;
        this.layoutCollectionViewId = layoutCollectionViewId;
        this.canUseSelectableGroup = canUseSelectableGroup;
        this.actionTargetId = actionTargetId;
        this.actionBroadcastReceiver = actionBroadcastReceiver;
        this.glanceComponents = glanceComponents;
    }

    // A set bit in the mask keeps the source's value for that field
    public static TranslationContext copy$default(TranslationContext translationContext, int itemPosition, AtomicInteger lastViewId, InsertedViewInfo parentContext, AtomicBoolean isBackgroundSpecified, long layoutSize, Integer actionTargetId, int mask) {
        // context, appWidgetId, isRtl, layoutConfiguration, actionBroadcastReceiver and
        // glanceComponents come from the source whatever the mask holds.
        Context context = translationContext.context;
        int appWidgetId = translationContext.appWidgetId;
        boolean isRtl = translationContext.isRtl;
        LayoutConfig layoutConfiguration = translationContext.layoutConfiguration;
        itemPosition = (mask & 0x10) != 0 ? translationContext.itemPosition : itemPosition;
        // For three fields a clear bit takes a fixed value instead of an argument:
        // isLazyCollectionDescendant becomes true, layoutCollectionViewId 0 and
        // canUseSelectableGroup true.
        boolean isLazyCollectionDescendant = (mask & 0x20) != 0 ? translationContext.isLazyCollectionDescendant : true;
        lastViewId = (mask & 0x40) != 0 ? translationContext.lastViewId : lastViewId;
        parentContext = (mask & 0x80) != 0 ? translationContext.parentContext : parentContext;
        isBackgroundSpecified = (mask & 0x100) != 0 ? translationContext.isBackgroundSpecified : isBackgroundSpecified;
        layoutSize = (mask & 0x200) != 0 ? translationContext.layoutSize : layoutSize;
        int layoutCollectionViewId = (mask & 0x400) != 0 ? translationContext.layoutCollectionViewId : 0;
        boolean canUseSelectableGroup = (mask & 0x1000) != 0 ? translationContext.canUseSelectableGroup : true;
        actionTargetId = (mask & 0x2000) != 0 ? translationContext.actionTargetId : actionTargetId;
        ComponentName actionBroadcastReceiver = translationContext.actionBroadcastReceiver;
        DrawScope2 glanceComponents = translationContext.glanceComponents;
        return new TranslationContext(context, appWidgetId, isRtl, layoutConfiguration, itemPosition, isLazyCollectionDescendant, lastViewId, parentContext, isBackgroundSpecified, layoutSize, layoutCollectionViewId, canUseSelectableGroup, actionTargetId, actionBroadcastReceiver, glanceComponents);
    }

    public final TranslationContext withParentContext(InsertedViewInfo insertedViewInfo, int itemPosition) {
        // Mask 65391 is 0xFF6F. Bits 0x10 and 0x80 are clear, so only itemPosition and
        // parentContext take the arguments. Every other masked bit is set, so the null and 0
        // arguments are ignored and the source's values are kept.
        return TranslationContext.copy$default(this, itemPosition, null, insertedViewInfo, null, 0L, null, 65391);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TranslationContext)) return false;
        TranslationContext other = (TranslationContext)object;
        if (!this.context.equals(other.context)) return false;
        if (this.appWidgetId != other.appWidgetId) return false;
        if (this.isRtl != other.isRtl) return false;
        // layoutConfiguration and glanceComponents are compared by identity; the other reference
        // fields use equals or Objects2.areEqual.
        if (this.layoutConfiguration != other.layoutConfiguration) return false;
        if (this.itemPosition != other.itemPosition) return false;
        if (this.isLazyCollectionDescendant != other.isLazyCollectionDescendant) return false;
        if (!Objects2.areEqual(this.lastViewId, other.lastViewId)) return false;
        if (!Objects2.areEqual(this.parentContext, other.parentContext)) return false;
        if (!Objects2.areEqual(this.isBackgroundSpecified, other.isBackgroundSpecified)) return false;
        if (this.layoutSize != other.layoutSize) return false;
        if (this.layoutCollectionViewId != other.layoutCollectionViewId) return false;
        if (this.canUseSelectableGroup != other.canUseSelectableGroup) return false;
        if (!Objects2.areEqual(this.actionTargetId, other.actionTargetId)) return false;
        if (!Objects2.areEqual(this.actionBroadcastReceiver, other.actionBroadcastReceiver)) return false;
        if (this.glanceComponents == other.glanceComponents) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the same order as in equals, multiplying by 31 after each.
        int hash = this.context.hashCode() * 31;
        hash = BooleanHashing.combine(HashCombiner.combineInt(this.appWidgetId, hash, 31), 31, this.isRtl);
        hash = (this.layoutConfiguration.hashCode() + hash) * 31;
        hash = BooleanHashing.combine(HashCombiner.combineInt(this.itemPosition, hash, 31), 31, this.isLazyCollectionDescendant);
        hash = (this.lastViewId.hashCode() + hash) * 31;
        hash = (this.parentContext.hashCode() + hash) * 31;
        hash = (this.isBackgroundSpecified.hashCode() + hash) * 31;
        hash = HashCombiner.combineLong(this.layoutSize, hash, 31);
        // The constant -1 is mixed in after layoutCollectionViewId; it is the same fixed value
        // that toString reports as layoutCollectionItemId.
        hash = BooleanHashing.combine(HashCombiner.combineInt(-1, HashCombiner.combineInt(this.layoutCollectionViewId, hash, 31), 31), 31, this.canUseSelectableGroup);
        // actionTargetId and actionBroadcastReceiver contribute 0 when null.
        hash = (hash + (this.actionTargetId == null ? 0 : this.actionTargetId.hashCode())) * 31;
        hash = (hash + (this.actionBroadcastReceiver != null ? this.actionBroadcastReceiver.hashCode() : 0)) * 31;
        return this.glanceComponents.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // layoutCollectionItemId is printed as the constant -1, and layoutSize is formatted by
        // DpSize2.
        return "TranslationContext(context=" + this.context + ", appWidgetId=" + this.appWidgetId + ", isRtl=" + this.isRtl + ", layoutConfiguration=" + this.layoutConfiguration + ", itemPosition=" + this.itemPosition + ", isLazyCollectionDescendant=" + this.isLazyCollectionDescendant + ", lastViewId=" + this.lastViewId + ", parentContext=" + this.parentContext + ", isBackgroundSpecified=" + this.isBackgroundSpecified + ", layoutSize=" + DpSize2.toString(this.layoutSize) + ", layoutCollectionViewId=" + this.layoutCollectionViewId + ", layoutCollectionItemId=" + -1 + ", canUseSelectableGroup=" + this.canUseSelectableGroup + ", actionTargetId=" + this.actionTargetId + ", actionBroadcastReceiver=" + this.actionBroadcastReceiver + ", glanceComponents=" + this.glanceComponents + ')';
    }
}
