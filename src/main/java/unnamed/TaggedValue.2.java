/*
 * Immutable pair of an arbitrary value and its Tag, both exposed as public final fields.
 */
package unnamed;

public final class TaggedValue implements Tagged {
    public final Object value;
    public final Tag tag;

    public TaggedValue(Object value, Tag tag) {
        this.value = value;
        this.tag = tag;
    }
}
