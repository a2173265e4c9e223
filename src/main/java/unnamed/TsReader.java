/*
 * Splits an HEVC video elementary stream into samples. consume passes every byte to the track
 * output and scans the bytes for NAL unit start codes; at each boundary finishPesPacket handles
 * the unit that ended and startPesPacket the next one, and through pesState they decide where
 * access units begin and end. Until a VPS, SPS and PPS have all been collected, their bytes are
 * used to build the track format and no sample is output. SEI prefix and suffix units are
 * unescaped and queued on the output's sample writer with the current timestamp. createTracks must
 * run before consume or onKeyframe because it creates trackOutput and pesState, and seek clears
 * the per-stream state.
 */
package unnamed;

import java.util.Collections;

public final class TsReader implements ElementaryStreamReader {
  public final ExtractorOutput output;
  public final boolean[] prefixFlags;
  public String trackId;
  public TrackOutput trackOutput;

  // State that should be reset on seek.
  public final SegmentBuffer vpsReader;
  public final SegmentBuffer spsReader;
  public final SegmentBuffer ppsReader;
  public final SegmentBuffer seiPrefixReader;
  public final SegmentBuffer seiSuffixReader;
  public long totalBytes;

  public final ParsableByteArray scratchBytes;

  public boolean formatWritten;

  public PesState pesState;
  public long timeUs;

  public TsReader(ExtractorOutput output) {
    this.output = output;
    prefixFlags = new boolean[3];
    // The readers collect NAL unit types 32 (VPS), 33 (SPS), 34 (PPS), 39 (prefix SEI) and 40
    // (suffix SEI).
    vpsReader = new SegmentBuffer(32);
    spsReader = new SegmentBuffer(33);
    ppsReader = new SegmentBuffer(34);
    seiPrefixReader = new SegmentBuffer(39);
    seiSuffixReader = new SegmentBuffer(40);
    // timeUs starts at Long.MIN_VALUE + 1 and returns to it on seek; onTimestampChange replaces it
    // with each new timestamp.
    timeUs = -9223372036854775807L;
    scratchBytes = new ParsableByteArray();
  }

  @Override
  public final void seek() {
    totalBytes = 0;
    timeUs = -9223372036854775807L;
    ContextOps.resetFlags(prefixFlags);
    vpsReader.reset();
    spsReader.reset();
    ppsReader.reset();
    seiPrefixReader.reset();
    seiSuffixReader.reset();
    ((FloatKeyArray) output.sampleWriter).trimQueue(0);
    if (pesState != null) {
      pesState.lookingForFirstSliceFlag = false;
      pesState.isFirstSlice = false;
      pesState.isFirstParameterSet = false;
      pesState.readingSample = false;
      pesState.readingPrefix = false;
    }
  }

  @Override
  public final void createTracks(ExtractorOutput2 extractorOutput, ResponseCallback3 idGenerator) {
    idGenerator.generateNewId();
    idGenerator.checkInitialized();
    trackId = (String) idGenerator.formatId;
    idGenerator.checkInitialized();
    trackOutput =
        extractorOutput.track(idGenerator.trackId, 2);
    pesState = new PesState(trackOutput);
    output.bindTracks(extractorOutput, idGenerator);
  }

  @Override
  public final void onTimestampChange(int flags, long timeUs) {
    this.timeUs = timeUs;
  }

  @Override
  public final void onKeyframe(boolean endOfInput) {
    trackOutput.getClass();
    if (endOfInput) {
      ((FloatKeyArray) output.sampleWriter)
          .trimQueue(0);
      // At end of input the current NAL unit is finished and a unit of type 48 is started; 48
      // passes only the >= 32 test in startPesPacket, so a sample still being read can be output.
      finishPesPacket(0, 0, totalBytes, timeUs);
      startPesPacket(/* limitOffsetInBlock= */ 0, 48,
          totalBytes, timeUs);
    }
  }

