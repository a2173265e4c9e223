/*
 * A path command with type code 3 that carries a single y value. Equality and hashing depend only
 * on y.
 */
package unnamed;

public final class VerticalToSegment
  extends PathCommand
{
  public final float y;
  
  public VerticalToSegment(float paramFloat)
  {
    super(3);
    this.y = paramFloat;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof VerticalToSegment)) {
      return false;
    }
    paramObject = (VerticalToSegment)paramObject;
    // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==, which keeps
    // equals consistent with Float.hashCode.
    return Float.compare(this.y, ((VerticalToSegment)paramObject).y) == 0;
  }
  
  @Override
  public final int hashCode()
  {
    return Float.hashCode(this.y);
  }
  
  @Override
  public final String toString()
  {
    // Gives text such as VerticalTo(y=2.5).
    return HashMixer.appendFloat(new StringBuilder("VerticalTo(y="), this.y, ')');
  }
}
