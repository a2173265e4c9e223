/*
 * Encoder that builds a JSON object from alternating key and value elements. While expectingTag is
 * true, the incoming element must be a JsonElement; its string form becomes the pending tag. The
 * next element is stored under that tag in the insertion-ordered content map, and the flag flips
 * back. For example, "a", 1, "b", 2 yields {"a":1,"b":2}. currentElement wraps the map as a
 * JsonObject.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TaggedMapEncoder extends TaggedEncoderBase {
    public String tag;
    public boolean expectingTag = true;

    public TaggedMapEncoder(SerialCodec universalVisibilityLevel, UnaryCallback unaryCallback, int i) {
        super(universalVisibilityLevel, unaryCallback, i);
    }

    @Override
    public final SerializedBase currentElement() {
        // Wraps the live content map, so the result reflects every pair stored so far.
        return new JsonObject((LinkedHashMap) this.content);
    }

    @Override
    public final void encodeTaggedValue(SerializedBase serializedBase, String str) {
        // The base class's tag argument is only null-checked here; keys come from the elements
        // themselves.
        str.getClass();
        serializedBase.getClass();
        if (this.expectingTag) {
            if (serializedBase instanceof JsonElement) {
                this.tag = ((JsonElement) serializedBase).getAsString();
                this.expectingTag = false;
                return;
            } else if (serializedBase instanceof JsonObject) {
                // Object and array keys are rejected with the map or list descriptor, so keys must
                // be primitive elements.
                throw IconFactoryDefault.unexpectedKind(MapSerializer.descriptor);
            } else {
                if (!(serializedBase instanceof JsonArray)) {
                    CoroutineErrors.throwUnreachable();
                    return;
                }
                throw IconFactoryDefault.unexpectedKind(ListSerializer.descriptor);
            }
        }
        Map map = (LinkedHashMap) this.content;
        String str2 = this.tag;
        if (str2 != null) {
            // A repeated key overwrites the earlier value in place, keeping its original position.
            map.put(str2, serializedBase);
            this.expectingTag = true;
            return;
        }
        // Reached only when a value arrives with no tag stored.
        Objects2.throwUninitialized("tag");
        throw null;
    }
}
