/*
 * Builds a shared map once, when the class loads, from font-weight keywords and the numeric
 * strings "100" to "900" to integer weights. "normal" and "400" both give 400, and "bold" and
 * "700" both give 700. Each helper call supplies two keys with their values.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontWeightMap {
   public static final HashMap weights;

   static {
      HashMap map = new HashMap(13);
      weights = map;
      Integer normal = 400;
      map.put("normal", normal);
      Integer bold = 700;
      map.put("bold", bold);
      MapHelpers.putIntPair(1, map, "bolder", -1, "lighter");
      MapHelpers.putIntPair(100, map, "100", 200, "200");
      map.put("300", 300);
      map.put("400", normal);
      MapHelpers.putIntPair(500, map, "500", 600, "600");
      MapHelpers.putValuePair(map, "700", bold, 800, "800");
      map.put("900", 900);
   }
}
