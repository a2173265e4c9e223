/*
 * Reads Opus header packets from an Ogg stream: c sets the audio format from the identification
 * packet and adds comment metadata once, b derives a value from a packet's first bytes, and d
 * clears the comment flag when the header state is reset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Reads the identification and comment headers of Ogg encapsulated Opus streams.
 */
public final class OggOpusExtractor extends a28 {

  public static final byte[] opusSignature = {};
  public static final byte[] opusTags = {};

  public boolean tagsParsed;

  /**
   * Compares the next prefix.length readable bytes with prefix and then restores the read
   * position, so a check never consumes the packet; too few readable bytes means no match.
   */
  public static boolean matchesPrefix(tx5 packet, byte[] prefix) {
    if (packet.a() < prefix.length) {
      return false;
    }
    int startPosition = packet.b;
    byte[] headerBytes = new byte[prefix.length];
    packet.k(/* offset= */ 0, /* length= */ prefix.length, headerBytes);
    packet.M(startPosition);
    return Arrays.equals(headerBytes, prefix);
  }

  @Override
  public final long b(tx5 packet) {
    byte[] data = packet.a;
    long pcmSamples =
        jz4.r(data[0], data.length > 1 ? data[1] : (byte) 0);
    return i * pcmSamples / 1000000L;
  }

  @Override
  public final boolean c(tx5 packet, long position, a14 setupData) throws by5 {
    if (matchesPrefix(packet, opusSignature)) {
      byte[] headerBytes = Arrays.copyOf(packet.a, packet.c);
      // The channel count is the byte at offset 9 of the identification header.
      int channelCount = headerBytes[9] & 0xFF;
      ArrayList initializationData = jz4.j(headerBytes);
      // The format is built only while setupData.c is null, with a 48000 sample rate; a repeated
      // identification packet changes nothing and still returns true.
      if ((d53) setupData.c == null) {
        c53 builder = new c53();
        builder.l = z65.k("audio/ogg");
        builder.m = z65.k("audio/opus");
        builder.E = channelCount;
        builder.F = 48000;
        builder.p = initializationData;
        setupData.c = new d53(builder);
        return true;
      }
    } else {
      // A packet matching neither header returns false, and requires the format to exist by then.
      if (!matchesPrefix(packet, opusTags)) {
        Objects.requireNonNull((d53) setupData.c);
        return false;
      }
      Objects.requireNonNull((d53) setupData.c);
      // Only the first comment packet is parsed until d(true) clears the flag; when no metadata
      // results, the format stays as it was.
      if (!tagsParsed) {
        tagsParsed = true;
        packet.N(8);
        m65 metadata = xy4.A(
            yx3.n((String[]) xy4.B(packet, /* hasMetadataHeader= */ false, /* hasFramingBit= */ false).X));
        if (metadata != null) {
          c53 builder = ((d53) setupData.c).a();
          builder.k = metadata.b(((d53) setupData.c).l);
          setupData.c = new d53(builder);
          return true;
        }
      }
    }
    return true;
  }

  @Override
  public final void d(boolean headerData) {
    super.d(headerData);
    if (headerData) {
      tagsParsed = false;
    }
  }
}