  @Override
  public final void consume(ParsableByteArray data) {
    trackOutput.getClass();

    while (data.bytesLeft() > 0) {
      int offset = data.position;
      int limit = data.limit;
      byte[] dataArray = data.data;
      // totalBytes counts this chunk before scanning, so the positions computed below are
      // absolute: with 1000 earlier bytes and 188 new ones, a NAL unit that starts 50 bytes before
      // the limit sits at 1138.
      totalBytes += data.bytesLeft();
      trackOutput.sampleData(data.bytesLeft(), data);

      while (offset < limit) {
        // Returns limit when no start code is found; otherwise index points at the 00 00 01 start
        // code, and the byte after it holds the type in bits 1 to 6, so a header byte of 0x40
        // gives type 32.
        int index = ContextOps.findNalUnitStart(dataArray, offset, limit, prefixFlags);
        if (index == limit) {
          // We've scanned to the end of the data without finding the next NAL unit header.
          feedPayload(offset, limit, dataArray);
          return;
        }

        // We've seen the start of a NAL unit of the following type.
        int nalUnitType = (dataArray[index + 3] & 0x7E) >> 1;

        int i = index;
        // A zero byte before the start code is counted with it, so a four-byte start code is not
        // fed as payload of the previous unit.
        if (i > 0 && dataArray[i - 1] == 0) {
          i--;
        }
        // Bytes from the current offset to the start of the next NAL unit. It may be negative if
        // the NAL unit started in the previously consumed data.
        int length = i - offset;

        if (length > 0) {
          feedPayload(offset, i, dataArray);
        }
        // Number of bytes from the start of the next NAL unit to the end of the data.
        int bytesWrittenPastPosition = limit - i;
        long absolutePosition = totalBytes - bytesWrittenPastPosition;
        // A negative length means the start code began in the previous chunk; that count is passed
        // on as a positive number to the readers' consume calls.
        finishPesPacket(
            bytesWrittenPastPosition,
            length < 0 ? -length : 0,
            absolutePosition,
            timeUs);
        startPesPacket(
            bytesWrittenPastPosition, nalUnitType, absolutePosition, timeUs);
        offset = index + 3;
      }
    }
  }

  public final void feedPayload(int offset, int limit, byte[] dataArray) {
    if (pesState.lookingForFirstSliceFlag) {
      // The first-slice flag is the top bit of the byte after the two-byte NAL header; when that
      // byte is not in this chunk, nalUnitBytesRead records how far the unit has got so the offset
      // is right in the next chunk.
      int headerOffset = offset + 2 - pesState.nalUnitBytesRead;
      if (headerOffset < limit) {
        pesState.isFirstSlice = (dataArray[headerOffset] & 0x80) != 0;
        pesState.lookingForFirstSliceFlag = false;
      } else {
        pesState.nalUnitBytesRead += (limit - offset);
      }
    }

    // Parameter sets are collected only until the format is written, while the SEI readers keep
    // collecting for every unit.
    if (!formatWritten) {
      vpsReader.write(offset, limit, dataArray);
      spsReader.write(offset, limit, dataArray);
      ppsReader.write(offset, limit, dataArray);
    }
    seiPrefixReader.write(offset, limit, dataArray);
    seiSuffixReader.write(offset, limit, dataArray);
  }

  public final void startPesPacket(
      int limitOffsetInBlock, int nalUnitType, long nalUnitPosition, long nalUnitTimeUs) {
    pesState.isFirstSlice = false;
    pesState.isFirstParameterSet = false;
    pesState.nalUnitTimeUs = nalUnitTimeUs;
    pesState.nalUnitBytesRead = 0;
    pesState.nalUnitPosition = nalUnitPosition;

    // Units of type 32 and up, except suffix SEI (40), end the current sample unless a prefix is
    // being read, and the sample is output only once the format exists.
    if (nalUnitType >= 32 && nalUnitType != 40) {
      if (!pesState.readingPrefix && pesState.readingSample) {
        if (formatWritten) {
          pesState.outputSample(limitOffsetInBlock);
        }
        pesState.readingSample = false;
      }
      // Parameter sets (32 to 35) and prefix SEI (39) open a prefix; isFirstParameterSet is true
      // only for the first unit of a run, and finishPesPacket then starts the new sample at that
      // unit.
      if (32 <= nalUnitType
              && nalUnitType <= 35) {
        pesState.isFirstParameterSet = !pesState.readingPrefix;
        pesState.readingPrefix = true;
      } else if (nalUnitType == 39) {
        pesState.isFirstParameterSet = !pesState.readingPrefix;
        pesState.readingPrefix = true;
      }
    }

    // Types 16 to 21 are the random-access slice types, and they mark the sample as a keyframe.
    pesState.nalUnitHasKeyframeData =
        (16 <= nalUnitType
            && nalUnitType <= 21);
    pesState.lookingForFirstSliceFlag = pesState.nalUnitHasKeyframeData
        || nalUnitType <= 9;

    if (!formatWritten) {
      vpsReader.start(nalUnitType);
      spsReader.start(nalUnitType);
      ppsReader.start(nalUnitType);
    }
    seiPrefixReader.start(nalUnitType);
    seiSuffixReader.start(nalUnitType);
  }

