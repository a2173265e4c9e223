/*
 * Composable body with two modes, fixed by the constructor used. Mode 0 always passes title,
 * subtitle and visibility to the playtime widget's label. Mode 1 shows a repository header when a
 * title is given. Without a title it shows either a full-size centered indicator when visible, or
 * a spaced column with an untitled header and a resource string beneath. Each branch sits in its
 * own replace group, so switching branch replaces what was drawn.
 */
package unnamed;

import com.k2.consolelauncher.core.github.GitHubViewsKt;
import com.k2.consolelauncher.feature.widgets.ui.PlaytimeWidgetKt;

public final class TitleContent implements ComposableFunction2 {
   /**
    * 1 from the three-argument constructor and 0 from the four-argument one; any value other than
    * 0 takes the header path.
    */
   public final int mode;
   public final String title;
   public final String subtitle;
   public final boolean visible;

   public TitleContent(String title, String subtitle, boolean visible) {
      this.mode = 1;
      this.title = title;
      this.subtitle = subtitle;
      this.visible = visible;
   }

   // the first argument only selects this variant
   public TitleContent(int ignored, String title, String subtitle, boolean visible) {
      this.mode = 0;
      this.title = title;
      this.subtitle = subtitle;
      this.visible = visible;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      String title = this.title;
      String subtitle = this.subtitle;
      boolean visible = this.visible;
      switch (this.mode) {
         case 0: {
            Composer $composer = (Composer)p1;
            ((Integer)p2).intValue();

            // The label gets flags from updateChangedFlags(1) instead of the caller's flags.
            PlaytimeWidgetKt.renderLabel(title, subtitle, visible, $composer, ChangedFlags.updateChangedFlags(1));
            return UnitValue.INSTANCE;
         }
         // Example: a null title with visible false shows the untitled header and the label, while
         // with visible true it shows the indicator.
         default: {
            Composer $composer = (Composer)p1;
            int $changed = (Integer)p2;

            // Mask 3 checks bits 0 and 1: with $changed 2 the first argument is false and the
            // composer may skip, while 0, 1 or 3 make it run.
            if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
               // A non-null title, even an empty one, wins over visibility.
               if (title != null) {
                  // Group keys differ per branch, so the composer never mixes the nodes of one
                  // branch with another's.
                  $composer.startReplaceGroup(-1981113942);
                  GitHubViewsKt.repoHeader(title, subtitle, null, $composer, 0);
                  $composer.endGroup(false);
               } else {
                  ModifierCompanion companion = ModifierCompanion.INSTANCE;
                  if (visible) {
                     $composer.startReplaceGroup(-1981111191);
                     // The box fills all available width and height, so the indicator sits in the
                     // middle of the whole area.
                     Modifier filled = SizeModifier.fillMaxSize(companion, 1.0F);
                     MeasurePolicy boxPolicy = BoxLayout.measurePolicy(
                             HorizontalArrangement.center,
                             false
                     );

                     // Same node sequence as the column branch: locals and key hash are read, the
                     // node is created or reused, then its slots are set with the modifier last.
                     int keyHash = Long.hashCode($composer.compositeKeyHash);
                     CompositionContext localMap = $composer.currentCompositionLocalMap();
                     Modifier composed = DrawContextHelper.materialize(
                             $composer,
                             filled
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
                             boxPolicy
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

                     ComposeUtilsKt.drawIndicatorWithDefaults(null, 0L, null, $composer, 0, 7);
                     // Closes the box node, then the replace group.
                     $composer.endGroup(true);
                     $composer.endGroup(false);
                  } else {
                     $composer.startReplaceGroup(-1981107435);
                     // Children are spaced 8.0 apart along the column.
                     SpacedArrangement spacing = new SpacedArrangement(8.0F, true, new CoroutineErrors(12));
                     ColumnMeasurePolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(
                             spacing,
                             HorizontalArrangement.centerHorizontally,
                             $composer, 6
                     );

                     int keyHash = Long.hashCode($composer.compositeKeyHash);
                     CompositionContext localMap = $composer.currentCompositionLocalMap();
                     Modifier composed = DrawContextHelper.materialize(
                             $composer,
                             companion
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
                             columnPolicy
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

                     // The header gets an empty title but the given subtitle, and sits above the
                     // label text.
                     GitHubViewsKt.repoHeader("", subtitle, null, $composer, 6);

                     // The id is an Android string resource, resolved for the current
                     // configuration.
                     String label = StringResources.stringResource(2131889273, $composer);

                     // No style is passed, so the label uses the text defaults.
                     TextComposables.text(
                             label,
                             null,
                             0L,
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
                             null,
                             $composer,
                             0,
                             0,
                             262142
                     );

                     // Closes the column node, then its replace group.
                     $composer.endGroup(true);
                     $composer.endGroup(false);
                  }
               }
            } else {
               // When skipped, whatever branch was drawn last stays.
               $composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}
