/*
 * Converts GameDate values to and from a two-element structure, with a region string at index 0
 * and a text string at index 1. One descriptor, built once in the static initializer, drives both
 * directions. serialize writes the two elements in index order. deserialize accepts them in
 * whatever order the decoder reports and stops at -1.
 */
package unnamed;

/**
 * The {@link GeneratedSerializer} for the {@link GameDate} class.
 */
public final class GameDateSerializer implements GeneratedSerializer {

  public static final GameDateSerializer INSTANCE;

  private static final EnumDescriptor descriptor;

  static {
    final GameDateSerializer instance = new GameDateSerializer();
    INSTANCE = instance;
    final PluginGeneratedSerialDescriptor businessFieldCache =
        new PluginGeneratedSerialDescriptor("com.ixteno.screenscraper.model.GameDate", instance, 2);
    businessFieldCache.addElement("region", false);
    businessFieldCache.addElement("text", false);
    descriptor = businessFieldCache;
  }

  @Override
  public final Object deserialize(final Visitable decoder) {
    final EnumDescriptor desc = descriptor;
    CompositeDecoder composite = decoder.bindTo(desc);
    boolean running = true;
    // Bit 1 marks that region was read and bit 2 that text was read; if only text arrives, mask is
    // 2 and GameDate is constructed with a null region.
    int mask = 0;
    String region = null;
    String text = null;
    loop:
    while (running) {
      final int index = composite.decodeElementIndex(desc);
      switch (index) {
        case -1: {
          running = false;
          break loop;
        }
        case 0: {
          region = composite.decodeStringElement(desc, 0);
          mask |= 1;
          break;
        }
        case 1: {
          text = composite.decodeStringElement(desc, 1);
          mask |= 2;
          break;
        }
        default: {
          // An index other than -1, 0 or 1 goes to throwUnknownField; the null return is reached
          // only if that call returns.
          ExceptionThrowers.throwUnknownField(index);
          return null;
        }
      }
    }
    composite.endStructure(desc);
    return new GameDate(mask, region, text);
  }

  @Override
  public final void serialize(
      final Encoder encoder,
      final Object value) {
    final GameDate gameDate = (GameDate) value;
    final EnumDescriptor desc = descriptor;
    final CompositeEncoder composite = encoder.beginStructure(desc);
    composite.encodeStringElement(desc, 0, gameDate.region);
    composite.encodeStringElement(desc, 1, gameDate.text);
    composite.endStructure(desc);
  }

  @Override
  public final ValueSerializer[] childSerializers() {
    final DispatcherProvider2 provider = DispatcherProvider2.INSTANCE;
    // One serializer per element in descriptor order, and both slots share the same
    // DispatcherProvider2 instance.
    final ValueSerializer[] serializers = new ValueSerializer[]{provider, provider};
    return serializers;
  }

  @Override
  public final EnumDescriptor getDescriptor() {
    return descriptor;
  }
}
