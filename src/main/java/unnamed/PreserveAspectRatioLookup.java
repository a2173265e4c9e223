/*
 * Lookup table from the ten SVG preserveAspectRatio alignment keywords to their enum constants,
 * filled once at class initialisation.
 */
package unnamed;

import java.util.HashMap;

public abstract class PreserveAspectRatioLookup {

    /**
     * Keys are exact, case-sensitive keyword strings; get returns null for anything else.
     */
    public static final HashMap valuesByName;

    static {
        // Capacity 10 rounds up to 16 buckets with a resize threshold of 12 at the default 0.75
        // load factor, so the ten entries never trigger a resize.
        HashMap<String, PreserveAspectRatioAlignment> aMap = new HashMap<>(10);
        valuesByName = aMap;
        aMap.put("none", PreserveAspectRatioAlignment.none);
        aMap.put("xMinYMin", PreserveAspectRatioAlignment.xMinYMin);
        aMap.put("xMidYMin", PreserveAspectRatioAlignment.xMidYMin);
        aMap.put("xMaxYMin", PreserveAspectRatioAlignment.xMaxYMin);
        aMap.put("xMinYMid", PreserveAspectRatioAlignment.xMinYMid);
        aMap.put("xMidYMid", PreserveAspectRatioAlignment.xMidYMid);
        aMap.put("xMaxYMid", PreserveAspectRatioAlignment.xMaxYMid);
        aMap.put("xMinYMax", PreserveAspectRatioAlignment.xMinYMax);
        aMap.put("xMidYMax", PreserveAspectRatioAlignment.xMidYMax);
        aMap.put("xMaxYMax", PreserveAspectRatioAlignment.xMaxYMax);
    }
}
