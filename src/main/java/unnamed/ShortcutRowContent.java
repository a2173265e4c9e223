/*
 * Builds the content for one shortcut item of a row each time invoke receives an item scope,
 * index, view state, data, composer and change bits. It first derives change flags for the four
 * item arguments. It then chooses an enter animation, a placement animation or none from the
 * motion settings and the browse and edit state. Next it hands r05.a a ShortcutCellContent lambda
 * that mixes the captured fields with per-item values. Finally it ties a focus target to the
 * shortcut id through an effect that is rebuilt when the state or focus target changes.
 */
package unnamed;

import android.view.View;

import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.model.ShortcutListType;
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.RowAnchor;
import com.k2.consolelauncher.feature.home.presentation.RowTileSizes;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListBrowse;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListLogicKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditState;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.ScrapingIds;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;

import java.io.File;
import java.util.Set;

public final class ShortcutRowContent implements t83 {
   /**
    * When this is non-null and active, items use motion.enterSpec. When it is non-null but
    * inactive and the session is editing, they use placementSpec instead.
    */
   public final ShortcutListBrowse browse;
   public final ClMotion motion;
   /**
    * Holds ShortcutId values. Each item checks whether its own id is in the set and passes the
    * answer to the cell as its selection flag.
    */
   public final Set selectedIds;
   /**
    * Dragging an item is on only when this is true, the state is reorderable and the session is
    * editing.
    */
   public final boolean dragEnabled;
   public final ar6 reorderableState;
   /**
    * Its editState drives the animation and drag choices here. It is also passed to the cell,
    * alongside the separate listSession.
    */
   public final ShortcutListSession session;
   public final eu2 animationSpec;
   public final ShortcutListSession listSession;
   public final SettingsRepository settings;
   public final Haptics haptics;
   public final View view;
   public final SoundEffects soundEffects;
   public final b83 onAction;
   public final e83 onShortcutEvent;
   public final qj1 coroutineScope;
   public final RowAnchor rowAnchor;
   public final sg4 listState;
   public final ShortcutListType listType;
   public final BrowseIndex browseIndex;
   public final n32 density;
   public final float tileWidth;
   public final float tileHeight;
   public final FocusedTileBounds focusedTileBounds;
   public final e83 onBoundsEvent;
   public final e83 onDataEvent;
   public final e83 onDialogEvent;
   public final s78 navigator;
   public final RowTileSizes tileSizes;
   public final fd5 focusState;
   public final fd5 pressState;
   /**
    * Passed both to the cell and to the focus effect built after it.
    */
   public final hv7 layoutConfig;
   public final fd5 menuState;
   public final fd5 dialogVisible;
   public final fd5 sheetState;
   public final ShortcutDialogState shortcutDialogState;
   public final File imageFile;
   public final ScrapingIds scrapingIds;
   public final a08 valueSource;
   public final boolean labelsVisible;
   public final fd5 scrapeState;

