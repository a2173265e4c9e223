/*
 * Converts SteamImage objects to and from a structured format with 18 fixed element positions,
 * described by a single class descriptor built when the class loads. decode reads elements in
 * whatever order the decoder reports their indices and sets one bit per element seen. It then
 * passes that mask, with the collected values, to the SteamImage constructor. encode writes every
 * element by index, but leaves out tags and notes when they hold their default values and the
 * encoder does not ask for defaults. childSerializers lists one serializer per element index, in
 * the descriptor's order.
 */
package unnamed;

import java.util.List;

public final class SteamImageSerializer implements GeneratedTypeSerializer {
    public static final SteamImageSerializer INSTANCE;
    private static final EnumDescriptor descriptor;

    static {
        final SteamImageSerializer instance = new SteamImageSerializer();
        INSTANCE = instance;
        // The count 18 equals the number of addElement calls below. Element indices follow call
        // order, from id at 0 to downvotes at 17, and every index in decode, encode and
        // childSerializers refers to this order.
        GeneratedClassDescriptor builder = new GeneratedClassDescriptor("com.ixteno.steamgriddb.domain.SteamImage", instance, 18);
        builder.addElement("id", false);
        builder.addElement("score", false);
        builder.addElement("style", false);
        builder.addElement("url", false);
        builder.addElement("thumb", false);
        // The true flag marks the elements that encode may leave out, which are tags here and
        // notes at index 11.
        builder.addElement("tags", true);
        builder.addElement("author", false);
        builder.addElement("width", false);
        builder.addElement("height", false);
        builder.addElement("nsfw", false);
        builder.addElement("humor", false);
        builder.addElement("notes", true);
        builder.addElement("mime", false);
        builder.addElement("language", false);
        builder.addElement("lock", false);
        builder.addElement("epilepsy", false);
        builder.addElement("upvotes", false);
        builder.addElement("downvotes", false);
        descriptor = builder;
    }

