package unnamed;

public final class SecretKeyParameters extends TypedHolder {
  /* Copy of the raw key bytes */
  public final byte[] keyBytes;
  public SecretKeyParameters(KeyParamsSource params, byte[] keyBytes) {
    super(params, true);
    // The key is stored as a copy, so later changes to the caller's array do not reach this
    // object.
    this.keyBytes = CoreUtils.copyBytes(keyBytes);
  }
}
