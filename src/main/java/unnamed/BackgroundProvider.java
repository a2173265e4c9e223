/*
 * Supplies one of two background-related values from a BackgroundManager, chosen by a switchId
 * fixed at construction. Id 0 reads the current value of the all-screens wallpaper slot flow. Any
 * other id builds a CustomMusicRecord for custom_music.txt under the file manager's root.
 */
package unnamed;

import com.k2.consolelauncher.core.data.BackgroundManager;
import com.k2.consolelauncher.core.data.CustomMusicRecord;
import com.k2.consolelauncher.core.model.WallpaperSlot;

import java.io.File;

public final class BackgroundProvider implements b83 {
   public final int switchId;
   public final BackgroundManager manager;

   public BackgroundProvider(BackgroundManager manager, int switchId) {
      this.switchId = switchId;
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      switch(this.switchId) {
      case 0:
         return (m66)this.manager.slotFlow(WallpaperSlot.AllScreens).state.getValue();
      default:
         // Every nonzero id lands here, and each invoke creates a new record object.
         return new CustomMusicRecord(new File(r65.e(this.manager.fileManager.root), "custom_music.txt"));
      }
   }
}
