/*
 * Serializer that writes a MimeType as its c string and reads it back by searching MimeType.Y for
 * an entry with an equal c string. A single INSTANCE and its descriptor are created when the class
 * loads, and getDescriptor returns that shared descriptor.
 */
package unnamed;

import java.util.Iterator;

public final class MimeTypeSerializer
implements ValueSerializer {
    public static final MimeTypeSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final Object decode(Visitable visitable) {
        Object object2;
        String string = visitable.readString();
        Iterator iterator = MimeType.Y.iterator();
        // Linear search in iteration order. The first entry whose c equals the decoded text wins,
        // so duplicate c strings resolve to the earlier entry.
        while (true) {
            if (!iterator.hasNext()) {
                object2 = null;
                break;
            }
            object2 = iterator.next();
            if (((MimeType) object2).c.equals(string)) {
                break;
            }
        }
        MimeType mimeType = (MimeType) object2;
        // Text with no matching entry reaches CoroutineErrors.q with a message naming that text,
        // and then null is returned.
        if (mimeType != null) {
            return mimeType;
        }
        CoroutineErrors.q(Strings.n("Unknown MIME type: ", string));
        return null;
    }

    @Override
    public final void encode(Encoder encoder, Object object) {
        MimeType mimeType = (MimeType) object;
        // getClass throws NullPointerException for a null value before anything is written.
        mimeType.getClass();
        encoder.s(mimeType.c);
    }

    @Override
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }

    public MimeTypeSerializer() {
    }

    static {
        MimeTypeSerializer mimeTypeSerializer;
        INSTANCE = mimeTypeSerializer = new MimeTypeSerializer();
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixteno.steamgriddb.domain.Query.Mime", null, 1);
        pluginGeneratedSerialDescriptor.j("mimeType", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
