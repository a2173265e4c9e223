/*
 * Holds a single int fixed at construction; the class is open for subclasses.
 */
package unnamed;

public class PluginCallback {
    public final int value;

    public PluginCallback(int i) {
        this.value = i;
    }
}
