/*
 * Captures the arguments of one of two composable calls in generic slots and replays that call
 * when invoked with a composer. Kind 0 is SectionContent.render, and kind 1 or any other value is
 * MenuCard. invoke casts each slot back and passes the captured changed bits with bit 0 set
 * through ChangedFlags.update. The flags argument is only type-checked, and each branch returns
 * the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.PredictiveBackPopState;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutOptions;
import com.k2.consolelauncher.shortcuts.presentation.TileMenuKt;

import java.util.List;
import java.util.Map;

public final class SectionMenuLambda implements BinaryInvokable {
  /**
   * The meaning of each slot depends on kind; a constructor and its invoke branch must agree on
   * which argument lives where, or the casts fail.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  public final Object seventh;
  public final Object eighth;
  /**
   * callback and tenth are typed slots in both kinds: onDeleteSection and onSelect for render,
   * makeBigRequested and performTileAction for MenuCard.
   */
  public final Function0 callback;
  public final Object ninth;
  public final UnaryCallback tenth;
  public final int changedBits;
  public final int kind;

  // SectionContent.render() invocation
  public SectionMenuLambda(
      final SectionItem section,
      final Long selection,
      final UnaryCallback onSelect,
      final UnaryCallback onActiveToggle,
      final SectionParams activeItems,
      final ValueSource2 isSelectionMode,
      final AddItemHandler onAddItem,
      final AddFolderHandler onAddFolder,
      final ThemeColors3 onRemoveShortcut,
      final Function0 onDeleteSection,
      final SectionConfig config,
      final int changed) {
    // Kind 0 holds eleven captured arguments; its third to eighth slots hold onActiveToggle
    // through onRemoveShortcut, and its ninth holds config.
    this.kind = 0;
    this.first = section;
    this.second = selection;
    // onSelect goes into the typed tenth slot rather than second, so invoke passes it to render
    // without a cast.
    this.tenth = onSelect;
    this.third = onActiveToggle;
    this.fourth = activeItems;
    this.fifth = isSelectionMode;
    this.sixth = onAddItem;
    this.seventh = onAddFolder;
    this.eighth = onRemoveShortcut;
    this.callback = onDeleteSection;
    this.ninth = config;
    this.changedBits = changed;
  }

  // MenuCard() invocation
  public SectionMenuLambda(
      final ShortcutOptions options,
      final List actions,
      final OptionDialogData dialogData,
      final PredictiveBackPopState backHandler,
      final Map optionsToDialogTypeMap,
      final Object collapseAndPopOnce,
      final AppNavigator navigator,
      final SoundEffects soundEffects,
      final Function0 makeBigRequested,
      final Function0 onResize,
      final UnaryCallback performTileAction,
      final int changed) {
    // Kind 1 fills all eleven slots in constructor order, with callback and tenth taking the two
    // typed callbacks.
    this.kind = 1;
    this.first = options;
    this.second = actions;
    this.third = dialogData;
    this.fourth = backHandler;
    this.fifth = optionsToDialogTypeMap;
    // collapseAndPopOnce stays an untyped Object and is passed to MenuCard as is.
    this.sixth = collapseAndPopOnce;
    this.seventh = navigator;
    this.eighth = soundEffects;
    this.callback = makeBigRequested;
    // onResize sits in the untyped ninth slot and is cast back to Function0 in invoke.
    this.ninth = onResize;
    this.tenth = performTileAction;
    this.changedBits = changed;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object flagsArg) {
    int kind = this.kind;
    UnitValue unit = UnitValue.INSTANCE;
    int changed = this.changedBits;
    switch (kind) {
      case 0: {
        SectionItem section = (SectionItem) this.first;
        Long selection = (Long) this.second;
        UnaryCallback onActiveToggle = (UnaryCallback) this.third;
        SectionParams activeItems = (SectionParams) this.fourth;
        ValueSource2 isSelectionMode = (ValueSource2) this.fifth;
        AddItemHandler onAddItem = (AddItemHandler) this.sixth;
        AddFolderHandler onAddFolder = (AddFolderHandler) this.seventh;
        ThemeColors3 onRemoveShortcut = (ThemeColors3) this.eighth;
        SectionConfig config = (SectionConfig) this.ninth;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Bit 0 is set on the captured changed bits before ChangedFlags.update, for example 8
        // becomes 9.
        int updated = ChangedFlags.update(changed | 1);
        SectionContent.render(
            section,
            selection,
            this.tenth,
            onActiveToggle,
            activeItems,
            isSelectionMode,
            onAddItem,
            onAddFolder,
            onRemoveShortcut,
            this.callback,
            config,
            composer,
            updated);
        return unit;
      }
      // Handles kind 1, the MenuCard constructor, and any other kind value.
      default: {
        ShortcutOptions options = (ShortcutOptions) this.first;
        List actions = (List) this.second;
        OptionDialogData dialogData = (OptionDialogData) this.third;
        PredictiveBackPopState backHandler = (PredictiveBackPopState) this.fourth;
        Map optionsToDialogTypeMap = (Map) this.fifth;
        AppNavigator navigator = (AppNavigator) this.seventh;
        SoundEffects soundEffects = (SoundEffects) this.eighth;
        Function0 onResize = (Function0) this.ninth;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        int updated = ChangedFlags.update(changed | 1);
        TileMenuKt.MenuCard(
            options,
            actions,
            dialogData,
            backHandler,
            optionsToDialogTypeMap,
            this.sixth,
            navigator,
            soundEffects,
            this.callback,
            onResize,
            this.tenth,
            composer,
            updated);
        return unit;
      }
    }
  }
}
