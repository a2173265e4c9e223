package unnamed;

public abstract class BytesBody extends BodyContent {
  /** Returns the content as bytes. */
  public abstract byte[] bytes();
}