  public final void finishPesPacket(
      int prevNalUnitBytesRead, int bytesPreviousNalUnit, long nalUnitEndPosition, long nextPts) {
    // A first slice after a prefix keeps the sample that the prefix opened and only sets its
    // keyframe status from the slice.
    if (pesState.readingPrefix && pesState.isFirstSlice) {
      pesState.sampleIsKeyframe = pesState.nalUnitHasKeyframeData;
      pesState.readingPrefix = false;
    } else if (pesState.isFirstParameterSet || pesState.isFirstSlice) {
      if (formatWritten && pesState.readingSample) {
        // Calculate the size of this access unit.
        int nalUnitLength = (int) (nalUnitEndPosition - pesState.nalUnitPosition);
        // outputSample receives the finished unit's length plus the bytes of this chunk that lie
        // after the boundary.
        pesState.outputSample(prevNalUnitBytesRead + nalUnitLength);
      }
      pesState.samplePosition = pesState.nalUnitPosition;
      pesState.sampleTimeUs = pesState.nalUnitTimeUs;
      pesState.sampleIsKeyframe = pesState.nalUnitHasKeyframeData;
      pesState.readingSample = true;
    }

    var timeUs = nextPts;
    if (!formatWritten) {
      vpsReader.consume(bytesPreviousNalUnit);
      spsReader.consume(bytesPreviousNalUnit);
      ppsReader.consume(bytesPreviousNalUnit);
      // The format is built once all three parameter sets are complete, and its initialization
      // data is the VPS, SPS and PPS buffers copied back to back in that order.
      if (vpsReader.ended && spsReader.ended && ppsReader.ended) {
        String trackIdLocal = trackId;
        var vpsRLength = vpsReader.position;
        var spsRLength = spsReader.position;
        var ppsRLength = ppsReader.position;
        byte[] csd = new byte[vpsRLength + spsRLength + ppsRLength];
        System.arraycopy(vpsReader.buffer, /* srcPos= */ 0, csd, /* destPos= */ 0, vpsRLength);
        System.arraycopy(
            spsReader.buffer, /* srcPos= */ 0, csd, /* destPos= */ vpsRLength, spsRLength);
        System.arraycopy(
            ppsReader.buffer,
            /* srcPos= */ 0,
            csd,
            /* destPos= */ vpsRLength + spsRLength,
            ppsRLength);
        SpsData spsData =
            ContextOps.parseSpsNalUnit(
                (byte[]) spsReader.buffer, 3, spsReader.position, null);
        ColorInfo colorInfo = spsData.colorInfo;
        String codecs = null;
        if (colorInfo != null) {
          codecs = EmptyBytes.codecString(colorInfo.profileSpace,  colorInfo.tierFlag, colorInfo.profileIdc,  colorInfo.compatibilityFlags, colorInfo.constraintBytes, colorInfo.levelIdc);
        }
        AudioFormatBuilder formatBuilder = new AudioFormatBuilder();
        formatBuilder.id = ((String) trackIdLocal);
        formatBuilder.containerMimeType = MimeTypes.normalize("video/mp2t");
        formatBuilder.sampleMimeType = MimeTypes.normalize("video/hevc");
        formatBuilder.codecs = codecs;
        formatBuilder.width = spsData.width;
        formatBuilder.height = spsData.height;
        formatBuilder.decodedWidth = spsData.decodedWidth;
        formatBuilder.decodedHeight = spsData.decodedHeight;
        // The SPS stores bit depths minus 8 and the sub-layer count minus 1, hence the additions.
        formatBuilder.colorInfo = new VideoColorInfo(spsData.colorSpace, spsData.colorRange, spsData.colorTransfer, 8 + spsData.bitDepthLumaMinus8, 8 + spsData.bitDepthChromaMinus8, null);
        formatBuilder.pixelAspectRatio = spsData.pixelAspectRatio;
        formatBuilder.maxNumReorderSamples = spsData.maxNumReorderPics;
        formatBuilder.maxSubLayers = spsData.maxSubLayersMinus1 + 1;
        formatBuilder.initializationData = Collections.singletonList(csd);

        AudioFormat format = new AudioFormat(formatBuilder);
        trackOutput.format(format);
        // The reorder count must be known before it sizes the sample writer's queue.
        MathUtils.checkState(format.maxNumReorderSamples != -1);
        ((FloatKeyArray) output.sampleWriter).setMaxQueueSize(format.maxNumReorderSamples);
        formatWritten = true;
      }
    }

    // A completed SEI unit is unescaped, its first five bytes are skipped, and the rest is queued
    // with nextPts as its time.
    if (seiPrefixReader.consume(bytesPreviousNalUnit)) {
      byte[] buffer = (byte[]) seiPrefixReader.buffer;
      scratchBytes.reset(ContextOps.unescapeNalUnit(seiPrefixReader.position, buffer), buffer);
      scratchBytes.skipBytes(5);
      ((FloatKeyArray) output.sampleWriter).queueSample(timeUs, scratchBytes);
    }
    if (seiSuffixReader.consume(bytesPreviousNalUnit)) {
      byte[] buffer = (byte[]) seiSuffixReader.buffer;
      scratchBytes.reset(ContextOps.unescapeNalUnit(seiSuffixReader.position, buffer), buffer);
      scratchBytes.skipBytes(5);
      ((FloatKeyArray) output.sampleWriter).queueSample(timeUs, scratchBytes);
    }
  }
}
