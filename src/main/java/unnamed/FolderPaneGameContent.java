/*
 * Compose content lambda for one entry of the folder pane. A non-null item emits a full-width
 * layout node tagged "folderPaneGame", with semantics derived from the item and a box measure
 * policy. Inside it renders either the folder list header or the preview pane, the latter with a
 * preview plan and a scene state that says whether this item is the selected game. A null item
 * emits only an empty group.
 */
package unnamed;

import com.k2.consolelauncher.core.model.SlotPick;
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.FolderPreviewPlan;
import com.k2.consolelauncher.feature.home.presentation.FolderPreviewPlanKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderListHeaderKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderListPreviewKt;
import com.k2.consolelauncher.feature.home.presentation.browse.SceneState;

public final class FolderPaneGameContent implements ComposeLambda32 {
   public final boolean isFolderHeader;
   public final boolean isSelected;
   public final FolderGameDetails selectedGame;
   public final boolean isFocused;
   public final SlotPick slotPick;
   public final boolean showPreview;
   public final SharedVideoPlayer videoPlayer;
   public final String labelText;

   public FolderPaneGameContent(boolean isFolderHeader, boolean isSelected, FolderGameDetails selectedGame, boolean isFocused, SlotPick slotPick, boolean showPreview, SharedVideoPlayer videoPlayer, String labelText) {
      this.isFolderHeader = isFolderHeader;
      this.isSelected = isSelected;
      this.selectedGame = selectedGame;
      this.isFocused = isFocused;
      this.slotPick = slotPick;
      this.showPreview = showPreview;
      this.videoPlayer = videoPlayer;
      this.labelText = labelText;
   }

   /**
    * The three arguments arrive untyped: the item, the Composer, and the changed-bits Integer.
    */
   @Override
   public final Object invoke(Object item, Object composerArg, Object changedArg) {
      FolderGameDetails details = (FolderGameDetails)item;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      if (details != null) {
         // Each branch opens a group with its own key, so the composer can tell the header,
         // preview and empty cases apart across recompositions.
         composer.startReplaceGroup(-1147070346);
         Modifier modifier = SizeModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
         modifier = ModifierTag.testTag(modifier, "folderPaneGame");
         boolean detailsChanged = composer.changed(details);
         Object semanticsBlock = composer.rememberedValue();
         // The semantics callback is rebuilt only when details changed or nothing has been
         // remembered yet (the DEFAULT sentinel). Otherwise the remembered instance is reused,
         // which keeps the modifier stable.
         if (detailsChanged || semanticsBlock == DefaultHolder.DEFAULT) {
            semanticsBlock = new MultiCaseAction(details, 18);
            composer.updateRememberedValue(semanticsBlock);
         }

         modifier = SemanticsModifier.semantics(modifier, false, (UnaryCallback)semanticsBlock);
         MeasurePolicy measurePolicy = StateFactory.boxMeasurePolicy(HorizontalArrangement.START, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionContext localMap = composer.currentLocalMap();
         modifier = DrawContextHelper.materializeModifier(composer, modifier);
         ComposeNodeDefaults.COMPANION.getClass();
         ComposeNodeFactory factory = ComposeNodeSlots.CONSTRUCTOR;
         // On first composition (inserting) a new node is created from the factory; on
         // recomposition the existing node is reused.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         // Once the node is current, its measure policy, local map, key hash and modifier are
         // written in this order.
         ComposeUtils.set(ComposeNodeSlots.SET_MEASURE_POLICY, composer, measurePolicy);
         ComposeUtils.set(ComposeNodeSlots.SET_LOCAL_MAP, composer, localMap);
         Integer boxedHash = keyHash;
         ComposeUtils.set(ComposeNodeSlots.SET_KEY_HASH, composer, boxedHash);
         ComposeUtils.update(ComposeNodeSlots.APPLY_UPDATES, composer);
         ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer, modifier);
         FolderPreviewPlan plan;
         if (this.isFolderHeader) {
            composer.startReplaceGroup(2094298911);
            // changed & 14 keeps the three change bits of this lambda's first parameter, details,
            // and passes them on as the callee's first-parameter bits.
            FolderListHeaderKt.renderFolderListHeader(details, SizeModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), this.isSelected, composer, changed & 14 | 48);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2094428708);
            String id = details.id;
            FolderGameDetails selected = this.selectedGame;
            String selectedId;
            if (selected != null) {
               selectedId = selected.id;
            } else {
               selectedId = null;
            }

            boolean isCurrent;
            // The item is current only when a selected game exists with a non-null id and that id
            // equals this item's id.
            if (selectedId == null) {
               isCurrent = false;
            } else {
               isCurrent = Objects2.areEqual(id, selectedId);
            }

            SceneState state = new SceneState(isCurrent, this.isFocused);
            // The plan is rebuilt on every run of this branch from the item, slot pick and preview
            // flag.
            plan = FolderPreviewPlanKt.buildPreviewPlan(details, this.slotPick, this.showPreview);
            Modifier previewModifier = SizeModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            FolderListPreviewKt.FolderPreviewPane(details, plan, this.videoPlayer, this.labelText, state, previewModifier, composer, changed & 14 | 197120);
            composer.endGroup(false);
         }

         // These two closing calls close the reusable node and the outer group opened at the top,
         // in reverse order of opening.
         composer.endGroup(true);
         composer.endGroup(false);
      } else {
         // A null item still opens and closes a group, so the group structure stays balanced
         // whether or not an item is present.
         composer.startReplaceGroup(-1146272716);
         composer.endGroup(false);
      }

      return UnitValue.INSTANCE;
   }
}
