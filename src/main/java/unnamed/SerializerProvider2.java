package unnamed;

/**
 * Always returns the single shared serializer instance.
 */
public final class SerializerProvider2
{
  public final ModelSerializer serializer()
  {
    return SerializerHolder.INSTANCE;
  }
}
