/*
 * Element type that is not rendered and always reports the key defs.
 */
package unnamed;

public final class DefinitionsKey extends SwitchBase implements NonRenderedElement {
    @Override
    public final String getKey() {
        return "defs";
    }
}
