package unnamed;

/** Holds a copy of a byte payload. */
public final class BytesPayloadFrame extends TypedHolder {
  public final byte[] payload;

  public BytesPayloadFrame(ValueScope type, byte[] payload) {
    super(type, false);
    // Stores its own copy, so later changes to the caller's array do not reach this frame.
    this.payload = CoreUtils.copyBytes(payload);
  }
}
