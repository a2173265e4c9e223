/*
 * Holds a fixed-size list of two header names, Transfer-Encoding and Upgrade, built once at class
 * load.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class HopByHopHeaders {
   public static final List HEADER_NAMES;

   static {
      List list = Arrays.asList(new String[]{"Transfer-Encoding", "Upgrade"});
      list.getClass();
      HEADER_NAMES = list;
   }
}
