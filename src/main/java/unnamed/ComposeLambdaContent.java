/*
 * Captures the arguments of one of five composable calls in shared generic slots and replays that
 * call when invoked with a composer. Each constructor fixes kind and decides which argument goes
 * into which slot. invoke switches on kind, casts each slot back to its original type and calls
 * the matching function. That function receives the captured changed bits with bit 0 set, passed
 * through ChangedFlags.update, and the default bits unchanged. Each branch returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.VideoOptions;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.feature.home.presentation.AppDrawerScreenKt;
import com.k2.consolelauncher.feature.home.presentation.AppDrawerViewModel;
import com.k2.consolelauncher.feature.home.presentation.DrawerPick;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.SizePickerSpec;
import com.k2.consolelauncher.settings.presentation.customize.ThemePackPreviewCardKt;
import com.k2.consolelauncher.shortcuts.presentation.ImageContentKt;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;

import java.util.List;
import java.util.Set;

public final class ComposeLambdaContent implements BinaryInvokable {
  /**
   * Generic slots whose meaning depends on kind; a constructor and its invoke branch must agree on
   * which argument sits where, or the casts in invoke fail.
   */
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;
  public final Object quaternary;
  public final Object fifth;
  public final Object sixth;
  /**
   * Two boolean slots, also kind-dependent: for example the browse-root and scrolling flags for
   * kind 0, or enabled and visible for kind 3.
   */
  public final boolean flagA;
  public final boolean flagB;
  /**
   * Changed bits captured from the original call; invoke sets bit 0 before passing them on.
   */
  public final int changedBits;
  /**
   * 0 AppDrawerContent, 1 HomeEditToolbarPopup, 2 renderImageContent, 3 choiceRow, 4 PackCard;
   * invoke sends every value other than 0 to 3 to the PackCard branch.
   */
  public final int kind;
  /**
   * Passed through untouched as the last argument of every replayed call.
   */
  public final int defaultBits;

  // AppDrawerContent() invocation
  public ComposeLambdaContent(
      final AppDrawerViewModel vm,
      final BrowseListData nav,
      final boolean isBrowseRoot,
      final boolean isScrolling,
      final Set<String> favoriteKeys,
      final UnaryCallback onPickBrowse,
      final Function0 onClickApp,
      final DrawerPick pick,
      final int changed,
      final int i) {
    // Kind 0 stores the view model, navigation data, favourite keys, both callbacks and the pick
    // in the six slots in that order.
    this.kind = 0;
    this.primary = vm;
    this.secondary = nav;
    this.flagA = isBrowseRoot;
    this.flagB = isScrolling;
    this.tertiary = favoriteKeys;
    this.quaternary = onPickBrowse;
    this.fifth = onClickApp;
    this.sixth = pick;
    this.changedBits = changed;
    this.defaultBits = i;
  }

  // HomeEditToolbarPopup() invocation
  public ComposeLambdaContent(
      final boolean hasHeroSelection,
      final boolean canSetHeroBackground,
      final Function0 callbackA,
      final Function0 callbackB,
      final Function0 callbackC,
      final Function0 callbackD,
      final Function0 callbackE,
      final SizePickerSpec spec,
      final int changed,
      final int i) {
    // Kind 1 keeps the two hero flags in flagA and flagB.
    this.kind = 1;
    this.flagA = hasHeroSelection;
    this.flagB = canSetHeroBackground;
    // callbackA goes into fifth while callbackB to callbackE fill primary to quaternary; case 1 of
    // invoke reads them back with this same mapping, so both places must change together.
    this.fifth = callbackA;
    this.primary = callbackB;
    this.secondary = callbackC;
    this.tertiary = callbackD;
    this.quaternary = callbackE;
    this.sixth = spec;
    this.changedBits = changed;
    this.defaultBits = i;
  }

  // renderImageContent() invocation
  public ComposeLambdaContent(
      final ImageModel imageModel,
      final boolean isTiled,
      final ActionChain contentModifier,
      final boolean animate,
      final LongBinaryOp tileSize,
      final String text,
      final VideoOptions options,
      final BinaryInvokable content,
      final int changed,
      final int i) {
    // Kind 2 keeps isTiled in flagA and animate in flagB; these are passed as the second and
    // fourth arguments of renderImageContent.
    this.kind = 2;
    this.primary = imageModel;
    this.flagA = isTiled;
    this.secondary = contentModifier;
    this.flagB = animate;
    this.tertiary = tileSize;
    this.quaternary = text;
    this.fifth = options;
    this.sixth = content;
    this.changedBits = changed;
    this.defaultBits = i;
  }

  // choiceRow() invocation
  public ComposeLambdaContent(
      final String title,
      final List<String> options,
      final Object selectedIndex,
      final UnaryCallback onSelected,
      final ActionChain modifier,
      final String description,
      final boolean isEnabled,
      final boolean isVisible,
      final int changed,
      final int i) {
    this.kind = 3;
    this.primary = title;
    this.secondary = options;
    // selectedIndex is kept as a plain Object and reaches choiceRow without any cast.
    this.tertiary = selectedIndex;
    this.quaternary = onSelected;
    this.fifth = modifier;
    this.sixth = description;
    this.flagA = isEnabled;
    this.flagB = isVisible;
    this.changedBits = changed;
    this.defaultBits = i;
  }

  // PackCard() invocation
  public ComposeLambdaContent(
      final String colors,
      final String name,
      final String description,
      final boolean isInstalled,
      final ComposableLambda2 preview,
      final Function0 callback,
      final ActionChain menuContent,
      final boolean showMenu,
      final int changed,
      final int i) {
    // Kind 4 uses all six object slots and both flags; the preview lambda sits in quaternary and
    // the menu content in sixth.
    this.kind = 4;
    this.primary = colors;
    this.secondary = name;
    this.tertiary = description;
    this.flagA = isInstalled;
    this.quaternary = preview;
    this.fifth = callback;
    this.sixth = menuContent;
    this.flagB = showMenu;
    this.changedBits = changed;
    this.defaultBits = i;
  }

  @Override
  public final Object invoke(final Object first, final Object lr) {
    // The second argument must be an Integer; each branch unboxes it only to enforce that it is
    // non-null and ignores its value.
    Integer i = (Integer)lr;
    Composer composer;
    int changed;
    UnitValue unit;
    switch(this.kind) {
      case 0:
        final AppDrawerViewModel vm = (AppDrawerViewModel) primary;
        final BrowseListData nav = (BrowseListData) secondary;
        final Set<String> favoriteKeys = (Set<String>) tertiary;
        UnaryCallback onPickBrowse = (UnaryCallback) quaternary;
        Function0 onClickApp = (Function0) fifth;
        DrawerPick pick = (DrawerPick) sixth;
        composer = (Composer) first;
        i.intValue();
        // The captured changed bits get bit 0 set before ChangedFlags.update, for example 6
        // becomes 7.
        changed = ChangedFlags.update(changedBits | 1);
        AppDrawerScreenKt.AppDrawerContent(
                vm,
                nav,
                flagA,
                flagB,
                favoriteKeys,
                onPickBrowse,
                onClickApp,
                pick,
                composer,
                changed,
                defaultBits);
        unit = UnitValue.INSTANCE;
        break;
      case 1:
        final Function0 callbackA = (Function0) fifth;
        Function0 callbackB = (Function0) primary;
        Function0 callbackC = (Function0) secondary;
        Function0 callbackD = (Function0) tertiary;
        Function0 callbackE = (Function0) quaternary;
        final SizePickerSpec spec = (SizePickerSpec) sixth;
        composer = (Composer) first;
        i.intValue();
        // The callback order must match HomeEditToolbarPopup's parameters: fifth is passed first,
        // then primary through quaternary.
        changed = ChangedFlags.update(changedBits | 1);
        HomeEditModeKt.HomeEditToolbarPopup(
                flagA,
                flagB,
                callbackA,
                callbackB,
                callbackC,
                callbackD,
                callbackE,
            spec,
                composer,
                changed,
                defaultBits);
        unit = UnitValue.INSTANCE;
        break;
      case 2:
        final ImageModel imageModel = (ImageModel) primary;
        final ActionChain contentModifier = (ActionChain) secondary;
        final LongBinaryOp tileSize = (LongBinaryOp) tertiary;
        final String text = (String) quaternary;
        final VideoOptions options = (VideoOptions) fifth;
        final BinaryInvokable content = (BinaryInvokable) sixth;
        composer = (Composer) first;
        i.intValue();
        changed = ChangedFlags.update(changedBits | 1);
        // flagA and flagB fill the second and fourth argument positions here, not adjacent ones.
        ImageContentKt.renderImageContent(
                imageModel,
                flagA,
                contentModifier,
                flagB,
                tileSize,
                text,
                options,
                content,
                composer,
                changed,
                defaultBits);
        unit = UnitValue.INSTANCE;
        break;
      case 3:
        final String title = (String) primary;
        final List<String> options1 = (List<String>) secondary;
        UnaryCallback onSelected = (UnaryCallback) quaternary;
        final ActionChain modifier = (ActionChain) fifth;
        final String description = (String) sixth;
        composer = (Composer) first;
        i.intValue();
        changed = ChangedFlags.update(changedBits | 1);
        // tertiary is passed as is, because choiceRow takes the selected index as an untyped
        // value.
        SettingsRowsKt.choiceRow(
                title,
                options1,
                tertiary,
                onSelected,
                modifier,
                description,
                flagA,
                flagB,
                composer,
                changed,
                defaultBits);
        unit = UnitValue.INSTANCE;
        break;
      // Handles kind 4, the PackCard constructor, and any other kind value.
      default:
        final String colors = (String) primary;
        final String name = (String) secondary;
        final String description1 = (String) tertiary;
        final ComposableLambda2 preview = (ComposableLambda2) quaternary;
        final Function0 callback = (Function0) fifth;
        final ActionChain menuContent = (ActionChain) sixth;
        composer = (Composer) first;
        i.intValue();
        changed = ChangedFlags.update(changedBits | 1);
        ThemePackPreviewCardKt.PackCard(
                colors,
                name,
                description1,
                flagA,
                preview,
                callback,
                menuContent,
                flagB,
                composer,
                changed,
                defaultBits);
        unit = UnitValue.INSTANCE;
    }

    return unit;
  }
}
