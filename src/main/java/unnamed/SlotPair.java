/*
 * Immutable pair of a one-argument and a no-argument function; a null argument throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SlotPair
{
  public final Function1 first;
  public final Function0 second;
  
  public SlotPair(Function1 first, Function0 second)
  {
    first.getClass(); second.getClass();this.first = first;this.second = second;
  }
}
