/*
 * Pairs a label with a CloneableBase value; toString joins them with one space, so a null value
 * prints as "label null".
 */
package unnamed;

public final class LabeledValue extends CloneableBase {

    public final String label;
    public final CloneableBase value;

    public LabeledValue(String str, CloneableBase annotatedElement) {
        this.label = str;
        this.value = annotatedElement;
    }

    @Override
    public final String toString() {
        return this.label + " " + this.value;
    }
}
