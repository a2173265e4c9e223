/*
 * Walks one directory level. The first call returns the root itself, later calls return its direct
 * children one at a time, and null marks the end. The children are listed lazily, on the second
 * call.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator2 extends DirectoryCursor {
    public boolean rootVisited;
    public File[] children;
    public int index;

    @Override
    public final File nextFile() {
        File directory = this.root;

        // The root is returned exactly once, before any listing happens.
        if(!this.rootVisited) {
            this.rootVisited = true;
            return directory;
       } else {
            File[] entries = this.children;
            // A null children array means the root has not been listed yet. When listFiles returns
            // null, children stays null, so the next call lists the root again.
            if(entries == null || this.index < entries.length) {
                if(entries == null) {
                    entries = directory.listFiles();
                    this.children = entries;
                    if(entries == null || entries.length == 0) {
                        return null;
                   }
               }

                entries = this.children;
                // Post-increment advances the cursor; with 3 children, calls two to four return
                // entries 0, 1 and 2, and the fifth call returns null.
                return entries[this.index++];
           } else {
                return null;
           }
      }
   }

    public FileTreeIterator2(File file) {
        super(file);
   }
}
