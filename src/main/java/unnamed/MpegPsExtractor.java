/*
 * Extracts elementary streams from a byte stream delimited by 32-bit start codes, and tags its
 * readers "video/mp2p". sniff checks a fixed 14-byte header. init stores the output that read
 * requires. The caller repeats read, which does one step per call and returns 0 to continue, 1 to
 * reposition to PositionHolder.position, or -1 at the end. With a known length, the first calls
 * scan the last and first 20000 bytes for timestamps to derive a duration and a seeker; later
 * calls route each packet to a per-stream-id TrackState. seek resets the shared timestamp adjuster
 * when needed and clears the per-track PTS state.
 */
package unnamed;

import android.util.SparseArray;

public final class MpegPsExtractor implements Extractor {

    /**
     * Set by stream id 189, by audio ids and by video ids respectively. Once both track flags are
     * true, the track-discovery window shrinks.
     */
    public boolean hasAudioTrack;
    public boolean hasVideoTrack;
    /**
     * Position of the most recently created track, not only the first one, because each new reader
     * overwrites it.
     */
    public long firstTrackPosition;

    public final PsDurationReader durationReader;

    /**
     * Shared by every TrackState created here, so all tracks adjust timestamps against one base.
     */
    public final RequestInfo timestampAdjuster;

    /**
     * Reused buffer for start codes and whole packets. read restores its limit to the full array
     * after each packet.
     */
    public final ParsableByteArray scratch;

    /**
     * Maps a stream id (the low byte of a start code) to its TrackState.
     */
    public final SparseArray tracks;

    /**
     * Stays null unless read found a duration; seek and read both check it for null.
     */
    public SeekerWrapper seeker;
    public ExtractorOutput2 output;
    public boolean seekerInitialized;
    public boolean tracksEnded;



    public MpegPsExtractor() {
        this.timestampAdjuster = new RequestInfo(0L);
        this.scratch = new ParsableByteArray(4096);
        this.tracks = new SparseArray();
        this.durationReader = new PsDurationReader(0);
    }

    @Override
    public final void release() {
        // Do nothing.
    }

    @Override
    public final boolean sniff(ByteBuffer2 input) {
        // Every check below reads the fixed 14-byte window; the input type is assumed to be
        // BufferedExtractorInput.
        byte[] scratchData = new byte[14];
        BufferedExtractorInput bufferedInput = (BufferedExtractorInput) input;
        bufferedInput.peekFullyAllowEnd(scratchData, 0, 14, false);

        // A big-endian value built from the first four bytes; only 442 passes.
        int startCode = ((scratchData[0] & 0xFF) << 24) | ((scratchData[1] & 0xFF) << 16) | ((scratchData[2] & 0xFF) << 8) | (scratchData[3] & 0xFF);

        if (442 != startCode) {
            return false;
        }

        // Each mask tests fixed bits. For example, byte 4 must have bits 0x40 and 0x04 set and bit
        // 0x80 clear, because it is compared with 0x44 under the mask 0xC4.
        if ((scratchData[4] & 0xC4) != 0x44) {
            return false;
        } else if ((scratchData[6] & 0x04) != 0x04) {
            return false;
        } else if ((scratchData[8] & 0x04) != 0x04) {
            return false;
        } else if ((scratchData[9] & 0x01) != 0x01) {
            return false;
        } else if ((scratchData[12] & 0x03) != 0x03) {
            return false;
        }

        // The low three bits of byte 13 give 0 to 7 bytes to skip before the next three bytes are
        // peeked.
        int packStuffingLength = scratchData[13] & 0x07;
        bufferedInput.advanceFully(packStuffingLength, false);
        bufferedInput.peekFullyAllowEnd(scratchData, 0, 3, false);
        int probeDataLength = ((scratchData[0] & 0xFF) << 16) | ((scratchData[1] & 0xFF) << 8) | (scratchData[2] & 0xFF);

        // Accepts only when those three bytes are 00 00 01, which assembles to 1.
        return probeDataLength == 1;
    }

    @Override
    public final void init(ExtractorOutput2 output) {
        this.output = output;
    }

