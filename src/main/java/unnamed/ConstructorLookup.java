/*
 * Binds ConstructorReflection to a given class; NoSuchMethodException from the superclass passes
 * straight up.
 */
package unnamed;

public final class ConstructorLookup
  extends ConstructorReflection
{
  public ConstructorLookup(Class<?> paramClass)
    throws NoSuchMethodException
  {
    super(paramClass);
  }
}
