package unnamed;

/**
 * Key parameters holding precomputed short tables and a byte array.
 */
public final class PrecomputedTables extends SchemeKeyParameters {
    public short[][][] histogramTable;
    public byte[] data;
    public short[][][] primaryTable;
    public short[][][] extraTable;
    public short[][][] deltaTable;
    public short[][][] auxTable;
    public short[][][] finalTable;

    /**
     * The table fields start out null and are filled in after construction.
     */
    public PrecomputedTables(boolean flag, SchemeParameters parameters) {
        super(flag, parameters);
    }
}
