/*
 * One class stands for six composable callbacks. kind picks which screen function invoke calls,
 * and the four stored slots are cast to that function's argument types. invoke unboxes its second
 * argument as an Integer, builds flags from a fixed constant for each case and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.AvailableUpdate;
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;
import com.k2.consolelauncher.feature.home.presentation.WidgetCellKt;
import com.k2.consolelauncher.feature.home.presentation.WidgetPickerDialogKt;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackVariantsPaneKt;
import com.k2.consolelauncher.settings.upgrade.presentation.UpgradeSheetKt;
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity;
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController;
import com.k2.consolelauncher.shortcuts.presentation.WidgetPickerEntry;
import com.k2.consolelauncher.themes.data.WallpaperPackGroup;
import com.k2.consolelauncher.updater.UpdatePromptDialogKt;

import java.util.List;
import java.util.Set;

public final class ScreenContentLambda11
  implements BinaryInvokable
{
  /**
   * Values 0 to 4 pick a named case; any other value falls through to the widget picker row.
   */
  public final int kind;
  /**
   * content is the only slot with a fixed type; subject, label and extra change type with kind,
   * and a mismatch fails with ClassCastException in invoke.
   */
  public final NoArgFunction content;
  public final Object extra;
  public final Object label;
  public final Object subject;
  
  /**
   * Fixes kind 2, the wallpaper target slot; the trailing int is not stored.
   */
  public ScreenContentLambda11(ScreenWallpaperTarget paramScreenWallpaperTarget, String paramString, NoArgFunction paramFunction0, ActionChain paramActionChain, int paramInt)
  {
    this.kind = 2;
    this.subject = paramScreenWallpaperTarget;
    this.label = paramString;
    this.content = paramFunction0;
    this.extra = paramActionChain;
  }
  
  /**
   * Takes content second, while the next constructor takes it fourth. paramInt2 becomes kind, and
   * paramInt1 is not stored.
   */
  public ScreenContentLambda11(Object paramObject, NoArgFunction paramFunction0, Object paramObject1, Object paramObject2, int paramInt1, int paramInt2)
  {
    this.kind = paramInt2;
    this.subject = paramObject;
    this.content = paramFunction0;
    this.label = paramObject1;
    this.extra = paramObject2;
  }
  
  public ScreenContentLambda11(Object paramObject1, Object paramObject2, Object paramObject3, NoArgFunction paramFunction0, int paramInt1, int paramInt2)
  {
    this.kind = paramInt2;
    this.subject = paramObject1;
    this.label = paramObject2;
    this.extra = paramObject3;
    this.content = paramFunction0;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    UiComposer localComposer;
    int j;
    switch (this.kind)
    {
    case 0: 
      localComposer = (UiComposer)paramObject1;
      ((Integer)paramObject2).intValue();
      // The flags come from a constant for each case; the caller's int is unboxed but not used in
      // them.
      j = ChangedFlags.updateFlags(1);
      UpdatePromptDialogKt.showAvailableUpdate(
        (AvailableUpdate)this.subject,
        this.content,
        (NoArgFunction)this.label,
        (NoArgFunction)this.extra,
        localComposer,
        j);
      break;
    case 1: 
      localComposer = (UiComposer)paramObject1;
      ((Integer)paramObject2).intValue();
      j = ChangedFlags.updateFlags(3457);
      // Kind 1: subject is a List, label a FocusListener and extra a ComposableLambda2.
      UpgradeSheetKt.UpgradeSheetContent(
        (List)this.subject,
        this.content,
        (FocusListener)this.label,
        (ComposableLambda2)this.extra,
        localComposer,
        j);
      break;
    case 2: 
      localComposer = (UiComposer)paramObject1;
      ((Integer)paramObject2).intValue();
      j = ChangedFlags.updateFlags(1);
      WallpaperPackDetailPaneKt.targetSlot(
        (ScreenWallpaperTarget)this.subject,
        (String)this.label,
        this.content,
        (ActionChain)this.extra,
        localComposer,
        j);
      break;
    case 3: 
      localComposer = (UiComposer)paramObject1;
      ((Integer)paramObject2).intValue();
      j = ChangedFlags.updateFlags(1);
      // Kind 3 passes extra third and content fourth, the reverse of most other cases.
      WallpaperPackVariantsPaneKt.renderWallpaperVariants(
        (WallpaperPackGroup)this.subject,
        (Set)this.label,
        (UnaryCallback)this.extra,
        this.content,
        localComposer,
        j);
      break;
    case 4: 
      localComposer = (UiComposer)paramObject1;
      ((Integer)paramObject2).intValue();
      j = ChangedFlags.updateFlags(449);
      WidgetHostController localWidgetHostController = (WidgetHostController)this.label;
      // Kind 4: label is the WidgetHostController and extra the ActionChain.
      WidgetCellKt.WidgetCell((WidgetEntity)this.subject, localWidgetHostController, (ActionChain)this.extra, this.content,
              localComposer, j);
      break;
    default: 
      localComposer = (UiComposer)paramObject1;
      ((Integer)paramObject2).intValue();
      j = ChangedFlags.updateFlags(9);
      // Any kind other than 0 to 4 lands here and renders a widget picker row.
      WidgetPickerDialogKt.WidgetPickerRow(
        (WidgetPickerEntry)this.subject,
        this.content,
        (NoArgFunction)this.label,
        (ActionChain)this.extra,
        localComposer,
        j);
      break;
    }
    return UnitValue.INSTANCE;
  }
}
