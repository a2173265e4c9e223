/*
 * Builds two static tables of inset-type values and writes packed edge offsets into a sink. The
 * static block maps each power of two from 1 to 128 to one value, so the eight flags can be looked
 * up bit by bit. It also builds a separate nine-element list of all types in its own order.
 * applyEdges reads four 16-bit fields from one long and turns the right and bottom fields into
 * positions measured from width and height.
 */
package unnamed;

public abstract class EdgeFlagTable {
    public static final FlagMap typesByFlag;
    public static final FlagValue[] allTypes;

    static {
        // The argument 8 equals the number of flag entries put below.
        FlagMap flagMap = new FlagMap(8);
        FlagValue.Companion.getClass();
        final TypedFlagValue statusBars = FlagValues.statusBars;
        flagMap.put(1, statusBars);
        final TypedFlagValue navigationBars = FlagValues.navigationBars;
        flagMap.put(2, navigationBars);
        final TypedFlagValue captionBar = FlagValues.captionBar;
        flagMap.put(4, captionBar);
        final TypedFlagValue ime = FlagValues.ime;
        flagMap.put(8, ime);
        final TypedFlagValue systemGestures = FlagValues.systemGestures;
        flagMap.put(16, systemGestures);
        final TypedFlagValue mandatoryGestures = FlagValues.mandatoryGestures;
        flagMap.put(32, mandatoryGestures);
        final TypedFlagValue tappableElement = FlagValues.tappableElement;
        flagMap.put(64, tappableElement);
        final TypedFlagValue displayCutout = FlagValues.displayCutout;
        flagMap.put(128, displayCutout);
        typesByFlag = flagMap;
        // The order here differs from the flag order: tappableElement comes before the gesture
        // types and ime after them. extraType is included although typesByFlag has no key for it.
        allTypes = new FlagValue[]{statusBars, navigationBars, captionBar, tappableElement, systemGestures, mandatoryGestures, ime, FlagValues.extraType, displayCutout};
    }

    // Unpacks four 16-bit edge offsets from a long; right and bottom are measured from width and height.
    public static final void applyEdges(CanvasSink sink, EdgeSource edges, long packed, int width, int height) {
        // When ComposeUtils.packedEquals reports the value equal to -1L, the sink receives
        // nothing.
        if (ComposeUtils.packedEquals(packed, -1L)) {
            return;
        }
        // Left sits in bits 48-63, top in 32-47, right in 16-31 and bottom in 0-15. Masking with
        // 65535 keeps each field unsigned, in 0..65535.
        sink.put(edges.left(), (int) ((packed >>> 48) & 65535));
        sink.put(edges.top(), (int) ((packed >>> 32) & 65535));
        // Example: width 1080 and a right field of 40 put 1040 as the right edge.
        sink.put(edges.right(), width - ((int) ((packed >>> 16) & 65535)));
        sink.put(edges.bottom(), height - ((int) (packed & 65535)));
    }
}
