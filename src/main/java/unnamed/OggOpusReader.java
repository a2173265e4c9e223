/*
 * Stream reader that turns header packets into an audio format and a seek map, then reads a block
 * size from frame packets. readHeaders keeps opusHead and seekMap across calls. The first packet
 * builds the header and publishes the format. A packet of type 3 adds parsed comments and creates
 * the seek map. The first later packet starting with 0xFF anchors that map at the given position
 * and returns false. resetState with true clears both, so header parsing starts over.
 */
package unnamed;

import java.util.Arrays;

public final class OggOpusReader extends StreamReader {
    public OpusHeader opusHead;
    public OpusSeekMap seekMap;

    @Override // unnamed.StreamReader
    public final long readGranule(ParsableByteArray parsableByteArray) {
        byte[] bArr = parsableByteArray.data;
        // Only packets whose first byte is 0xFF carry a block size; others yield -1.
        if (bArr[0] != -1) {
            return -1L;
        }
        // The high four bits of byte 2 give the block-size code, e.g. byte 0x6A gives 6. Codes 6
        // and 7 need 4 bytes skipped and a UTF-8 coded long consumed before readBlockSize is
        // called.
        int i = (bArr[2] & 0xff) >> 4;
        if (i == 6 || i == 7) {
            parsableByteArray.skipBytes(4);
            parsableByteArray.readUtf8EncodedLong();
        }
        int blockSize = SharedUtils.readBlockSize(i, parsableByteArray);
        // Position is rewound so that the packet can be read again from its start.
        parsableByteArray.setPosition(0);
        return blockSize;
    }

    @Override // unnamed.StreamReader
    public final boolean readHeaders(ParsableByteArray parsableByteArray, long j, ExtractorOutput extractorOutput) {
        byte[] bArr = parsableByteArray.data;
        OpusHeader opusHeader = this.opusHead;
        if (opusHeader == null) {
            // First packet: the header is parsed from offset 17, and the format is built from the
            // bytes from 9 up to the limit.
            AudioFormatBuilder builder = (this.opusHead = new OpusHeader(bArr, 17)).createFormat(Arrays.copyOfRange(bArr, 9, parsableByteArray.limit), null).toBuilder();
            builder.containerMimeType = MimeTypes.normalize("audio/ogg");
            extractorOutput.format = new AudioFormat(builder);
            return true;
        }
        // The low seven bits of the first byte give the packet type, so 0x03 and 0x83 both count
        // as 3.
        if ((bArr[0] & Byte.MAX_VALUE) == 3) {
            OpusComments v = CommentHeaderParser.parse(parsableByteArray);
            OpusHeader opusHeader3 = this.opusHead;
            // The header is rebuilt with the parsed comments and every other value copied. Both
            // offsets in the new seek map start at -1 until they are set.
            OpusHeader opusHeader4 = new OpusHeader(opusHeader3.minBlockSize, opusHeader3.maxBlockSize, opusHeader3.minFrameSize, opusHeader3.maxFrameSize, opusHeader3.sampleRate, opusHeader3.channelCount, opusHeader3.bitsPerSample, opusHeader3.totalSamples, v, opusHeader3.metadata);
            this.opusHead = opusHeader4;
            OpusSeekMap opusSeekMap = new OpusSeekMap();
            opusSeekMap.header = opusHeader4;
            opusSeekMap.comments = v;
            opusSeekMap.firstFrameOffset = -1L;
            opusSeekMap.pendingSeekGranule = -1L;
            this.seekMap = opusSeekMap;
            return true;
        }
        if (bArr[0] != -1) {
            return true;
        }
        OpusSeekMap opusSeekMap2 = this.seekMap;
        if (opusSeekMap2 != null) {
            opusSeekMap2.firstFrameOffset = j;
            extractorOutput.seeker = opusSeekMap2;
        }
        ((AudioFormat) extractorOutput.format).getClass();
        return false;
    }

    @Override // unnamed.StreamReader
    public final void resetState(boolean z) {
        super.resetState(z);
        if (z) {
            this.opusHead = null;
            this.seekMap = null;
        }
    }
}
