/*
 * Reads and writes a fifteen-element game record through a structure encoder and decoder, using a
 * static descriptor that names each element. deserialize loops over the element indices the
 * decoder reports, decodes each into a local and records which ones appeared in a bit mask that it
 * passes to the Game constructor. serialize writes each field in index order and skips nulls
 * unless the encoder asks for defaults. List-valued elements take their serializers lazily from
 * Game.childSerializers, and childSerializers returns the full set in descriptor order. The
 * descriptor indices, the mask bits and the serializer array positions must stay aligned.
 */
package unnamed;

import java.util.List;

public final class GameSerializer implements GeneratedSerializer {
    public static final GameSerializer INSTANCE = new GameSerializer();
    /**
     * Built once in the static block. The element positions 0 to 14 given there are the indices
     * every method below uses.
     */
    private static final EnumDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixteno.screenscraper.model.Game", INSTANCE, 15);
        // Every element is added with true, marking it optional, so input may leave out any of
        // them.
        serialDescriptor.addElement("id", true);
        serialDescriptor.addElement("romid", true);
        serialDescriptor.addElement("notgame", true);
        serialDescriptor.addElement("noms", true);
        serialDescriptor.addElement("systeme", true);
        serialDescriptor.addElement("editeur", true);
        serialDescriptor.addElement("developpeur", true);
        serialDescriptor.addElement("joueurs", true);
        serialDescriptor.addElement("note", true);
        serialDescriptor.addElement("dates", true);
        serialDescriptor.addElement("classifications", true);
        serialDescriptor.addElement("genres", true);
        serialDescriptor.addElement("synopsis", true);
        serialDescriptor.addElement("medias", true);
        serialDescriptor.addElement("roms", true);
        descriptor = serialDescriptor;
    }

    @Override
    public Object deserialize(Visitable decoder) {
        EnumDescriptor descriptor = GameSerializer.descriptor;
        // After the loop, which ends when the decoder reports -1, the structure must be closed
        // with endStructure.
        CompositeDecoder cio = decoder.bindTo(descriptor);
        // Only positions 3 and 9 to 14 of this array are read; they supply the serializers for the
        // list elements.
        LazyValue[] lazyValueArr = Game.childSerializers;
        List genres = null;
        List classifications = null;
        List dates = null;
        Note note = null;
        List synopsis = null;
        Players players = null;
        // Seen mask: element n sets bit 1 << n. Input holding only id and note yields 1 | 256 =
        // 257.
        int argIndex = 0;
        List medias = null;
        List roms = null;
        String notGame = null;
        List names = null;
        GameSystem system = null;
        Publisher publisher = null;
        Developer developer = null;
        // Cleared when the decoder reports -1. The only other way out of the loop is an unknown
        // index.
        boolean complete = true;
        String id = null;
        String romId = null;
        while (complete) {
            // A repeated index decodes again with the earlier value passed in, and its bit stays
            // set.
            int index = cio.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    complete = false;
                    break;
                case 0:
                    // The local's current value is handed back to the decoder, so a later
                    // occurrence of the same element is decoded with the earlier one available.
                    id = (String) cio.decodeNullableElement(descriptor, 0, DispatcherProvider2.INSTANCE, id);
                    argIndex |= 1;
                    break;
                case 1:
                    romId = (String) cio.decodeNullableElement(descriptor, 1, DispatcherProvider2.INSTANCE, romId);
                    argIndex |= 2;
                    break;
                case 2:
                    notGame = (String) cio.decodeNullableElement(descriptor, 2, DispatcherProvider2.INSTANCE, notGame);
                    argIndex |= 4;
                    break;
                case 3:
                    // List elements fetch their serializer from the lazy array at decode time
                    // instead of holding a static reference.
                    names = (List) cio.decodeNullableElement(descriptor, 3, (ValueSerializer) lazyValueArr[3].getValue(), names);
                    argIndex |= 8;
                    break;
                case 4:
                    system = (GameSystem) cio.decodeNullableElement(descriptor, 4, GameSystemSerializer.INSTANCE, system);
                    argIndex |= 16;
                    break;
                case 5:
                    publisher = (Publisher) cio.decodeNullableElement(descriptor, 5, PublisherSerializer.INSTANCE, publisher);
                    argIndex |= 32;
                    break;
                case 6:
                    developer = (Developer) cio.decodeNullableElement(descriptor, 6, DeveloperSerializer.INSTANCE, developer);
                    argIndex |= 64;
                    break;
                case 7:
                    players = (Players) cio.decodeNullableElement(descriptor, 7, PlayersSerializer.INSTANCE, players);
                    argIndex |= 128;
                    break;
                case 8:
                    note = (Note) cio.decodeNullableElement(descriptor, 8, NoteSerializer.INSTANCE, note);
                    argIndex |= 256;
                    break;
                case 9:
                    dates = (List) cio.decodeNullableElement(descriptor, 9, (ValueSerializer) lazyValueArr[9].getValue(), dates);
                    argIndex |= 512;
                    break;
                case 10:
                    classifications = (List) cio.decodeNullableElement(descriptor, 10, (ValueSerializer) lazyValueArr[10].getValue(), classifications);
                    argIndex |= 1024;
                    break;
                case 11:
                    genres = (List) cio.decodeNullableElement(descriptor, 11, (ValueSerializer) lazyValueArr[11].getValue(), genres);
                    argIndex |= 2048;
                    break;
                case 12:
                    synopsis = (List) cio.decodeNullableElement(descriptor, 12, (ValueSerializer) lazyValueArr[12].getValue(), synopsis);
                    argIndex |= 4096;
                    break;
                case 13:
                    medias = (List) cio.decodeNullableElement(descriptor, 13, (ValueSerializer) lazyValueArr[13].getValue(), medias);
                    argIndex |= 8192;
                    break;
                case 14:
                    roms = (List) cio.decodeNullableElement(descriptor, 14, (ValueSerializer) lazyValueArr[14].getValue(), roms);
                    argIndex |= 16384;
                    break;
                default:
                    // Any index other than -1 and 0 to 14 is rejected as an unknown field.
                    ExceptionThrowers.throwUnknownField(index);
                    return null;
            }
        }
        cio.endStructure(descriptor);
        // Elements never seen stay null, and the mask passed first records which elements were
        // decoded.
        return new Game(argIndex, id, romId, notGame, names, system, publisher, developer, players, note, dates, classifications, genres, synopsis, medias, roms);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Game game = (Game) value;
        List roms = game.roms;
        List medias = game.medias;
        List synopsis = game.synopsis;
        List genres = game.genres;
        List classifications = game.classifications;
        List dates = game.dates;
        Note note = game.note;
        Players players = game.players;
        Developer developer = game.developer;
        Publisher publisher = game.publisher;
        GameSystem system = game.system;
        List names = game.names;
        String notGame = game.notGame;
        String romId = game.romId;
        String id = game.id;
        EnumDescriptor descriptor = GameSerializer.descriptor;
        // Elements are encoded in index order 0 to 14, matching the descriptor rather than the
        // order of the locals above.
        CompositeEncoder cio = encoder.beginStructure(descriptor);
        LazyValue[] lazyValueArr = Game.childSerializers;
        // A null field is left out unless the encoder is set to write defaults, in which case it
        // is written as null. The same test guards every element.
        if (cio.shouldEncodeDefaults(descriptor) || id != null) {
            cio.encodeNullableElement(descriptor, 0, DispatcherProvider2.INSTANCE, id);
        }
        if (cio.shouldEncodeDefaults(descriptor) || romId != null) {
            cio.encodeNullableElement(descriptor, 1, DispatcherProvider2.INSTANCE, romId);
        }
        if (cio.shouldEncodeDefaults(descriptor) || notGame != null) {
            cio.encodeNullableElement(descriptor, 2, DispatcherProvider2.INSTANCE, notGame);
        }
        if (cio.shouldEncodeDefaults(descriptor) || names != null) {
            cio.encodeNullableElement(descriptor, 3, (ValueSerializer) lazyValueArr[3].getValue(), names);
        }
        if (cio.shouldEncodeDefaults(descriptor) || system != null) {
            cio.encodeNullableElement(descriptor, 4, GameSystemSerializer.INSTANCE, system);
        }
        if (cio.shouldEncodeDefaults(descriptor) || publisher != null) {
            cio.encodeNullableElement(descriptor, 5, PublisherSerializer.INSTANCE, publisher);
        }
        if (cio.shouldEncodeDefaults(descriptor) || developer != null) {
            cio.encodeNullableElement(descriptor, 6, DeveloperSerializer.INSTANCE, developer);
        }
        if (cio.shouldEncodeDefaults(descriptor) || players != null) {
            cio.encodeNullableElement(descriptor, 7, PlayersSerializer.INSTANCE, players);
        }
        if (cio.shouldEncodeDefaults(descriptor) || note != null) {
            cio.encodeNullableElement(descriptor, 8, NoteSerializer.INSTANCE, note);
        }
        if (cio.shouldEncodeDefaults(descriptor) || dates != null) {
            cio.encodeNullableElement(descriptor, 9, (ValueSerializer) lazyValueArr[9].getValue(), dates);
        }
        if (cio.shouldEncodeDefaults(descriptor) || classifications != null) {
            cio.encodeNullableElement(descriptor, 10, (ValueSerializer) lazyValueArr[10].getValue(), classifications);
        }
        if (cio.shouldEncodeDefaults(descriptor) || genres != null) {
            cio.encodeNullableElement(descriptor, 11, (ValueSerializer) lazyValueArr[11].getValue(), genres);
        }
        if (cio.shouldEncodeDefaults(descriptor) || synopsis != null) {
            cio.encodeNullableElement(descriptor, 12, (ValueSerializer) lazyValueArr[12].getValue(), synopsis);
        }
        if (cio.shouldEncodeDefaults(descriptor) || medias != null) {
            cio.encodeNullableElement(descriptor, 13, (ValueSerializer) lazyValueArr[13].getValue(), medias);
        }
        if (cio.shouldEncodeDefaults(descriptor) || roms != null) {
            cio.encodeNullableElement(descriptor, 14, (ValueSerializer) lazyValueArr[14].getValue(), roms);
        }
        // Closes the structure opened by beginStructure and must follow the last element.
        cio.endStructure(descriptor);
    }

    @Override
    public ValueSerializer[] childSerializers() {
        LazyValue[] lazyValueArr = Game.childSerializers;
        DispatcherProvider2 stringSerializer = DispatcherProvider2.INSTANCE;
        return new ValueSerializer[]{ModifierTag.toStableOrWrap(stringSerializer), ModifierTag.toStableOrWrap(stringSerializer), ModifierTag.toStableOrWrap(stringSerializer), ModifierTag.toStableOrWrap((ValueSerializer) lazyValueArr[3].getValue()), ModifierTag.toStableOrWrap(GameSystemSerializer.INSTANCE), ModifierTag.toStableOrWrap(PublisherSerializer.INSTANCE), ModifierTag.toStableOrWrap(DeveloperSerializer.INSTANCE), ModifierTag.toStableOrWrap(PlayersSerializer.INSTANCE), ModifierTag.toStableOrWrap(NoteSerializer.INSTANCE), ModifierTag.toStableOrWrap((ValueSerializer) lazyValueArr[9].getValue()), ModifierTag.toStableOrWrap((ValueSerializer) lazyValueArr[10].getValue()), ModifierTag.toStableOrWrap((ValueSerializer) lazyValueArr[11].getValue()), ModifierTag.toStableOrWrap((ValueSerializer) lazyValueArr[12].getValue()), ModifierTag.toStableOrWrap((ValueSerializer) lazyValueArr[13].getValue()), ModifierTag.toStableOrWrap((ValueSerializer) lazyValueArr[14].getValue())};
    }

    @Override
    public EnumDescriptor getDescriptor() {
        // Returns the single descriptor instance built in the static block.
        return descriptor;
    }
}
