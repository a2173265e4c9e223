/*
 * Holds one of three composable bodies, chosen by kind, each emitting one layout node and drawing
 * into it. Kind 0 places a stream bar for a DockState inside a weighted box. Kind 1 keeps wrapped
 * content in remembered state and draws it in a centered box. Any other kind shows a string as
 * body-styled text in a horizontally centered column. The long field feeds each body: as the
 * stream bar's second argument, as an input to the content wrapper, or as the text call's third
 * argument.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.HomeSelectionSectionKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;

public final class DockComposables implements ComposableFunction3 {
   /**
    * Selects the body in invoke; only 0 and 1 are distinct, and every other value falls to the
    * text body.
    */
   public final int kind;
   /**
    * Cast per kind to a DockState, a two-argument composable or a String.
    */
   public final Object state;
   public final long offsetPx;

   public DockComposables(final Object state, final long offsetPx, final int kind) {
      this.kind = kind;
      this.state = state;
      this.offsetPx = offsetPx;
   }

   @Override
   public final Object invoke(final Object p1, final Object p2, final Object p3) {
      ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
      UnitValue unit = UnitValue.INSTANCE;
      switch (this.kind) {
         case 0: {
            DockState state = (DockState)this.state;
            LayoutScope $this$row = (LayoutScope)p1;
            Composer $composer = (Composer)p2;
            int $changed = (Integer)p3;
            long contentPadding = this.offsetPx;
            // If the caller's flags leave the bits under mask 6 at zero, the composer is asked
            // whether the scope changed: 4 means changed, 2 unchanged, and the caller's flags are
            // then merged back in.
            int dirty = $changed;
            if ((dirty & 6) == 0) {
               if ($composer.changed($this$row)) {
                  dirty = 4;
               } else {
                  dirty = 2;
               }

               dirty |= $changed;
            }

            // With $changed 16 and an unchanged scope, dirty is 18 and 18 & 19 is 18, so the first
            // argument is false and the composer may skip; any changed scope makes it run.
            if ($composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
               // Weight 1 with fill off gives the box a share of the parent's space along its main
               // axis without forcing it to fill that share.
               Modifier modifier = $this$row.weight(modifierCompanion, 1.0F, false);
               final MeasurePolicy measurePolicy = BoxLayout.measurePolicy(
                       HorizontalArrangement.topStart,
                       false
               );
               // Key hash, composition locals and the materialized modifier are read before the
               // node starts, then stored into it below.
               int keyHash = Long.hashCode($composer.compositeKeyHash);
               final CompositionContext localMap = $composer.currentCompositionLocalMap();
               Modifier composed = DrawContextHelper.materialize(
                       $composer,
                       modifier
               );

               ComposeNodeDefaults.Companion.getClass();
               final NodeFactory factory = ComposeNodeSlots.constructor;
               // A new node is built from the factory only while the composer is inserting;
               // otherwise the existing node at this position is reused.
               $composer.startReusableNode();
               if ($composer.inserting) {
                  $composer.createNode(factory);
               } else {
                  $composer.useNode();
               }

               // Measure policy, locals and key hash are set, the node is initialized, and only
               // then the modifier is set; the other bodies keep the same order.
               ComposeUtils.set(
                       ComposeNodeSlots.setMeasurePolicy,
                       $composer,
                       measurePolicy
               );

               ComposeUtils.set(
                       ComposeNodeSlots.setCompositionLocalMap,
                       $composer,
                       localMap
               );

               Integer keyHashValue = keyHash;
               ComposeUtils.set(
                       ComposeNodeSlots.setCompositeKeyHash,
                       $composer,
                       keyHashValue
               );

               ComposeUtils.init(
                       ComposeNodeSlots.initNode,
                       $composer
               );

               ComposeUtils.set(
                       ComposeNodeSlots.setModifier,
                       $composer,
                       composed
               );

               StreamBarKt.StreamBar(state, contentPadding, null, $composer, 0, 4);
               $composer.endGroup(true);
            } else {
               // A skipped body keeps the nodes it emitted last time.
               $composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            ComposableFunction2 content = (ComposableFunction2)this.state;
            TransitionScope scope = (TransitionScope)p1;
            Composer $composer = (Composer)p2;
            ((Integer)p3).intValue();
            // The flags in p3 are not consulted, so this body never skips and re-emits its box on
            // every call.
            long scaleFactor = this.offsetPx;
            final ComposableFunction2 wrappedContent = ContentWrappers.wrap(content, scaleFactor, $composer);

            // On first composition nothing is remembered, so a mutable state holding the wrapped
            // content is created and stored; later passes reuse that same state.
            Object remembered = $composer.rememberedValue();
            if (remembered == DefaultHolder.DEFAULT) {
               remembered = SnapshotStates.mutableStateOf(wrappedContent);
               $composer.updateRememberedValue(remembered);
            }

            MutableState contentState = (MutableState)remembered;
            // A null wrapper result leaves the state at its last value, so previously wrapped
            // content keeps showing.
            if (wrappedContent != null) {
               contentState.setValue(wrappedContent);
            }

            // Unlike kind 0, this box gets the bare modifier companion, so no weight or size is
            // applied.
            final MeasurePolicy measurePolicy = BoxLayout.measurePolicy(
                    HorizontalArrangement.center,
                    false
            );
            int keyHash = Long.hashCode($composer.compositeKeyHash);
            final CompositionContext localMap = $composer.currentCompositionLocalMap();
            Modifier composed = DrawContextHelper.materialize(
                    $composer,
                    modifierCompanion
            );

            ComposeNodeDefaults.Companion.getClass();
            final NodeFactory factory = ComposeNodeSlots.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
               $composer.createNode(factory);
            } else {
               $composer.useNode();
            }

            ComposeUtils.set(
                    ComposeNodeSlots.setMeasurePolicy,
                    $composer,
                    measurePolicy
            );

            ComposeUtils.set(
                    ComposeNodeSlots.setCompositionLocalMap,
                    $composer,
                    localMap
            );

            Integer keyHashValue = keyHash;
            ComposeUtils.set(
                    ComposeNodeSlots.setCompositeKeyHash,
                    $composer,
                    keyHashValue
            );

            ComposeUtils.init(
                    ComposeNodeSlots.initNode,
                    $composer
            );

            ComposeUtils.set(
                    ComposeNodeSlots.setModifier,
                    $composer,
                    composed
            );

            // The state is read at draw time; each branch opens a replace group with its own key,
            // so switching between null and non-null content replaces the group.
            ComposableFunction2 currentContent = (ComposableFunction2)contentState.getValue();
            if (currentContent == null) {
               $composer.startReplaceGroup(2094511935);
            } else {
               $composer.startReplaceGroup(1037396226);
               currentContent.invoke($composer, 0);
            }

            // The first call closes the replace group opened above, the second the box node's
            // group.
            $composer.endGroup(false);
            $composer.endGroup(true);
            return unit;
         }
         default: {
            // The column is built on the modifier passed as p1, so the caller's modifier decides
            // its size and placement.
            String model = (String)this.state;
            Modifier $this$row = (Modifier)p1;
            Composer $composer = (Composer)p2;
            int $changed = (Integer) p3;
            long contentPadding = this.offsetPx;
            float sectionWidth = HomeSelectionSectionKt.sectionWidth;
            int dirty = $changed;
            if ((dirty & 6) == 0) {
               if ($composer.changed($this$row)) {
                  dirty = 4;
               } else {
                  dirty = 2;
               }

               dirty |= $changed;
            }

            // Same skip rule as kind 0, tested against the modifier argument instead of a layout
            // scope.
            if ($composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
               ColumnMeasurePolicy measurePolicy =
                       RowColumnLayout.columnMeasurePolicy(
                               ComposeUtilsKt.noOpHandler,
                               HorizontalArrangement.centerHorizontally,
                               $composer, 0
                       );

               int hash = Long.hashCode($composer.compositeKeyHash);
               CompositionContext localMap = $composer.currentCompositionLocalMap();
               Modifier composed = DrawContextHelper.materialize(
                       $composer,
                       $this$row
               );

               ComposeNodeDefaults.Companion.getClass();
               NodeFactory factory = ComposeNodeSlots.constructor;
               $composer.startReusableNode();
               if ($composer.inserting) {
                  $composer.createNode(factory);
               } else {
                  $composer.useNode();
               }

               ComposeUtils.set(
                       ComposeNodeSlots.setMeasurePolicy,
                       $composer,
                       measurePolicy
               );

               ComposeUtils.set(
                       ComposeNodeSlots.setCompositionLocalMap,
                       $composer,
                       localMap
               );

               Integer hashValue = hash;
               ComposeUtils.set(
                       ComposeNodeSlots.setCompositeKeyHash,
                       $composer,
                       hashValue
               );

               ComposeUtils.init(
                       ComposeNodeSlots.initNode,
                       $composer
               );

               ComposeUtils.set(
                       ComposeNodeSlots.setModifier,
                       $composer,
                       composed
               );

               // The body style comes from the theme tokens read through a composition local, so
               // the text follows the current theme.
               TextStyle textStyle = ((ThemeTokens2)$composer.consume(LocalThemeTokens.local)).typography.bodyStyle;
               // Only the string, the long field and the style are given; every other argument is
               // null, zero or false.
               TextComposables.text(
                       model,
                       null,
                       contentPadding,
                       null,
                       0L,
                       null,
                       null,
                       null,
                       0L,
                       null,
                       0L,
                       0,
                       false,
                       0,
                       0,
                       null,
                       textStyle,
                       $composer,
                       0,
                       0,
                       131066
               );

               $composer.endGroup(true);
            } else {
               $composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
