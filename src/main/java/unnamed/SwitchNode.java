/*
 * A u07 node whose o() gives the name "switch".
 */
package unnamed;

public final class SwitchNode extends u07 {

    @Override
    public final String o() {
        return "switch";
    }
}
