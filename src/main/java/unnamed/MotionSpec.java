/*
 * Six motion kinds: spatial and effects, each default, fast or slow.
 */
package unnamed;

public enum MotionSpec {
    DefaultSpatial(),

    FastSpatial(),

    SlowSpatial(),

    DefaultEffects(),

    FastEffects(),

    SlowEffects();
}
