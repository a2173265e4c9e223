/*
 * Packs four unrelated callbacks into one class, picked by mode. Mode 0 draws content and then an
 * optional, possibly mirrored, icon over it. Mode 1 applies system bar icon tint and returns a new
 * object. Mode 2 builds a SheetConfig from a sheet position, and any other mode adds wallpaper
 * items to a lazy list holder. The three Object slots and the flag carry different inputs per
 * mode, and invoke casts them back, so each constructor must pair a mode with matching types.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import com.k2.consolelauncher.core.presentation.components.dialogs.ClSystemBarsKt$KeepSystemBarIconsReadable$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.components.dialogs.SystemBarIcons;
import com.k2.consolelauncher.settings.presentation.customize.ComposableSingletons$WallpaperPackDetailPaneKt;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.themes.data.WallpaperPackDetail;

import java.util.List;

public final class ComposeEffectHandler implements UnaryCallback {
   public final int mode;
   /**
    * Slot types per mode: mode 0 holds a visibility check, an icon and a tint. Mode 1 holds bar
    * icons, a window and a view. Mode 2 holds two callbacks and a change callback, and other modes
    * hold the wallpaper list, the pack detail and the item content.
    */
   public final Object first;
   public final boolean flag;
   public final Object second;
   public final Object third;

   public ComposeEffectHandler(NullaryInvokable isVisible, boolean flag, PainterIcon icon, TintFilter tint) {
      this.mode = 0;
      this.first = isVisible;
      this.flag = flag;
      this.second = icon;
      this.third = tint;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = this.mode;
      Object unit = UnitValue.INSTANCE;
      boolean flag = this.flag;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(mode) {
      case 0:
         NullaryInvokable isVisible = (NullaryInvokable)first;
         PainterIcon icon = (PainterIcon)second;
         TintFilter tint = (TintFilter)third;
         ContentDrawer drawer = (ContentDrawer)arg;
         // Content is drawn first so that the icon painted afterwards sits on top of it.
         drawer.drawContent();
         drawContextHolder scope = drawer.drawScope;
         // The visibility check runs on each invoke, and a false result leaves only the underlying
         // content.
         if(((Boolean)isVisible.invoke()).booleanValue()) {
            if(flag) {
               // mirror the icon horizontally around its center
               long center = scope.center();
               DrawContextState context = scope.context;
               long savedSize = context.getSize();
               // The canvas is saved and the size kept before the mirror transform. The finally
               // block then hands them to SharedHelpers.resetAndSeek, which runs even if drawing
               // throws.
               context.getCanvas().save();

               try {
                  ((TypedHolder2)context.transform).scaleAbout(center, -1.0F, 1.0F);
                  PainterDrawing.drawPainter(drawer, icon, 0L, 0.0F, tint, 46);
               } finally {
                  SharedHelpers.resetAndSeek(context, savedSize);
               }
            } else {
               PainterDrawing.drawPainter(drawer, icon, 0L, 0.0F, tint, 46);
            }
         }
         break;
      case 1:
         SystemBarIcons icons = (SystemBarIcons)first;
         Window window = (Window)second;
         View view = (View)third;
         icons.applyIconTint(window, view, flag);
         // Unlike the other modes, this one returns a new object instead of Unit.
         return new ClSystemBarsKt$KeepSystemBarIconsReadable$lambda$1$0$$inlined$onDispose$1(0);
      case 2:
         NullaryInvokable firstCallback = (NullaryInvokable)first;
         NullaryInvokable secondCallback = (NullaryInvokable)second;
         UnaryCallback onChange = (UnaryCallback)third;
         SheetPosition position = (SheetPosition)arg;
         // a partially expanded sheet is shown fully expanded when the flag is set
         if(flag && position == SheetPosition.PartiallyExpanded) {
            position = SheetPosition.Expanded;
         }

         // The original flag and the possibly adjusted position are passed on, together with the
         // two callbacks and the change callback.
         return new SheetConfig(flag, firstCallback, secondCallback, position, onChange);
      default:
         List wallpapers = (List)first;
         WallpaperPackDetail detail = (WallpaperPackDetail)second;
         BinaryInvokable itemContent = (BinaryInvokable)third;
         ContentHolder2 holder = (ContentHolder2)arg;
         if(flag) {
            // When flag is set, a fixed "nothing-applied" item is added before the wallpaper
            // items, so it comes first.
            ContentHolder2.addItem(holder, "nothing-applied", new ConvertingFunction(11), ComposableSingletons$WallpaperPackDetailPaneKt.nothingAppliedContent, 4);
         }

         ConvertingFunction keyFactory = new ConvertingFunction(12);
         int size = wallpapers.size();
         // Keys and content types are both derived from the wallpaper list, and size counts its
         // entries, so an empty list posts zero items. The content lambda also receives the pack
         // detail and the item content callback.
         WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$2 keys = new WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$2(keyFactory, wallpapers);
         WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$4 contentTypes = new WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$4(WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$1.INSTANCE, wallpapers);
         WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$5 content = new WallpaperPackDetailPaneKt$WallpaperDetailContent$lambda$3$0$0$$inlined$items$default$5(wallpapers, detail, itemContent);
         holder.post(size, keys, contentTypes, new ComposableLambda2(content, true, -1117249557));
      }

      return unit;
   }

   public ComposeEffectHandler(SystemBarIcons icons, Window window, View view, boolean flag) {
      this.mode = 1;
      this.first = icons;
      this.second = window;
      this.third = view;
      this.flag = flag;
   }

   /**
    * Generic constructor used for mode 2 and above. The caller supplies the mode, and the third
    * slot must be a function.
    */
   public ComposeEffectHandler(boolean flag, Object first, Object second, BaseFunction third, int mode) {
      this.mode = mode;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