    @Override
    public final void seek(long position, long timeUs) {
        SparseArray elementaryStreamReaders = this.tracks;

        long firstSampleTimestamp;
        RequestInfo timestampAdjuster = this.timestampAdjuster;
        synchronized (timestampAdjuster) {
            firstSampleTimestamp = timestampAdjuster.firstSampleTimestamp;
        }
        // -9223372036854775807L marks an unset timestamp throughout this class.
        boolean isFirstSampleTimestampSet = firstSampleTimestamp != -9223372036854775807L;
        boolean resetTimestampAdjuster = !isFirstSampleTimestampSet;
        if (!resetTimestampAdjuster) {
            long lastTimestampAdjusted = timestampAdjuster.getLastSampleTimestamp();
            // Even with a first timestamp set, the adjuster is reset when the last timestamp is
            // set, nonzero and different from the seek target. For example, last 5000 with timeUs
            // 5000 keeps the adjuster, while timeUs 9000 resets it.
            resetTimestampAdjuster = lastTimestampAdjusted != -9223372036854775807L && lastTimestampAdjusted != 0 && lastTimestampAdjusted != timeUs;
        }
        if (resetTimestampAdjuster) {
            timestampAdjuster.reset(timeUs);
        }

        JsonReader seeker = this.seeker;
        if (seeker != null) {
            seeker.seekTo(timeUs);
        }

        // Reset elementary streams readers
        for (int index = 0; index < elementaryStreamReaders.size(); index++) {
            // ptsWritten is cleared so the next packet carrying both PTS and DTS feeds its DTS to
            // the adjuster again.
            TrackState trackBinding = (TrackState) elementaryStreamReaders.valueAt(index);

            trackBinding.ptsWritten = false;
            trackBinding.reader.reset();
        }
    }

