/*
 * Parses caption service descriptors from a byte payload into caption track formats. The class
 * also serves as a one-entry index whose single entry, at value 0, leads to the caption list given
 * at construction. Parsing walks type-length records and builds a new list for each type 134
 * record. When no such record is found, it falls back to the constructor's list.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptionTrackExtractor implements ItemIndex {
    public final List captions;

    public CaptionTrackExtractor(List captions) {
        this.captions = captions;
    }

    /**
     * Each record is a type byte, a length byte and length bytes of body. The reader jumps to the
     * body end after each record, so unknown or unread bytes are skipped. If several type 134
     * records occur, only the last one's list is returned.
     */
    public List parseCaptionTracks(ValuePair pair) {
        ByteReader reader = new ByteReader((byte[]) pair.data);
        List result = this.captions;

        while (reader.bytesLeft() > 0) {
            int type = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            int end = reader.position + length;

            if (type == 134) {
                result = new ArrayList<TrackFormat>();

                // Only the low 5 bits give the service count, so a record holds at most 31
                // entries.
                int count = reader.readUnsignedByte() & 31;

                // Each entry takes 6 bytes: 3 for the language code, the flags byte, a second flag
                // byte and one skipped byte.
                for (int k = 0; k < count; k++) {
                    String language = reader.readString(3, StandardCharsets.UTF_8);

                    int flags = reader.readUnsignedByte();
                    // Bit 7 selects CEA-708 with the channel in the low 6 bits, so flags 0x85
                    // gives channel 5. Otherwise the track is CEA-608 on channel 1.
                    boolean cea708 = ((flags & 128) != 0);

                    String mimeType;
                    int channel;

                    if (cea708) {
                        channel = flags & 63;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }

                    byte flagByte = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);

                    List initData = null;

                    if (cea708) {
                        boolean forced = (flagByte & 64) != 0;
                        byte[] unusedBytes = ByteArrayConstants.BYTES;
                        // A 708 track carries one init byte, which is 1 when bit 6 of the second
                        // flag byte is set and 0 otherwise. A 608 track carries none.
                        initData = Collections.singletonList(forced ? new byte[] {1} : new byte[] {0});
                    }

                    TrackFormatBuilder builder = new TrackFormatBuilder();
                    builder.sampleMimeType = MimeTypeUtil.canonicalMimeType(mimeType);
                    builder.language = language;
                    builder.accessibilityChannel = channel;
                    builder.initializationData = initData;

                    TrackFormat format = new TrackFormat(builder);

                    ((List<TrackFormat>) result).add(format);
                }
            }

            reader.setPosition(end);
        }

        return result;
    }

    @Override
    public long lookupLong(int index) {
        Checks.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public int indexOf(long value) {
        // Negative values map to index 0 and all others to -1. findAll below answers the other way
        // round and returns captions only for values of 0 or more.
        return value < 0L ? 0 : -1;
    }

    @Override
    public List findAll(long value) {
        return value >= 0L ? captions : Collections.emptyList();
    }
}
