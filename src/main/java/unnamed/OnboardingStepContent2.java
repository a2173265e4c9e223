/*
 * Lays out one onboarding step when invoked with a composer and a change mask, choosing among
 * three layouts: a centred scrolling column on large screens, a stacked column in compact
 * portrait, and a text-plus-content row in compact landscape. The header and footer are first
 * wrapped as remembered blocks from the captured fields, then placed by whichever layout runs.
 * Every layout node follows the same sequence: start a reusable node, create or reuse it, set
 * measure policy, locals, key hash and modifier, emit children, then end. Each startReplaceGroup
 * must be matched by end(false) and each node by end(true), or the group structure falls out of
 * step.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClFocusRoomKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingLayoutMode;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;

public final class OnboardingStepContent2 implements Lambda2 {
   public final boolean $animated;
   public final Lambda2 $headerContent;
   public final OnboardingMetrics $metrics;
   public final Lambda3 $primaryAction;
   public final String $stepTitle;
   public final boolean $showHeader;
   public final boolean $dismissible;
   /**
    * Bounds of the enclosing box. Its maxHeight feeds both contentHeight and footerWidth below.
    */
   public final LayoutBounds this_BoxWithConstraints;
   public final String $subtitle;
   public final Lambda3 $secondaryAction;
   /**
    * Passed only into the footer block and never rendered directly here.
    */
   public final StepLambda $stepBody;
   public final boolean $isLarge;

   public OnboardingStepContent2(OnboardingMetrics metrics, LayoutBounds bounds, boolean isLarge, String stepTitle, boolean dismissible, String subtitle, Lambda2 headerContent, boolean showHeader, boolean animated, StepLambda stepBody, Lambda3 primaryAction, Lambda3 secondaryAction) {
      this.$metrics = metrics;
      this.this_BoxWithConstraints = bounds;
      this.$isLarge = isLarge;
      this.$stepTitle = stepTitle;
      this.$dismissible = dismissible;
      this.$subtitle = subtitle;
      this.$headerContent = headerContent;
      this.$showHeader = showHeader;
      this.$animated = animated;
      this.$stepBody = stepBody;
      this.$primaryAction = primaryAction;
      this.$secondaryAction = secondaryAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The caller must pass a UiComposer and a boxed Integer; any other types throw
      // ClassCastException on these casts.
      UiComposer composer = (UiComposer) composerArg;
      int changed = (Integer) changedArg;
      LayoutLocal layoutLocal = OnboardingStepLayoutKt.layoutLocal;
      HorizontalAlign start = Alignments.start;
      // Fixed flag values handed unchanged to the header, the actions and the footer.
      // compactFooterFlags is used only for the footer in compact portrait and in small landscape;
      // footerFlags covers the other footers.
      Integer headerFlags = 438;
      VerticalArrangement top = Arrangements.top;
      Integer actionFlags = 6;
      Integer footerFlags = 48;
      Integer compactFooterFlags = 54;
      // With changed = 2, (changed & 3) != 2 is false and the low bit passed is 0; if
      // shouldExecute then returns false, nothing is emitted. With changed = 3 the first argument
      // is true.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         boolean isLarge;
         OnboardingMetrics metrics;
         // metrics and isLarge are assigned inside this call, so the rest of the method reads the
         // same values the header block captured.
         ComposableBlock header = CoreUtils.rememberLambda(-500084882, new OnboardingStepHeader(metrics = this.$metrics, this.$stepTitle, this.$dismissible, this.$subtitle, this.$headerContent, this.$showHeader, isLarge = this.$isLarge, this.$animated), composer);
         boolean portrait = metrics.isPortrait();
         float spacing = metrics.itemSpacing;
         float paddingBottom = metrics.paddingBottom;
         float paddingEnd = metrics.paddingEnd;
         float paddingTop = metrics.paddingTop;
         float paddingStart = metrics.paddingStart;
         float textColumn = metrics.textColumn;
         LayoutBounds bounds = this.this_BoxWithConstraints;
         // Portrait uses the full maxHeight; otherwise textColumn is subtracted first. For
         // example, maxHeight 600 and textColumn 240 give focusHeight(360).
         float contentHeight = ClFocusTokens.focusHeight(portrait ? bounds.maxHeight() : bounds.maxHeight() - textColumn);
         // Portrait uses half the height, so maxHeight 800 gives focusSize(400). Landscape uses
         // textColumn directly, and the result is handed to the footer block.
         float footerWidth = ClFocusTokens.focusSize(metrics.isPortrait() ? bounds.maxHeight() / 2.0F : textColumn);
         float buttonHeight = ClFocusTokens.focusSize(metrics.buttonHeight);
         ComposableBlock footer = CoreUtils.rememberLambda(-556076305, new OnboardingStepFooter(this.$stepBody, footerWidth, isLarge, buttonHeight, metrics), composer);
         // Every modifier chain below starts from this empty modifier.
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         Lambda3 primaryAction = this.$primaryAction;
         // Column scope passed to the header and action lambdas. Its weight() also sizes the
         // scrolling and filling children below.
         ColumnArrangement column = ColumnArrangement.INSTANCE;
         // Large screens take this branch whatever the orientation; orientation then changes only
         // the padding and the footer's modifier.
         if (isLarge) {
            // Large screens: one centred, scrollable column with the footer below it.
            composer.startReplaceGroup(1981937692);
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            CenteredArrangement center = Arrangements.center;
            // Fills the parent. The first padding value is 32 in portrait and paddingStart
            // otherwise, and the second is paddingTop.
            UiModifier outerModifier = LazyFactory.paddingSymmetric(SizeModifier.fillMaxSize(modifier, 1.0F), metrics.isPortrait() ? 32.0F : paddingStart, paddingTop);
            ColumnPolicy outerPolicy = ColumnPolicies.columnPolicy(center, centerHorizontally, composer, 54);
            // The key hash, locals and materialized modifier are gathered before the node is
            // started and are written into it right after.
            int outerKey = Long.hashCode(composer.compoundKeyHash);
            LocalsMap outerLocals = composer.currentLocals();
            UiModifier outerMaterialized = DrawContextHelper.materialize(composer, outerModifier);
            NodeConstructor constructor = ComposeNodeSlots.constructor;
            composer.startReusableNode();
            // While inserting, a new node is built from the constructor; otherwise the existing
            // node at this position is reused.
            if (composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            NodeSetter setPolicy = ComposeNodeSlots.setMeasurePolicy;
            // Measure policy, locals, key hash, the apply check and then the modifier are written
            // in this order. Nested nodes repeat this, with KeyHashUpdater.update taking the place
            // of the key-hash set and the check.
            ComposeUtils.set(setPolicy, composer, outerPolicy);
            NodeSetter setLocals = ComposeNodeSlots.setLocals;
            ComposeUtils.set(setLocals, composer, outerLocals);
            Integer outerKeyValue = outerKey;
            NodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
            ComposeUtils.set(setKeyHash, composer, outerKeyValue);
            NodeCheck applyCheck = ComposeNodeSlots.applyCheck;
            ComposeUtils.apply(applyCheck, composer);
            NodeSetter setModifier = ComposeNodeSlots.setModifier;
            ComposeUtils.set(setModifier, composer, outerMaterialized);
            ScrollPosition scroll = ScrollModifiers.rememberScroll(composer);
            // The inner column takes weight 1 with fill false and scrolls vertically with the
            // scroll state remembered just above. The footer is emitted outside this column after
            // it closes.
            UiModifier scrollModifier = ScrollModifiers.verticalScroll(column.weight(modifier, 1.0F, false), scroll, false, 14);
            ColumnPolicy innerPolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, composer, 48);
            int innerKey = Long.hashCode(composer.compoundKeyHash);
            LocalsMap innerLocals = composer.currentLocals();
            UiModifier innerMaterialized = DrawContextHelper.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            ComposeUtils.set(setPolicy, composer, innerPolicy);
            ComposeUtils.set(setLocals, composer, innerLocals);
            KeyHashUpdater.update(innerKey, composer, setKeyHash, composer, applyCheck);
            ComposeUtils.set(setModifier, composer, innerMaterialized);
            header.invoke(column, centerHorizontally, composer, headerFlags);
            // Both branches open a replace group with their own key, and the end(false) below
            // closes whichever one was opened. A null action leaves its group empty.
            if (primaryAction == null) {
               composer.startReplaceGroup(1390749879);
            } else {
               composer.startReplaceGroup(-1340610422);
               primaryAction.invoke(column, composer, actionFlags);
            }

            composer.end(false);
            // Closes the scrolling column, so the footer that follows goes into the outer column
            // below it.
            composer.end(true);
            // In portrait the footer fills the width and gets 32 in the second padding slot.
            // Otherwise it gets 24 there, without the full-width modifier.
            footer.invoke(metrics.isPortrait() ? LazyFactory.paddingEachDefault(SizeModifier.fillMaxWidth(modifier, 1.0F), 0.0F, 32.0F, 0.0F, 0.0F, 13)
                  : LazyFactory.paddingEachDefault(modifier, 0.0F, 24.0F, 0.0F, 0.0F, 13), composer, footerFlags);
            // Closes the outer column; end(false) then closes the group opened for the large
            // layout.
            composer.end(true);
            composer.end(false);
         } else {
            // Compact screens: portrait stacks everything in one column, while landscape splits
            // text and content into a row.
            boolean portraitLayout = metrics.isPortrait();
            Lambda3 secondaryAction = this.$secondaryAction;
            if (portraitLayout) {
               composer.startReplaceGroup(202520388);
               // All four metric paddings apply here, unlike the two-value padding of the large
               // layout.
               UiModifier outerModifier = LazyFactory.paddingEach(SizeModifier.fillMaxSize(modifier, 1.0F), paddingStart, paddingTop, paddingEnd, paddingBottom);
               ColumnPolicy outerPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
               int outerKey = Long.hashCode(composer.compoundKeyHash);
               LocalsMap outerLocals = composer.currentLocals();
               UiModifier outerMaterialized = DrawContextHelper.materialize(composer, outerModifier);
               NodeConstructor constructor = ComposeNodeSlots.constructor;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               NodeSetter setPolicy = ComposeNodeSlots.setMeasurePolicy;
               ComposeUtils.set(setPolicy, composer, outerPolicy);
               NodeSetter setLocals = ComposeNodeSlots.setLocals;
               ComposeUtils.set(setLocals, composer, outerLocals);
               Integer outerKeyValue = outerKey;
               NodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
               ComposeUtils.set(setKeyHash, composer, outerKeyValue);
               NodeCheck applyCheck = ComposeNodeSlots.applyCheck;
               ComposeUtils.apply(applyCheck, composer);
               NodeSetter setModifier = ComposeNodeSlots.setModifier;
               ComposeUtils.set(setModifier, composer, outerMaterialized);
               ScrollPosition scroll = ScrollModifiers.rememberScroll(composer);
               // Children of the content column are separated by metrics.itemSpacing.
               SpacedArrangement spaced = new SpacedArrangement(spacing, true, new CoroutineErrors(12));
               float effectHeight;
               // The content column takes weight 1 with fill true and spans the full width. It
               // also gets a SizeEffect of contentHeight, the test tag, and a focus room bound to
               // the scroll state, then contentHeight in the first padding slot.
               UiModifier contentModifier = LazyFactory.paddingSymmetricDefault(ClFocusRoomKt.focusRoom(TagModifiers.testTag(EffectModifiers.withEffect(SizeModifier.fillMaxWidth(column.weight(modifier, 1.0F, true), 1.0F), new SizeEffect(effectHeight = contentHeight, 6)),
                     "onboardingStepContent"), scroll, OnboardingStepLayoutKt.focusRoomSpec, null, 4), effectHeight, 0.0F, 2);
               ColumnPolicy contentPolicy = ColumnPolicies.columnPolicy(spaced, start, composer, 0);
               int contentKey = Long.hashCode(composer.compoundKeyHash);
               LocalsMap contentLocals = composer.currentLocals();
               UiModifier contentMaterialized = DrawContextHelper.materialize(composer, contentModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(setPolicy, composer, contentPolicy);
               ComposeUtils.set(setLocals, composer, contentLocals);
               KeyHashUpdater.update(contentKey, composer, setKeyHash, composer, applyCheck);
               ComposeUtils.set(setModifier, composer, contentMaterialized);
               // An inner column with no extra modifier groups the header and the primary action.
               // The secondary action then sits after them as a separate child of the spaced
               // content column.
               ColumnPolicy actionsPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
               int actionsKey = Long.hashCode(composer.compoundKeyHash);
               LocalsMap actionsLocals = composer.currentLocals();
               UiModifier actionsMaterialized = DrawContextHelper.materialize(composer, modifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(setPolicy, composer, actionsPolicy);
               ComposeUtils.set(setLocals, composer, actionsLocals);
               KeyHashUpdater.update(actionsKey, composer, setKeyHash, composer, applyCheck);
               ComposeUtils.set(setModifier, composer, actionsMaterialized);
               header.invoke(column, start, composer, headerFlags);
               if (primaryAction == null) {
                  composer.startReplaceGroup(1444251352);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-230505911);
                  primaryAction.invoke(column, composer, actionFlags);
                  composer.end(false);
               }

               // Closes the header-and-primary column; the secondary action goes into the content
               // column after it.
               composer.end(true);
               if (secondaryAction == null) {
                  composer.startReplaceGroup(744726510);
               } else {
                  composer.startReplaceGroup(-807260557);
                  secondaryAction.invoke(column, composer, actionFlags);
               }

               composer.end(false);
               // Closes the content column, so the footer lands in the outer column under it, with
               // full width and 16 in the second padding slot.
               composer.end(true);
               footer.invoke(LazyFactory.paddingEachDefault(SizeModifier.fillMaxWidth(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13), composer, compactFooterFlags);
               composer.end(true);
               composer.end(false);
            } else {
               // Landscape: text column and content side by side in a row.
               composer.startReplaceGroup(202564035);
               // Same outer column and padding as compact portrait. A row inside it holds the text
               // column and, when one is given, the secondary action pane.
               UiModifier outerModifier = LazyFactory.paddingEach(SizeModifier.fillMaxSize(modifier, 1.0F), paddingStart, paddingTop, paddingEnd, paddingBottom);
               ColumnPolicy outerPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
               int outerKey = Long.hashCode(composer.compoundKeyHash);
               LocalsMap outerLocals = composer.currentLocals();
               UiModifier outerMaterialized = DrawContextHelper.materialize(composer, outerModifier);
               NodeConstructor constructor = ComposeNodeSlots.constructor;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               NodeSetter setPolicy = ComposeNodeSlots.setMeasurePolicy;
               ComposeUtils.set(setPolicy, composer, outerPolicy);
               NodeSetter setLocals = ComposeNodeSlots.setLocals;
               ComposeUtils.set(setLocals, composer, outerLocals);
               Integer outerKeyValue = outerKey;
               NodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
               ComposeUtils.set(setKeyHash, composer, outerKeyValue);
               NodeCheck applyCheck = ComposeNodeSlots.applyCheck;
               ComposeUtils.apply(applyCheck, composer);
               NodeSetter setModifier = ComposeNodeSlots.setModifier;
               ComposeUtils.set(setModifier, composer, outerMaterialized);
               // Small layouts move the footer out of the text column to a place below the row.
               boolean isSmall = metrics.layoutMode == OnboardingLayoutMode.Small;
               SpacedArrangement spaced = new SpacedArrangement(spacing, true, new CoroutineErrors(12));
               VerticalAlign centerVertically = Alignments.centerVertically;
               // The row takes weight 1 in the outer column and the full width. Its children are
               // spaced by itemSpacing and centred vertically.
               UiModifier rowModifier = SizeModifier.fillMaxWidth(column.weight(modifier, 1.0F, true), 1.0F);
               RowPolicy rowPolicy = RowPolicies.rowPolicy(spaced, centerVertically, composer, 48);
               int rowKey = Long.hashCode(composer.compoundKeyHash);
               LocalsMap rowLocals = composer.currentLocals();
               UiModifier rowMaterialized = DrawContextHelper.materialize(composer, rowModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(setPolicy, composer, rowPolicy);
               ComposeUtils.set(setLocals, composer, rowLocals);
               KeyHashUpdater.update(rowKey, composer, setKeyHash, composer, applyCheck);
               ComposeUtils.set(setModifier, composer, rowMaterialized);
               // Derived from textColumn and reused for both the text column's SizeEffect and its
               // scroll padding.
               float textHeight = ClFocusTokens.focusHeight(textColumn);
               ScrollPosition scroll = ScrollModifiers.rememberScroll(composer);
               // The text column has a fixed width of textColumn.
               UiModifier textModifier = EffectModifiers.withEffect(SizeModifier.width(modifier, textColumn), new SizeEffect(textHeight, 6));
               ColumnPolicy textPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
               int textKey = Long.hashCode(composer.compoundKeyHash);
               LocalsMap textLocals = composer.currentLocals();
               UiModifier textMaterialized = DrawContextHelper.materialize(composer, textModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(setPolicy, composer, textPolicy);
               ComposeUtils.set(setLocals, composer, textLocals);
               KeyHashUpdater.update(textKey, composer, setKeyHash, composer, applyCheck);
               ComposeUtils.set(setModifier, composer, textMaterialized);
               // Inside the text column, a scrolling column with weight 1 and fill false holds the
               // header and the primary action, with textHeight in the first padding slot.
               UiModifier textScrollModifier = LazyFactory.paddingSymmetricDefault(ScrollModifiers.verticalScroll(column.weight(modifier, 1.0F, false), scroll, false, 14), textHeight, 0.0F, 2);
               ColumnPolicy textScrollPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
               int textScrollKey = Long.hashCode(composer.compoundKeyHash);
               LocalsMap textScrollLocals = composer.currentLocals();
               UiModifier textScrollMaterialized = DrawContextHelper.materialize(composer, textScrollModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposeUtils.set(setPolicy, composer, textScrollPolicy);
               ComposeUtils.set(setLocals, composer, textScrollLocals);
               KeyHashUpdater.update(textScrollKey, composer, setKeyHash, composer, applyCheck);
               ComposeUtils.set(setModifier, composer, textScrollMaterialized);
               header.invoke(column, start, composer, headerFlags);
               if (primaryAction == null) {
                  composer.startReplaceGroup(-514624044);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(676135885);
                  primaryAction.invoke(column, composer, actionFlags);
                  composer.end(false);
               }

               // Closes the scrolling column. The next group places the footer in the text column
               // under it unless the layout is Small.
               composer.end(true);
               if (!isSmall) {
                  composer.startReplaceGroup(-1364130050);
                  // Footer with textHeight in the first padding slot and 24 in the second.
                  footer.invoke(LazyFactory.paddingEachDefault(LazyFactory.paddingSymmetricDefault(modifier, textHeight, 0.0F, 2), 0.0F, 24.0F, 0.0F, 0.0F, 13), composer, footerFlags);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-1363983017);
                  composer.end(false);
               }

               composer.end(true);
               // The secondary action gets its own pane with weight 1, the same test tag, and a
               // focus room tied to a second scroll state, padded by contentHeight. With no
               // secondary action, the row holds only the text column.
               if (secondaryAction != null) {
                  composer.startReplaceGroup(-51807130);
                  WeightModifier weight = new WeightModifier(1.0F, true);
                  ScrollPosition actionScroll = ScrollModifiers.rememberScroll(composer);
                  UiModifier actionModifier = LazyFactory.paddingSymmetricDefault(ClFocusRoomKt.focusRoom(TagModifiers.testTag(weight, "onboardingStepContent"), actionScroll,
                        OnboardingStepLayoutKt.focusRoomSpec, null, 4), contentHeight, 0.0F, 2);
                  ColumnPolicy actionPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
                  int actionKey = Long.hashCode(composer.compoundKeyHash);
                  LocalsMap actionLocals = composer.currentLocals();
                  UiModifier actionMaterialized = DrawContextHelper.materialize(composer, actionModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }

                  ComposeUtils.set(setPolicy, composer, actionPolicy);
                  ComposeUtils.set(setLocals, composer, actionLocals);
                  KeyHashUpdater.update(actionKey, composer, setKeyHash, composer, applyCheck);
                  ComposeUtils.set(setModifier, composer, actionMaterialized);
                  secondaryAction.invoke(column, composer, actionFlags);
                  composer.end(true);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-51431379);
                  composer.end(false);
               }

               // Closes the row.
               composer.end(true);
               // For Small layouts the footer is emitted below the row, with 8 in the second
               // padding slot and compactFooterFlags.
               if (isSmall) {
                  composer.startReplaceGroup(-1640854520);
                  footer.invoke(LazyFactory.paddingEachDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), composer, compactFooterFlags);
               } else {
                  composer.startReplaceGroup(673170289);
               }

               // Ends the footer group, the outer column and the landscape replace group, in that
               // order.
               composer.end(false);
               composer.end(true);
               composer.end(false);
            }
         }
      } else {
         // Reached when shouldExecute returns false: the whole step is skipped and nothing is
         // emitted.
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
