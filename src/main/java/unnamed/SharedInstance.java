/*
 * Provides one shared uz4 subclass instance through the static INSTANCE field.
 */
package unnamed;

public final class SharedInstance extends uz4 {

  public static final SharedInstance INSTANCE = new SharedInstance();

}
