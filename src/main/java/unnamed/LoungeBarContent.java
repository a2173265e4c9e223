/*
 * Lays out a horizontal bar inside a box-with-constraints scope. It reads the scope's maximum
 * width, asks LoungeBarFit how the bar fits, and emits a row holding a leading slot, a weighted
 * box with the bar content, and a trailing slot. The fit result goes only to the bar content
 * lambda, which runs inside the inner box; the two slot lambdas never see it. Each node follows
 * the composer's start, create-or-reuse, set, end order, so the box must be closed before the
 * trailing slot runs.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeBarFit;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;

public final class LoungeBarContent implements ComposeLambda32 {
   /**
    * Used as the row modifier's padding and subtracted twice from the width handed to the fit
    * resolver.
    */
   public final float paddingDp;
   public final LoungeMetrics metrics;
   /**
    * Passed to LoungeBarFit.resolve together with the usable width and the item size.
    */
   public final boolean expanded;
   public final ComposableLambda2 leadingSlot;
   public final ComposableLambda2 trailingSlot;
   public final ComposableLambda2 barContent;

   public LoungeBarContent(float paddingDp, LoungeMetrics metrics, boolean expanded, ComposableLambda2 leadingSlot, ComposableLambda2 trailingSlot, ComposableLambda2 barContent) {
      this.paddingDp = paddingDp;
      this.metrics = metrics;
      this.expanded = expanded;
      this.leadingSlot = leadingSlot;
      this.trailingSlot = trailingSlot;
      this.barContent = barContent;
   }

   /**
    * Takes the scope, the composer and the changed flags. If the composer reports nothing to redo,
    * it skips the whole group; otherwise it rebuilds the row. It returns Unit in both cases, and
    * the getClass call throws NullPointerException on a null scope before any flag work.
    */
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      BoxWithConstraintsScopeImpl scope = (BoxWithConstraintsScopeImpl)p1;
      Composer composer = (Composer)p2;
      int changed = (Integer)p3;
      scope.getClass();
      Integer slotFlags = 6;
      // When the caller left the scope's bits unset, they are filled from composer.changed(scope)
      // so that the skip test below has them.
      if((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      if(composer.shouldExecute((changed & 19) != 18, changed & 1)) {
         float maxWidth = scope.maxWidth();
         float padding = this.paddingDp;
         LoungeMetrics metrics = this.metrics;
         float itemSize = metrics.itemSize;
         LoungeBarFit.Companion.getClass();
         // Usable width is maxWidth minus padding on both sides: a maxWidth of 400 with padding 16
         // gives 368 to the resolver.
         LoungeBarFit fit = LoungeBarFit.Companion.resolve(maxWidth - 2.0F * padding, itemSize, this.expanded);
         Modifier rowModifier = LazyFactory.padding(SizeModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), padding, 0.0F, 2);
         VerticalAlignment alignment = HorizontalArrangement.centerVertically;
         // The gap between row children scales with item size; an itemSize of 48 gives 31.68.
         float spacing = metrics.itemSize * 0.66F;
         RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new BorderStroke(spacing, true, new CoroutineErrors(12)), alignment, composer, 48);
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionContext rowLocals = composer.currentLocals();
         Modifier rowMaterialized = DrawContextHelper.materializeModifier(composer, rowModifier);
         ComposeNodeDefaults.Companion.getClass();
         ComposeNodeFactory factory = ComposeNodeSlots.constructor;

         // Row node: leading slot, weighted box holding the bar content, trailing slot
         composer.startReusableNode();
         // A new node is created only while the composer is inserting; on recomposition the
         // existing node is reused and the setters below update it.
         if(composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposeNodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
         ComposeUtils.set(setMeasurePolicy, composer, rowPolicy);
         ComposeNodeSetter setLocals = ComposeNodeSlots.setLocals;
         ComposeUtils.set(setLocals, composer, rowLocals);
         Integer rowKeyHashValue = rowKeyHash;
         ComposeNodeSetter setCompoundKeyHash = ComposeNodeSlots.setCompoundKeyHash;
         ComposeUtils.set(setCompoundKeyHash, composer, rowKeyHashValue);
         NodeSetter applyKeyHash = ComposeNodeSlots.applyKeyHash;
         ComposeUtils.apply(applyKeyHash, composer);
         ComposeNodeSetter setModifier = ComposeNodeSlots.setModifier;
         ComposeUtils.set(setModifier, composer, rowMaterialized);
         // The leading slot runs after the row's modifier is set, so it is emitted as the row's
         // first child.
         this.leadingSlot.invoke(composer, slotFlags);

         // Weighted box node that fills the remaining row width
         RowScope weight = new RowScope(1.0F, true);
         MeasurePolicy boxPolicy = StateFactory.measurePolicy(HorizontalArrangement.topStart, false);
         int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionContext boxLocals = composer.currentLocals();
         Modifier boxMaterialized = DrawContextHelper.materializeModifier(composer, weight);
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         // Uses the same factory and setters as the row, now applied to the box node.
         ComposeUtils.set(setMeasurePolicy, composer, boxPolicy);
         ComposeUtils.set(setLocals, composer, boxLocals);
         Strings.updateKeyHash(boxKeyHash, composer, setCompoundKeyHash, composer, applyKeyHash);
         ComposeUtils.set(setModifier, composer, boxMaterialized);
         Integer barFlags = 48;
         this.barContent.invoke(fit, composer, barFlags);
         // Closes the box before the trailing slot so that slot becomes a sibling in the row
         // rather than a child of the box; the second end closes the row.
         composer.end(true);
         this.trailingSlot.invoke(composer, slotFlags);
         composer.end(true);
      } else {
         // Skipping leaves the previously emitted row and its children as they were.
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
