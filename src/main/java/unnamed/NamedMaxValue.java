/*
 * Pairs a name with two keys, one for the name and one for the name plus " maximum"; toString
 * returns the name, and a null name throws at concat.
 */
package unnamed;

public final class NamedMaxValue implements NamedItem {
    public final ValueKey value;
    public final ValueKey maxValue;
    public final String name;

    public NamedMaxValue(String name) {
        this.name = name;
        this.value = new ValueKey(name);
        this.maxValue = new ValueKey(name.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
