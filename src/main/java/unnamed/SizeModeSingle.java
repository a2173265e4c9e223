/*
 * Stateless SizeMode singleton, distinguished by identity and the text of its toString.
 */
package unnamed;

public final class SizeModeSingle implements SizeMode {
    public static final SizeModeSingle instance = new SizeModeSingle();

    @Override
    public final String toString() {
        return "SizeMode.Single";
    }
}
