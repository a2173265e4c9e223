/*
 * Captures every argument of a media options menu call so the same call can be replayed later.
 * invoke casts its first argument to the composer, never reads the second, and calls
 * mediaOptionsMenu with the stored values followed by that composer. Every call returns the Unit
 * instance.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaOptionsMenuKt;

public final class ShortcutMenuContent implements Lambda2 {
  public final boolean isVisible;
  public final Lambda1 source;
  public final boolean isEnabled;
  public final boolean isSelected;
  public final boolean isFavorite;
  public final ImageType imageType;
  public final boolean isLocked;
  public final Lambda0 onPrimary;
  public final Lambda0 onSecondary;
  public final Lambda0 onTertiary;
  public final Lambda0 onQuaternary;
  public final ActionChain modifier;
  public final boolean isMuted;
  public final Lambda0 onMute;
  public final boolean hasExtra;
  public final Lambda0 onExtra;
  public final Lambda0 onExtraTwo;
  public final boolean isHidden;
  public final Lambda0 onHide;
  public final Lambda0 onShow;
  public final Lambda0 onEdit;

  /**
   * The trailing changed argument is accepted but not stored.
   */
  public ShortcutMenuContent(
      boolean isVisible,
      Lambda1 source,
      boolean isEnabled,
      boolean isSelected,
      boolean isFavorite,
      ImageType imageType,
      boolean isLocked,
      Lambda0 onPrimary,
      Lambda0 onSecondary,
      Lambda0 onTertiary,
      Lambda0 onQuaternary,
      ActionChain modifier,
      boolean isMuted,
      Lambda0 onMute,
      boolean hasExtra,
      Lambda0 onExtra,
      Lambda0 onExtraTwo,
      boolean isHidden,
      Lambda0 onHide,
      Lambda0 onShow,
      Lambda0 onEdit,
      int changed) {
    // Fields are stored in exactly the order invoke later passes them positionally to
    // mediaOptionsMenu. Adding or reordering a menu parameter therefore means updating the fields,
    // this constructor and invoke together, or values will land in the wrong parameter slots.
    this.isVisible = isVisible;
    this.source = source;
    this.isEnabled = isEnabled;
    this.isSelected = isSelected;
    this.isFavorite = isFavorite;
    this.imageType = imageType;
    this.isLocked = isLocked;
    this.onPrimary = onPrimary;
    this.onSecondary = onSecondary;
    this.onTertiary = onTertiary;
    this.onQuaternary = onQuaternary;
    this.modifier = modifier;
    this.isMuted = isMuted;
    this.onMute = onMute;
    this.hasExtra = hasExtra;
    this.onExtra = onExtra;
    this.onExtraTwo = onExtraTwo;
    this.isHidden = isHidden;
    this.onHide = onHide;
    this.onShow = onShow;
    this.onEdit = onEdit;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    UiComposer $composer = (UiComposer) o;
    // The changed mask is recomputed from ChangedFlags.update(1) on every replay and is
    // independent of the constructor's changed argument.
    int $dirty = ChangedFlags.update(1);
    ShortcutMediaOptionsMenuKt.mediaOptionsMenu(
        isVisible,
        source,
        isEnabled,
        isSelected,
        isFavorite,
        imageType,
        isLocked,
        onPrimary,
        onSecondary,
        onTertiary,
        onQuaternary,
        modifier,
        isMuted,
        onMute,
        hasExtra,
        onExtra,
        onExtraTwo,
        isHidden,
        onHide,
        onShow,
        onEdit,
        $composer,
        $dirty);
    return UnitValue.INSTANCE;
  }
}