    @Override
    public final Object decode(final Visitable visitable) {
        final EnumDescriptor descriptor = SteamImageSerializer.descriptor;
        final StructureDecoder beginStructure = visitable.beginStructure(descriptor);
        final LazyValue[] childSerializers = SteamImage.childSerializers;
        MimeType mimeType = null;
        // Loop flag: it stays 1 until the decoder reports the end of the structure.
        int i = 1;
        String notes = null;
        // Presence mask with bit n set when element n was read; elements never seen keep the zero,
        // false or null values assigned here.
        int mask = 0;
        int imageId = 0;
        int score = 0;
        String style = null;
        String url = null;
        String thumb = null;
        List tags = null;
        AuthorInfo author = null;
        int width = 0;
        int height = 0;
        boolean nsfw = false;
        boolean humor = false;
        String language = null;
        boolean lock = false;
        boolean epilepsy = false;
        int upvotes = 0;
        int downvotes = 0;
        // Elements may arrive in any order, and some may be missing. A repeated index simply
        // overwrites the earlier value.
        while (i != 0) {
            final int index = beginStructure.decodeElementIndex(descriptor);
            int bit;
            switch (index) {
                // -1 marks the end of the structure and stops the loop.
                case -1: {
                    i = 0;
                    continue;
                }
                case 0: {
                    imageId = beginStructure.decodeIntElement(descriptor, 0);
                    // Each case sets bit 1 << index, so id sets 1, score 2, style 4, and so on up
                    // to 0x4000 for lock.
                    mask |= 1;
                    continue;
                }
                case 1: {
                    score = beginStructure.decodeIntElement(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                case 2: {
                    style = beginStructure.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    continue;
                }
                case 3: {
                    url = beginStructure.decodeStringElement(descriptor, 3);
                    mask |= 8;
                    continue;
                }
                case 4: {
                    thumb = beginStructure.decodeStringElement(descriptor, 4);
                    mask |= 0x10;
                    continue;
                }
                case 5: {
                    // The element serializer comes from SteamImage.childSerializers[5], and the
                    // current tags value is passed along; it is still null unless tags has already
                    // appeared.
                    tags = (List)beginStructure.decodeSerializableElement(descriptor, 5, (ValueSerializer)childSerializers[5].getValue(), tags);
                    mask |= 0x20;
                    continue;
                }
                case 6: {
                    author = (AuthorInfo)beginStructure.decodeSerializableElement(descriptor, 6, AuthorInfoSerializer.INSTANCE, author);
                    mask |= 0x40;
                    continue;
                }
                case 7: {
                    width = beginStructure.decodeIntElement(descriptor, 7);
                    mask |= 0x80;
                    continue;
                }
                case 8: {
                    height = beginStructure.decodeIntElement(descriptor, 8);
                    mask |= 0x100;
                    continue;
                }
                case 9: {
                    nsfw = beginStructure.decodeBooleanElement(descriptor, 9);
                    mask |= 0x200;
                    continue;
                }
                case 10: {
                    humor = beginStructure.decodeBooleanElement(descriptor, 10);
                    mask |= 0x400;
                    continue;
                }
                case 11: {
                    // notes is decoded as nullable, so an explicit null in the input still sets
                    // bit 0x800.
                    notes = (String)beginStructure.decodeNullableSerializableElement(descriptor, 11, DispatcherProvider2.INSTANCE, notes);
                    mask |= 0x800;
                    continue;
                }
                case 12: {
                    mimeType = (MimeType)beginStructure.decodeSerializableElement(descriptor, 12, MimeTypeSerializer.INSTANCE, mimeType);
                    mask |= 0x1000;
                    continue;
                }
                case 13: {
                    language = beginStructure.decodeStringElement(descriptor, 13);
                    mask |= 0x2000;
                    continue;
                }
                case 14: {
                    lock = beginStructure.decodeBooleanElement(descriptor, 14);
                    mask |= 0x4000;
                    continue;
                }
                case 15: {
                    epilepsy = beginStructure.decodeBooleanElement(descriptor, 15);
                    // Indices 15 to 17 break out of the switch instead of continuing, and the
                    // shared mask update after it adds their bit: 32768 = 1<<15, 65536 = 1<<16,
                    // 131072 = 1<<17.
                    bit = 32768;
                    break;
                }
                case 16: {
                    upvotes = beginStructure.decodeIntElement(descriptor, 16);
                    bit = 65536;
                    break;
                }
                case 17: {
                    downvotes = beginStructure.decodeIntElement(descriptor, 17);
                    bit = 131072;
                    break;
                }
                default: {
                    // Any index outside -1..17 goes to DataCache.throwUnknownField; the return
                    // null runs only if that call returns, and in that case endStructure is never
                    // reached.
                    DataCache.throwUnknownField(index);
                    return null;
                }
            }
            mask |= bit;
        }
        // endStructure runs only after the decoder reports -1.
        beginStructure.endStructure(descriptor);
        // The mask goes first; for example, input holding only id and url yields mask 1 | 8 = 9,
        // and every other field keeps its initial value.
        return new SteamImage(mask, imageId, score, style, url, thumb, tags, author, width, height, nsfw, humor, notes, mimeType, language, lock, epilepsy, upvotes, downvotes);
    }

    @Override
    public final void encode(final ValueEncoder encoder, final Object o) {
        final SteamImage steamImage = (SteamImage)o;
        // A null image throws NullPointerException here, before the structure is opened.
        steamImage.getClass();
        final EnumDescriptor descriptor = SteamImageSerializer.descriptor;
        final StructureEncoder beginStructure = encoder.beginStructure(descriptor);
        final LazyValue[] childSerializers = SteamImage.childSerializers;
        final int imageId = steamImage.imageId;
        final String notes = steamImage.notes;
        final List<?> tags = steamImage.tags;
        // Elements are written in index order 0 to 17, matching the descriptor. The int calls take
        // the index first and the descriptor last, while the string, boolean and serializable
        // calls take the descriptor first.
        beginStructure.encodeIntElement(0, imageId, descriptor);
        beginStructure.encodeIntElement(1, steamImage.score, descriptor);
        beginStructure.encodeStringElement(descriptor, 2, steamImage.style);
        beginStructure.encodeStringElement(descriptor, 3, steamImage.url);
        beginStructure.encodeStringElement(descriptor, 4, steamImage.thumb);
        // tags is written when the encoder asks for defaults or when it differs from
        // EmptyItems.INSTANCE, so a decode that omits tags depends on SteamImage supplying that
        // same default.
        if (beginStructure.shouldEncodeDefault(descriptor) || !Objects2.equal((Object)tags, (Object)EmptyItems.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor, 5, (ValueSerializer)childSerializers[5].getValue(), (Object)tags);
        }
        beginStructure.encodeSerializableElement(descriptor, 6, (ValueSerializer)AuthorInfoSerializer.INSTANCE, (Object)steamImage.author);
        beginStructure.encodeIntElement(7, steamImage.width, descriptor);
        beginStructure.encodeIntElement(8, steamImage.height, descriptor);
        beginStructure.encodeBooleanElement(descriptor, 9, steamImage.nsfw);
        beginStructure.encodeBooleanElement(descriptor, 10, steamImage.humor);
        // notes is skipped when null unless defaults are requested; the nullable encoder lets a
        // null still be written in that case.
        if (beginStructure.shouldEncodeDefault(descriptor) || notes != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 11, (ValueSerializer)DispatcherProvider2.INSTANCE, (Object)notes);
        }
        beginStructure.encodeSerializableElement(descriptor, 12, (ValueSerializer)MimeTypeSerializer.INSTANCE, (Object)steamImage.mime);
        beginStructure.encodeStringElement(descriptor, 13, steamImage.language);
        beginStructure.encodeBooleanElement(descriptor, 14, steamImage.lock);
        beginStructure.encodeBooleanElement(descriptor, 15, steamImage.epilepsy);
        beginStructure.encodeIntElement(16, steamImage.upvotes, descriptor);
        beginStructure.encodeIntElement(17, steamImage.downvotes, descriptor);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        final LazyValue[] childSerializers = SteamImage.childSerializers;
        final IntValueSerializer instance = IntValueSerializer.INSTANCE;
        final DispatcherProvider2 instance2 = DispatcherProvider2.INSTANCE;
        final BooleanValueSerializer instance3 = BooleanValueSerializer.INSTANCE;
        // Array position equals element index. Int serializers sit at 0, 1, 7, 8, 16 and 17,
        // DispatcherProvider2 at string positions 2, 3, 4 and 13, and boolean serializers at 9,
        // 10, 14 and 15. Tags at 5 comes from SteamImage.childSerializers, and notes at 11 is
        // wrapped by ModifierTag.toStableOrWrap.
        return new ValueSerializer[] { (ValueSerializer)instance, (ValueSerializer)instance, (ValueSerializer)instance2, (ValueSerializer)instance2, (ValueSerializer)instance2, (ValueSerializer)childSerializers[5].getValue(), (ValueSerializer)AuthorInfoSerializer.INSTANCE, (ValueSerializer)instance, (ValueSerializer)instance, (ValueSerializer)instance3, (ValueSerializer)instance3, (ValueSerializer)ModifierTag.toStableOrWrap(instance2), (ValueSerializer)MimeTypeSerializer.INSTANCE, (ValueSerializer)instance2, (ValueSerializer)instance3, (ValueSerializer)instance3, (ValueSerializer)instance, (ValueSerializer)instance };
    }

    @Override
    public final EnumDescriptor getDescriptor() {
        // This is the same descriptor instance that decode and encode use, built once in the
        // static block.
        return SteamImageSerializer.descriptor;
    }
}
