/*
 * Two composable callbacks in one class: kind 0 renders a choice-menu item, and kind 1 or any
 * other value renders a dock theme pack card. Each constructor fixes the kind and maps its
 * arguments onto shared fields. invoke casts them back, forces the lowest bit of changedBits
 * before computing flags, and passes defaultBits through unchanged.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.settings.presentation.customize.DockThemePaneKt;

import java.util.List;
import java.util.Map;

public final class ThemePaneLambda
  implements BinaryInvokable
{
  public final int kind;
  public final boolean dismissable;
  public final boolean enabled;
  public final NoArgFunction content;
  public final int changedBits;
  public final int defaultBits;
  public final String label;
  public final ActionChain modifier;
  /**
   * Holds a String for kind 0 and a List for kind 1.
   */
  public final Object payload;
  public final boolean selected;
  /**
   * Holds a BinaryInvokable for kind 0 and a Map for kind 1.
   */
  public final Object options;
  
  public ThemePaneLambda(String paramString, boolean paramBoolean1, NoArgFunction paramFunction0, ActionChain paramActionChain, String paramString1, BinaryInvokable paramBinaryInvokable, boolean paramBoolean2, boolean paramBoolean3, int paramInt1, int paramInt2)
  {
    this.kind = 0;
    this.label = paramString;
    this.enabled = paramBoolean1;
    this.content = paramFunction0;
    this.modifier = paramActionChain;
    this.payload = paramString1;
    this.options = paramBinaryInvokable;
    this.selected = paramBoolean2;
    this.dismissable = paramBoolean3;
    this.changedBits = paramInt1;
    this.defaultBits = paramInt2;
  }
  
  public ThemePaneLambda(String paramString, List paramList, Map paramMap, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, NoArgFunction paramFunction0, ActionChain paramActionChain, int paramInt1, int paramInt2)
  {
    this.kind = 1;
    this.label = paramString;
    this.payload = paramList;
    this.options = paramMap;
    this.enabled = paramBoolean1;
    this.selected = paramBoolean2;
    this.dismissable = paramBoolean3;
    this.content = paramFunction0;
    this.modifier = paramActionChain;
    this.changedBits = paramInt1;
    this.defaultBits = paramInt2;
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
      // OR-ing 0x1 always sets the lowest bit, so a changedBits of 6 becomes 7 before updateFlags.
      j = ChangedFlags.updateFlags(this.changedBits | 0x1);
      ClChoiceMenuKt.ClChoiceMenuItem(
        this.label,
        this.enabled,
        this.content,
        this.modifier,
        (String)this.payload,
        (BinaryInvokable)this.options,
        this.selected,
        this.dismissable,
        localComposer,
        j,
        defaultBits
      );
      break;
    default: 
      localComposer = (UiComposer)paramObject1;
      ((Integer)paramObject2).intValue();
      // Every kind other than 0 lands here and casts payload and options to List and Map.
      j = ChangedFlags.updateFlags(this.changedBits | 0x1);
      DockThemePaneKt.DockThemePackCard(
        this.label,
        (List)this.payload,
        (Map)this.options,
        this.enabled,
        this.selected,
        this.dismissable,
        this.content,
        this.modifier,
        localComposer,
        j,
        defaultBits
      );
      break;
    }
    return UnitValue.INSTANCE;
  }
}
