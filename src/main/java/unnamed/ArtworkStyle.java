/*
 * Lists four artwork styles as plain constants with no extra data.
 */
package unnamed;

public enum ArtworkStyle {
    GRID,
    HERO,
    LOGO,
    ICON;

    private ArtworkStyle() {
    }
}
