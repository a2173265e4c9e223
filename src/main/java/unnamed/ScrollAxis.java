package unnamed;

/**
 * Inclui o eixo de rolagem;
 */
public enum ScrollAxis {
  /**
   * Axes a scroll can move along; Both means scrolling in two directions.
   */
  Vertical,
  Horizontal,
  Both
}
