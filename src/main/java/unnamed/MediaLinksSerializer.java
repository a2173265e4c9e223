/*
 * Converts MediaLinks to and from JSON. Decoding reads one JSON element and builds the wheel and
 * monochrome-logo link maps, either from an array of media entries or through MediaLinksSurrogate.
 * Encoding always writes the surrogate form, so encoded data comes back through the surrogate
 * branch. The descriptor is the surrogate's.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediaLinksSerializer implements ValueSerializer {
    public static final MediaLinksSerializer INSTANCE = new MediaLinksSerializer();

    public static final EnumDescriptor descriptor = MediaLinksSurrogate.Companion.serializer().getDescriptor();

    // Accepts either a list of media entries or the surrogate object form.
    @Override
    public final Object decode(Visitable decoder) {
        // The decoder must be a JsonInput; any other decoder fails with ClassCastException.
        JsonInput streamFactory = (JsonInput) decoder;
        SerializedBase serialized_base = streamFactory.decodeJsonElement();
        if (serialized_base instanceof JsonArray) {
            // LinkedHashMap keeps keys in the order of their first appearance in the array.
            Map new_wheel_links = new LinkedHashMap<>();
            Map new_logo_links = new LinkedHashMap<>();
            for (SerializedBase obj5 : (List<SerializedBase>) ((JsonArray) serialized_base).elements) {
                JsonObject jsonObject;
                // Array elements that are not objects are skipped.
                if (obj5 instanceof JsonObject) {
                    jsonObject = (JsonObject) obj5;
                } else {
                    jsonObject = null;
                }
                if (jsonObject != null) {
                    SerializedBase obj6 = (SerializedBase) jsonObject.get("type");
                    String str = null;
                    String s_type = null;
                    // A JSON null and an absent field both leave a value null; an entry is kept
                    // only with a non-null region and url.
                    if (obj6 != null) {
                        JsonElement type_value = JsonElements.asPrimitive(obj6);
                        if (!(type_value instanceof NullJsonElement)) {
                            s_type = type_value.toString2();
                        }
                    }
                    SerializedBase obj7 = (SerializedBase) jsonObject.get("region");
                    if (obj7 != null) {
                        String s_region;
                        JsonElement region_value = JsonElements.asPrimitive(obj7);
                        if (region_value instanceof NullJsonElement) {
                            s_region = null;
                        } else {
                            s_region = region_value.toString2();
                        }
                        if (s_region != null) {
                            SerializedBase obj8 = (SerializedBase) jsonObject.get("url");
                            if (obj8 != null) {
                                JsonElement s = JsonElements.asPrimitive(obj8);
                                if (!(s instanceof NullJsonElement)) {
                                    str = s.toString2();
                                }
                                if (str != null) {
                                    // Only the types wheel and logo-monochrome are kept, keyed by
                                    // prefix plus region, and putIfAbsent keeps the first URL for
                                    // each key. Example: two wheel entries for region us with urls
                                    // a and b give media_wheel_us=a. An entry with no type is
                                    // dropped.
                                    if (Objects2.areEqual(s_type, "wheel")) {
                                        new_wheel_links.putIfAbsent("media_wheel_".concat(s_region), str);
                                    } else if (Objects2.areEqual(s_type, "logo-monochrome")) {
                                        new_logo_links.putIfAbsent("media_logomonochrome_".concat(s_region), str);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return new MediaLinks(new_wheel_links, new_logo_links);
        } else {
            // Any element that is not an array, such as an object, is decoded with the surrogate
            // serializer from the same Json instance.
            MediaLinksSurrogate surrogate = ((MediaLinksSurrogate) streamFactory.getJson().decodeFromJsonElement((ValueSerializer) MediaLinksSurrogate.Companion.serializer(), (SerializedBase) serialized_base));
            return new MediaLinks(surrogate.wheelLinks, surrogate.logoLinks);
        }
    }

    @Override
    public final void encode(Encoder decoder, Object media_links) {
        MediaLinks json = (MediaLinks) media_links;
        json.getClass();
        // Wraps the two maps in the surrogate, so the output matches the object form that decode
        // accepts.
        MediaLinksSurrogate surrogate = new MediaLinksSurrogate(json.wheelLinks, json.logoLinks);
        ((ActionHandler) decoder).encodeSerializableValue((ValueSerializer) MediaLinksSurrogate.Companion.serializer(), (Object) surrogate);
    }

    @Override
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }
}