   public ShortcutRowContent(ShortcutListBrowse browse, ClMotion motion, Set selectedIds, boolean dragEnabled, ar6 reorderableState, ShortcutListSession session, eu2 animationSpec, ShortcutListSession listSession, SettingsRepository settings, Haptics haptics, View view, SoundEffects soundEffects, b83 onAction, e83 onShortcutEvent, qj1 coroutineScope, RowAnchor rowAnchor, sg4 listState, ShortcutListType listType, BrowseIndex browseIndex, n32 density, float tileWidth, float tileHeight, FocusedTileBounds focusedTileBounds, e83 onBoundsEvent, e83 onDataEvent, e83 onDialogEvent, s78 navigator, RowTileSizes tileSizes, fd5 focusState, fd5 pressState, hv7 layoutConfig, fd5 menuState, fd5 dialogVisible, fd5 sheetState, ShortcutDialogState shortcutDialogState, File imageFile, ScrapingIds scrapingIds, a08 valueSource, boolean labelsVisible, fd5 scrapeState) {
      this.browse = browse;
      this.motion = motion;
      this.selectedIds = selectedIds;
      this.dragEnabled = dragEnabled;
      this.reorderableState = reorderableState;
      this.session = session;
      this.animationSpec = animationSpec;
      this.listSession = listSession;
      this.settings = settings;
      this.haptics = haptics;
      this.view = view;
      this.soundEffects = soundEffects;
      this.onAction = onAction;
      this.onShortcutEvent = onShortcutEvent;
      this.coroutineScope = coroutineScope;
      this.rowAnchor = rowAnchor;
      this.listState = listState;
      this.listType = listType;
      this.browseIndex = browseIndex;
      this.density = density;
      this.tileWidth = tileWidth;
      this.tileHeight = tileHeight;
      this.focusedTileBounds = focusedTileBounds;
      this.onBoundsEvent = onBoundsEvent;
      this.onDataEvent = onDataEvent;
      this.onDialogEvent = onDialogEvent;
      this.navigator = navigator;
      this.tileSizes = tileSizes;
      this.focusState = focusState;
      this.pressState = pressState;
      this.layoutConfig = layoutConfig;
      this.menuState = menuState;
      this.dialogVisible = dialogVisible;
      this.sheetState = sheetState;
      this.shortcutDialogState = shortcutDialogState;
      this.imageFile = imageFile;
      this.scrapingIds = scrapingIds;
      this.valueSource = valueSource;
      this.labelsVisible = labelsVisible;
      this.scrapeState = scrapeState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object stateArg, Object dataArg, Object composerArg, Object changedArg) {
      ClMotion motion = this.motion;
      // With reduced motion no spec is created, so every branch below falls back to the plain
      // c85.b modifier.
      boolean reduced = motion.reducedMotion;
      ShortcutListSession session = this.session;
      HomeEditState editState = session.editState;
      zf4 itemScope = (zf4)scopeArg;
      int index = (Integer)indexArg;
      ShortcutViewState state = (ShortcutViewState)stateArg;
      ShortcutData data = (ShortcutData)dataArg;
      tc3 composer = (tc3)composerArg;
      int changed = (Integer)changedArg;
      itemScope.getClass();
      state.getClass();
      String stateId = state.id;
      // Change flags for each argument, two or three bits apiece.
      int dirty;
      // Bits 6 of changed carry the scope's flags from the caller. Only when both bits are clear
      // is composer.f consulted, giving 4 when it returns true and 2 otherwise; for example,
      // changed 0 with f true gives dirty 4.
      if ((changed & 6) == 0) {
         dirty = (composer.f(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         // The index uses bits 0x30: 32 when composer.d(index) is true, 16 otherwise.
         dirty |= composer.d(index) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         // For the state, bit 0x200 chooses between composer.f and composer.h, and the result sets
         // 256 or 128.
         dirty |= ((changed & 0x200) == 0 ? composer.f(state) : composer.h(state)) ? 256 : 128;
      }

      // The data follows the same pattern with 0xc00 and 0x1000, giving 2048 or 1024. Example:
      // changed 0 with all four checks false yields 2|16|128|1024 = 0x492.
      int flags = (changed & 0xc00) == 0 ? dirty | (((changed & 0x1000) == 0 ? composer.f(data) : composer.h(data)) ? 2048 : 1024) : dirty;
      boolean changedDefault = false;
      // The mask 0x2493 covers bit 1, the bits 2, 16, 128 and 1024, and 0x2000. The second
      // argument to composer.S is false only when the masked value equals 0x2492, meaning every
      // argument got its 128-style result, 0x2000 is set and bit 1 is clear. With the example
      // 0x492 the test is true because 0x2000 is clear.
      if (composer.S(flags & 1, (flags & 0x2493) != 9362)) {
         ShortcutListBrowse browse = this.browse;
         int browsing = browse != null && browse.active ? 1 : 0;
         ClMotionSpeed speed = ClMotionSpeed.Default;
         c85 baseModifier = c85.b;
         f85 itemAnimation;
         // Browsing wins over editing. The enter spec fills the first slot of xg4, while editing
         // (checked only when browse is non-null and inactive) puts placementSpec in the second
         // slot.
         if (browsing != 0) {
            eu2 spec;
            if (reduced) {
               spec = null;
            } else {
               spec = motion.enterSpec(speed);
            }

            if (spec != null) {
               itemAnimation = new xg4(spec, null, null);
            } else {
               itemAnimation = baseModifier;
            }
         } else if (browse == null || !editState.isEditing()) {
            itemAnimation = baseModifier;
         } else {
            eu2 spec;
            if (reduced) {
               spec = null;
            } else {
               spec = motion.placementSpec(speed);
            }

            if (spec != null) {
               itemAnimation = new xg4(null, spec, null);
            } else {
               itemAnimation = baseModifier;
            }
         }

         boolean idChanged = composer.f(stateId);
         Object remembered = composer.N();
         vl0 empty = ha1.a;
         // A new value from ko0.d is used when composer.f(stateId) is true or composer.N() returns
         // the ha1.a marker. Otherwise the value from N is reused.
         b23 focusTarget = (b23)(idChanged || remembered == empty ? ko0.d(composer) : remembered);
         ShortcutId shortcutId = ShortcutId.of(stateId);
         boolean contains = this.selectedIds.contains(shortcutId);
         boolean reorderable = ShortcutListLogicKt.isReorderable(state);
         String key = state.id;
         boolean dragEnabled = this.dragEnabled;
         boolean itemEnabled = dragEnabled && reorderable && editState.isEditing();
         f85 itemModifier = gg9.u(baseModifier, focusTarget);
         hv7 layout = this.layoutConfig;
         // Captured fields are combined with the per-item index, state and data and the selection
         // result. The number 1616757302 is the key passed to mq1.Q.
         o81 content = mq1.Q(1616757302, new com.k2.consolelauncher.feature.home.presentation.ShortcutCellContent(this.animationSpec, reorderable, this.listSession, state, dragEnabled, this.settings, this.haptics, this.view, this.soundEffects, this.onAction, this.onShortcutEvent, this.coroutineScope, this.rowAnchor, this.listState, this.listType, this.browseIndex, this.density, this.tileWidth, this.tileHeight, index, this.focusedTileBounds, this.onBoundsEvent, data, this.onDataEvent, this.onDialogEvent, this.navigator, this.tileSizes, session, this.focusState, this.pressState, layout, this.menuState, this.dialogVisible, this.sheetState, this.shortcutDialogState, this.imageFile, this.scrapingIds, this.valueSource, this.labelsVisible, contains, this.scrapeState), composer);
         // Only the scope's bits (flags & 0xe) are forwarded, merged with 0x180000.
         r05.a(itemScope, this.reorderableState, key, itemModifier, itemEnabled, itemAnimation, content, composer, flags & 0xe | 0x180000);
         ShortcutId effectKey = ShortcutId.of(stateId);
         // The effect is rebuilt when the state bits equal 256, when 0x200 is set and
         // composer.h(state) is true, or when composer.f(focusTarget) is true. Because | does not
         // short-circuit, composer.f(focusTarget) runs on every call.
         boolean recreate = ((flags & 0x380) == 256 || (flags & 0x200) != 0 && composer.h(state) ? true : changedDefault) | composer.f(focusTarget);
         Object effect = composer.N();
         if (recreate || effect == empty) {
            // The new MultiLambda, selector 26, captures layout, state and focusTarget and is
            // handed to composer.m0.
            effect = new MultiLambda(layout, state, focusTarget, 26);
            composer.m0(effect);
         }

         // Keyed on focusTarget and on a fresh ShortcutId built from stateId.
         rl0.c(focusTarget, effectKey, (e83)effect, composer);
      } else {
         composer.V();
      }

      return cx8.a;
   }
}
