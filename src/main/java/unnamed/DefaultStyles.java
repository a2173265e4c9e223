/*
 * Exposes DEFAULT, a Key2 with every alignment Alignment.DEFAULT and flag false.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final Key2 DEFAULT;

    static {
        Alignment v0;
        DEFAULT = new Key2(v0 = Alignment.DEFAULT, v0, v0, v0, v0, false);
    }
}
