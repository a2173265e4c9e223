/*
 * Nine shared constant instances are declared here. The class adds no fields or methods of its
 * own, so within this class only object identity tells the constants apart.
 */
package unnamed;

public final class MarkerSet extends MatcherUtils {
    public static final MarkerSet ALPHA = new MarkerSet();
    public static final MarkerSet BETA = new MarkerSet();
    public static final MarkerSet GAMMA = new MarkerSet();
    public static final MarkerSet DELTA = new MarkerSet();
    public static final MarkerSet EPSILON = new MarkerSet();
    public static final MarkerSet ZETA = new MarkerSet();
    public static final MarkerSet ETA = new MarkerSet();
    public static final MarkerSet THETA = new MarkerSet();
    public static final MarkerSet IOTA = new MarkerSet();
}
