/*
 * Abstract base whose subclasses serialize through JsonValueSerializer, with one shared Companion.
 */
package unnamed;

@SerializableWith(with = JsonValueSerializer.class)
public abstract class JsonValue extends Interval {
    public static final JsonValueCompanion Companion = new JsonValueCompanion();
}
