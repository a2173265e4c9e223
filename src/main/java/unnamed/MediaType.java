/*
 * Enumerates the CSS media type names, spelled in lowercase as in style sheets.
 */
package unnamed;

public enum MediaType {
    all,
    aural,
    braille,
    embossed,
    handheld,
    print,
    projection,
    screen,
    speech,
    tty,
    tv,
}