    @Override
    public final int read(ByteBuffer2 videoTrackPosition2, PositionHolder input) throws MalformedContentException {
        // Throws NullPointerException if init has not stored an output yet.
        output.getClass();
        long inputLength = videoTrackPosition2.getLength();
        // A length of -1 means unknown; in that case the whole duration scan is skipped.
        boolean canReadDuration = inputLength != -1;

        PsDurationReader psDurationReader = durationReader;
        // The duration scan spans several calls in a fixed order: end window, then start window,
        // then the duration computation. Each scanning call returns 0, or 1 to request
        // repositioning.
        if (canReadDuration && !psDurationReader.finished) {
            RequestInfo timestampAdjuster = psDurationReader.timestampAdjuster;
            ParsableByteArray packetBuffer = psDurationReader.scratch;
            int bytesRead;

            if (psDurationReader.endScanned) {
                // No timestamp was found in the end window, so the scan finishes with the duration
                // unset.
                if (psDurationReader.lastScrTimestamp == -9223372036854775807L) {
                    // no scr value in the entire file
                    psDurationReader.finishScan(videoTrackPosition2);
                    return 0;
                }

                if (psDurationReader.startScanned) {
                    long firstScrTimestamp = psDurationReader.firstScrTimestamp;
                    if (firstScrTimestamp == -9223372036854775807L) {
                        // First scr cannot be parsed
                        psDurationReader.finishScan(videoTrackPosition2);
                        return 0;
                    }
                    long minAdjustedScrTimestamp = timestampAdjuster.adjustTimestamp(firstScrTimestamp);
                    long maxAdjustedScrTimestamp = timestampAdjuster.adjustTimestamp(psDurationReader.lastScrTimestamp);
                    // The duration is the difference of the adjusted last and first timestamps.
                    // For example, adjusted values 1000000 and 11000000 give 10000000.
                    psDurationReader.durationUs = maxAdjustedScrTimestamp - minAdjustedScrTimestamp;

                    psDurationReader.finishScan(videoTrackPosition2);
                    return 0;
                }

                // The start window is at most the first 20000 bytes. If the input is not at offset
                // 0, the method returns 1 with position 0 and scans on the next call.
                bytesRead = (int) Math.min(20_000, videoTrackPosition2.getLength());
                long videoTrackPosition = videoTrackPosition2.getPosition();
                if (videoTrackPosition != 0) {
                    input.position = 0;
                    return 1;
                }

                packetBuffer.reset(bytesRead);
                videoTrackPosition2.resetPeekPosition();
                videoTrackPosition2.peekFully(0, bytesRead, packetBuffer.data);

                long firstScrTimestamp = -9223372036854775807L;
                int searchLimit = packetBuffer.limit;
                int startCodePosition;
                // Forward search for the first 442 code whose following bytes give a set
                // timestamp. The bound limit - 3 keeps each 4-byte code inside the window.
                for (startCodePosition = packetBuffer.position;
                     startCodePosition < searchLimit - 3;
                     startCodePosition++) {

                    int position = PsDurationReader.readStartCode(startCodePosition, packetBuffer.data);
                    if (position == 442) {
                        // readScrTimestamp reads from just past the 4-byte code.
                        packetBuffer.setPosition(startCodePosition + 4);
                        firstScrTimestamp = PsDurationReader.readScrTimestamp(packetBuffer);
                        if (firstScrTimestamp != -9223372036854775807L) {
                            break;
                        }
                    }

                }
                psDurationReader.firstScrTimestamp = firstScrTimestamp;
                psDurationReader.startScanned = true;
                return 0;
            }

            long scanLength = videoTrackPosition2.getLength();
            bytesRead = (int) Math.min(20000L, scanLength);
            // The end window is the last min(20000, length) bytes. For example, a 50000-byte input
            // starts the window at 30000, and a 12000-byte input starts it at 0.
            long startCodePosition = scanLength - bytesRead;
            if (videoTrackPosition2.getPosition() != startCodePosition) {
                input.position = startCodePosition;
                return 1;
            }

            packetBuffer.reset(bytesRead);
            videoTrackPosition2.resetPeekPosition();
            videoTrackPosition2.peekFully(0, bytesRead, packetBuffer.data);

            long lastScrTimestamp = -9223372036854775807L;
            int searchStart = packetBuffer.position;
            // Searches backward from limit - 4, so the last timestamp in the window wins.
            for (int i = packetBuffer.limit - 4; i >= searchStart; i--) {
                boolean isMpegStartCode = PsDurationReader.readStartCode(i, packetBuffer.data) == 442;
                if (isMpegStartCode) {
                    packetBuffer.setPosition(i + 4);
                    lastScrTimestamp = PsDurationReader.readScrTimestamp(packetBuffer);
                    if (lastScrTimestamp != -9223372036854775807L) {
                        break;
                    }
                }
            }
            psDurationReader.lastScrTimestamp = lastScrTimestamp;
            psDurationReader.endScanned = true;
            return 0;
        }

        // Runs once, on the first call that gets past the duration scan, so the seek map is
        // published before any packet is parsed.
        if (!seekerInitialized) {
            seekerInitialized = true;

            long durationUs = psDurationReader.durationUs;
            // A known duration builds a SeekerWrapper over the range 0 to inputLength and
            // publishes its seek map. Otherwise an UnseekableSeekMap carrying durationUs is
            // published.
            if (durationUs != -9223372036854775807L) {
                RequestInfo durationTimestampAdjuster = psDurationReader.timestampAdjuster;
                DebugFlag durationReaderOutput = new DebugFlag(20);

                OpusComments seekMap = new OpusComments(durationTimestampAdjuster);

                long seekStartPosition = 0;
                long seekEndPosition = inputLength;
                seeker = new SeekerWrapper(
                        durationReaderOutput,
                        seekMap,
                        durationUs,
                        durationUs + 1,
                        seekStartPosition,
                        seekEndPosition,
                        188L,
                        1000
                );

                output.seekMap(seeker.seekMap);
            } else {
                output.seekMap(new UnseekableSeekMap(durationUs));
            }
        }

        JsonReader seekerImpl = seeker;
        // While the seeker has a pending seek, it handles the read in place of packet parsing.
        if (seekerImpl != null && seekerImpl.pendingSeek != null) {
            return seekerImpl.seekerRead(videoTrackPosition2, input);
        }

        videoTrackPosition2.resetPeekPosition();

        long remainingLength;
        if (inputLength != -1) {
            remainingLength = inputLength - videoTrackPosition2.getPeekPosition();
        } else {
            remainingLength = -1;
        }
        // Fewer than 4 remaining bytes cannot hold a start code, so this is treated as the end of
        // input.
        if (remainingLength != -1 && remainingLength < 4) {
            return -1;
        }

        ParsableByteArray packetBuffer = this.scratch;
        if (!videoTrackPosition2.peekFullyAllowEnd(packetBuffer.data, 0, 4, true)) {
            return -1;
        }

        packetBuffer.setPosition(0);
        int nextStartCode = packetBuffer.readInt();
        if (nextStartCode == 441) {
            // End of the program stream.
            return -1;
        }

        // For 442, the method skips 14 bytes plus the low three bits of scratch byte 9 (0 to 7).
        // For example, low bits 101 skip 19 bytes.
        if (nextStartCode == 442) {
            videoTrackPosition2.peekFully(0, 10, packetBuffer.data);
            packetBuffer.setPosition(9);
            int packStuffingLength = 14 + (packetBuffer.readUnsignedByte() & 0x07);
            videoTrackPosition2.skipFully(packStuffingLength);
            return 0;
        }

        // For 443, the method skips 6 bytes plus the 16-bit value read from the two peeked bytes.
        if (nextStartCode == 443) {
            videoTrackPosition2.peekFully(0, 2, packetBuffer.data);
            packetBuffer.setPosition(0);
            int systemHeaderLength = 6 + packetBuffer.readUnsignedShort();
            videoTrackPosition2.skipFully(systemHeaderLength);
            return 0;
        }

        // Data without the 00 00 01 prefix is skipped one byte per call until a start code lines
        // up.
        boolean startCodeIsPrefix = ((nextStartCode & 0xFFFFFF00) >> 8) == 0x000001;
        if (!startCodeIsPrefix) {
            videoTrackPosition2.skipFully(1);
            return 0;
        }

        int elementaryStreamId = nextStartCode & 0xFF;
        SparseArray elementaryStreamReaders = this.tracks;
        TrackState trackState = (TrackState) elementaryStreamReaders.get(elementaryStreamId);

        // New tracks are created only until tracksEnded is set; after that, ids without a
        // TrackState are skipped.
        if (!tracksEnded) {
            if (trackState == null) {
                ElementaryStreamReader elementaryStreamReader = null;

                // Id 189 gets a PrivateStreamReader. Ids 192 to 223 (top bits 110) get an audio
                // reader. Ids 224 to 239 (top bits 1110) get a video reader. Any other id gets no
                // reader and no TrackState.
                if (elementaryStreamId == 189) {
                    elementaryStreamReader = new PrivateStreamReader("video/mp2p");
                    this.hasAudioTrack = true;
                    this.firstTrackPosition = videoTrackPosition2.getPosition();
                } else if ((nextStartCode & 0xE0) == 192) {
                    elementaryStreamReader = new AudioStreamReader(null, 0, "video/mp2p");
                    this.hasAudioTrack = true;
                    this.firstTrackPosition = videoTrackPosition2.getPosition();
                } else if ((nextStartCode & 0xF0) == 224) {
                    elementaryStreamReader = new VideoStreamReader(null, "video/mp2p");
                    this.hasVideoTrack = true;
                    this.firstTrackPosition = videoTrackPosition2.getPosition();
                }

                if (elementaryStreamReader != null) {
                    TrackInfo trackIdGenerator = new TrackInfo(
                            elementaryStreamId,
                            256
                    );
                    elementaryStreamReader.createTracks(output, trackIdGenerator);
                    RequestInfo em = timestampAdjuster;
                    trackState = new TrackState(elementaryStreamReader, em);
                    elementaryStreamReaders.put(elementaryStreamId, trackState);
                }
            }

            // Stop looking for new tracks once far enough into the stream.
            long lookForExistenceDownTo = hasAudioTrack && this.hasVideoTrack
                    ? firstTrackPosition + 8192 : 1048576;

            // With both audio and video found, discovery ends 8192 bytes past the latest new
            // track; otherwise it ends after 1048576 bytes. For example, a last track at 2000 ends
            // discovery past 10192.
            boolean hasLookedForExistence = videoTrackPosition2.getPosition() > lookForExistenceDownTo;
            if (hasLookedForExistence) {
                tracksEnded = true;
                // Reached only once, because tracksEnded stops this block afterwards.
                output.endTracks();
            }
        }

        videoTrackPosition2.peekFully(0, 2, packetBuffer.data);
        packetBuffer.setPosition(0);
        // Packet size is 6 header bytes plus the 16-bit length field. For example, a field of 2000
        // gives 2006 bytes.
        int pesPacketLength = 6 + packetBuffer.readUnsignedShort();

        if (trackState == null) {
            // Packets of ids without a TrackState are skipped whole, which keeps the stream
            // aligned.
            videoTrackPosition2.skipFully(pesPacketLength);
            return 0;
        }

        packetBuffer.reset(pesPacketLength);
        videoTrackPosition2.readFully(packetBuffer.data, 0, pesPacketLength);
        // Parsing starts after the 6-byte header, which holds the start code and the length.
        packetBuffer.setPosition(6);
        ElementaryStreamReader elementaryStreamReader = trackState.reader;
        BitReader pesScratch = trackState.bitScratch;

        // The first three bytes are read as 8 skipped bits, a PTS flag, a DTS flag and 6 skipped
        // bits. Then comes the header-data length, which sets how many bytes are copied into the
        // bit scratch.
        packetBuffer.readBytesInto(0, 3, pesScratch.data);
        {
            pesScratch.setPosition(0);
            pesScratch.skipBits(8);
            trackState.hasPts = pesScratch.readBit();
            trackState.hasDts = pesScratch.readBit();
            pesScratch.skipBits(6);

            int packetStartCodeLength = pesScratch.readBits(8);
            packetBuffer.readBytesInto(0, packetStartCodeLength, pesScratch.data);
            pesScratch.setPosition(0);
        }
        {
            long pts = 0;
            RequestInfo timestampAdjuster = trackState.timestampAdjuster;
            // Reset per packet, so packets without a PTS leave lastTimestamp at 0 and pass 0 to
            // packetStarted.
            trackState.lastTimestamp = 0;

            if (trackState.hasPts) {
                pesScratch.skipBits(4);
                // The 33-bit value is rebuilt from 3, 15 and 15 bits separated by single marker
                // bits. For example, parts 1, 2 and 3 give (1<<30)|(2<<15)|3.
                long first3 = ((long) pesScratch.readBits(3)) << 30;
                pesScratch.skipBits(1);
                long middle15 = pesScratch.readBits(15) << 15;
                pesScratch.skipBits(1);
                long last15 = pesScratch.readBits(15);
                pesScratch.skipBits(1);

                // The DTS goes to the adjuster only for the first packet with both flags after a
                // seek, and its result is not kept.
                if (!trackState.ptsWritten && trackState.hasDts) {
                    pesScratch.skipBits(4);
                    long dtsFirst3 = ((long) pesScratch.readBits(3)) << 30;
                    pesScratch.skipBits(1);
                    long dtsMiddle15 = (pesScratch.readBits(15)) << 15;
                    pesScratch.skipBits(1);
                    long dtsLast15 = (pesScratch.readBits(15));
                    pesScratch.skipBits(1);

                    timestampAdjuster.adjustTimestamp(dtsFirst3 | dtsMiddle15 | dtsLast15);
                    trackState.ptsWritten = true;
                }

                pts = first3 | middle15 | last15;
                pts = timestampAdjuster.adjustTimestamp(pts);

                trackState.lastTimestamp = pts;
            }
            int dataAlignmentIndicator = 4;
            // The reader gets flags 4 and the adjusted PTS, then the packet body, then
            // packetEnd(false).
            elementaryStreamReader.packetStarted(dataAlignmentIndicator, pts);
        }
        elementaryStreamReader.consume(packetBuffer);
        elementaryStreamReader.packetEnd(false);
        // The limit is restored to the full array so later uses of scratch are not capped by this
        // packet's size.
        packetBuffer.setLimit(packetBuffer.data.length);
        return 0;
    }
}
