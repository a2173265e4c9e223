/*
 * Filters directory listings by mode. Mode 0 accepts regular files whose name ends in ".ring", and
 * mode 1 accepts any directory. Mode 2 accepts directories named like ".name.installing", and any
 * other mode accepts directories whose name does not start with a dot.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class PackDirectoryFilter implements FileFilter {
   public final int mode;

   public PackDirectoryFilter(int mode) {
      this.mode = mode;
   }

   @Override
   public final boolean accept(File file) {
      int mode = this.mode;
      boolean directoryMatch = false;
      boolean matched = false;
      switch(mode) {
      case 0:
         // Directories and other non-regular entries are rejected before the name is checked.
         if(!file.isFile()) {
            return matched;
         }

         String fileName = file.getName();
         matched = TextMatch.endsWith(fileName, ".ring", false);
         return matched;
      case 1:
         if(file.isDirectory()) {
            directoryMatch = true;
         }

         return directoryMatch;
      case 2:
         // hidden directories left by an unfinished install
         if(file.isDirectory()) {
            String hiddenName = file.getName();
            if(TextMatch.startsWith(hiddenName, ".", false)) {
               String installName = file.getName();
               if(TextMatch.endsWith(installName, ".installing", false)) {
                  matched = true;
               }
            }
         }

         return matched;
      default:
         // For example, ".pack.installing" passes mode 2 but fails here, while "pack" passes here.
         // Non-directories fail in both modes.
         boolean visible = directoryMatch;
         if(file.isDirectory()) {
            String visibleName = file.getName();
            visible = directoryMatch;
            if(!TextMatch.startsWith(visibleName, ".", false)) {
               visible = true;
            }
         }

         return visible;
      }
   }
}
