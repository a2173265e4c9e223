/*
 * Captures every argument of a card composable and replays the call when invoked with a composer.
 * invoke casts its first argument to UiComposer, derives change flags from the stored flags, and
 * passes the stored fields in constructor order to CertificateUtils.card, with the composer and
 * those flags last. Each invocation returns UnitValue.INSTANCE.
 */
package unnamed;

public final class CardWrapper implements BinaryInvokable {

  public final ActionChain modifier;

  public final BorderSpec border;

  public final float elevation;

  public final boolean enabled;

  public final SurfaceShape shape;

  public final long backgroundColor;

  public final long contentColor;

  public final long borderColor;

  public final ComposableLambda2 footer;

  public final BinaryInvokable headerContent;

  public final BinaryInvokable bodyContent;

  public final NoArgAction onClick;

  public final CardStyle style;

  /**
   * Change flags supplied at capture time; invoke always ORs in the low bit before passing them
   * on.
   */
  public final int flags;

  public CardWrapper(
      NoArgAction onClick,
      ActionChain modifier,
      BorderSpec border,
      float elevation,
      boolean enabled,
      SurfaceShape shape,
      long backgroundColor,
      long contentColor,
      long borderColor,
      BinaryInvokable headerContent,
      BinaryInvokable bodyContent,
      CardStyle style,
      ComposableLambda2 footer,
      int flags) {

    this.onClick = onClick;
    this.modifier = modifier;
    this.border = border;
    this.elevation = elevation;
    this.enabled = enabled;
    this.shape = shape;
    this.backgroundColor = backgroundColor;
    this.contentColor = contentColor;
    this.borderColor = borderColor;
    this.headerContent = headerContent;
    this.bodyContent = bodyContent;
    this.style = style;
    this.footer = footer;
    this.flags = flags;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {

    UiComposer composer = (UiComposer) obj;
    ((Integer) obj2).intValue();

    // The low bit is forced on before ChangedFlags.update, so stored flags 0x30 reach update as
    // 0x31.
    int changedFlags = ChangedFlags.update(this.flags | 1);

    // The argument order here must match the card signature, with the composer and the flags
    // always last.
    CertificateUtils.card(
        this.onClick,
        this.modifier,
        this.border,
        this.elevation,
        this.enabled,
        this.shape,
        this.backgroundColor,
        this.contentColor,
        this.borderColor,
        this.headerContent,
        this.bodyContent,
        this.style,
        this.footer,
        composer,
        changedFlags);

    return UnitValue.INSTANCE;
  }
}
