package unnamed;

public final class SlotPair
{
  public final UnaryCallback first;
  public final NoArgAction second;
  
  public SlotPair(UnaryCallback first, NoArgAction second)
  {
    // Both callbacks are required; null throws NullPointerException before any field is set.
    first.getClass(); second.getClass();this.first = first;this.second = second;
  }
}
