package unnamed;

public abstract class ScrollConstants {
    /** Ratio of log(0.78) to log(0.9). */
    public static final float DECELERATION_RATIO = (float) (Math.log(0.78) / Math.log(0.9));
}
