/*
 * Two-argument composable lambda that calls one of two column composables with the captured items,
 * map, two image types, select callback and modifier. Variant 0 calls ShortcutMediaTypeColumn, and
 * any other variant calls ShortcutMediaTypeColumnContent. The incoming changed value is only
 * null-checked, and the flags come from a55.D applied to a fixed constant for each variant.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaTypeColumnKt;

import java.util.List;
import java.util.Map;

public final class ShortcutMediaTypeColumnLambda implements p83 {
   public final int variant;
   public final List items;
   public final Map itemsByType;
   public final ImageType primaryType;
   public final ImageType secondaryType;
   public final e83 onSelect;
   public final f85 modifier;

   /**
    * The changed argument is accepted but not stored; invoke uses fixed constants instead.
    */
   public ShortcutMediaTypeColumnLambda(List items, Map itemsByType, ImageType primaryType, ImageType secondaryType, e83 onSelect, f85 modifier, int changed, int variant) {
      this.variant = variant;
      this.items = items;
      this.itemsByType = itemsByType;
      this.primaryType = primaryType;
      this.secondaryType = secondaryType;
      this.onSelect = onSelect;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      cx8 unit = cx8.a;
      switch(variant) {
      case 0: {
         tc3 composerImpl = (tc3)composer;
         ((Integer)changed).getClass();
         // The constants 196609 here and 1 in the other branch are fixed and do not depend on the
         // caller's flags.
         int flags = a55.D(196609);
         ShortcutMediaTypeColumnKt.ShortcutMediaTypeColumn(this.items, this.itemsByType, this.primaryType, this.secondaryType, this.onSelect, this.modifier, composerImpl, flags);
         return unit;
      }
      default: {
         tc3 composerImpl = (tc3)composer;
         ((Integer)changed).getClass();
         int flags = a55.D(1);
         ShortcutMediaTypeColumnKt.ShortcutMediaTypeColumnContent(this.items, this.itemsByType, this.primaryType, this.secondaryType, this.onSelect, this.modifier, composerImpl, flags);
         return unit;
      }
      }
   }
}
