package unnamed;

import java.util.regex.Pattern;

/**
 * Holds a pattern for paths under /storage/ followed by a volume id of two groups of four
 * characters.
 */
public abstract class StoragePathPatterns {
   static {
      // compiled only; the patterns themselves are not kept
      Pattern.compile("(.*?) \\(\\d+\\)\\.[a-zA-Z0-9]+");
      Pattern.compile("(.*?) \\(\\d+\\)");
   }

   public static final ErrorBodyFilter storagePathRegex = new ErrorBodyFilter("/storage/" + (new ErrorBodyFilter("[A-Z0-9]{4}-[A-Z0-9]{4}")) + "(.*?)");
}
