/*
 * Interface whose single added method handles a SerializedBase value.
 */
package unnamed;

public interface ActionHandler extends ti2, qa1 {

  public abstract void handle(SerializedBase value);
}
