/*
 * Exposes one shared spacing constant, set equal to IconComposables.defaultAlpha.
 */
package unnamed;

public abstract class LauncherDimens {
    public static final float DefaultSpacing = IconComposables.defaultAlpha;
}
