/*
 * Serializes JsonObject values as maps. Both directions build a MapEntriesSerializer from
 * DispatcherProvider2 and ElementSerializer and delegate to it; decoding then wraps the resulting
 * Map in a JsonObject. The checkDecoder or checkEncoder call runs before any reading or writing.
 */
package unnamed;

import java.util.Map;

public final class MapSerializer implements ValueSerializer {
    public static final MapSerializer instance = new MapSerializer();
    public static final MapDescriptor descriptor = MapDescriptor.instance;

    @Override
    public final Object decode(Visitable reader) {
        DismissedState.checkDecoder(reader);
        DispatcherProvider2 dispatcher = DispatcherProvider2.instance;
        ElementSerializer valueSerializer = ElementSerializer.instance;
        Map map = (Map) new MapEntriesSerializer(dispatcher, valueSerializer, 1).decode(reader);
        return new JsonObject(map);
    }

    @Override
    public final void encode(Encoder writer, Object value) {
        JsonObject json = (JsonObject) value;
        // A null value throws NullPointerException here, before the encoder is checked.
        json.getClass();
        DismissedState.checkEncoder(writer);
        DispatcherProvider2 dispatcher = DispatcherProvider2.instance;
        ElementSerializer valueSerializer = ElementSerializer.instance;
        new MapEntriesSerializer(dispatcher, valueSerializer, 1).encode(writer, json);
    }

    @Override
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }
}
