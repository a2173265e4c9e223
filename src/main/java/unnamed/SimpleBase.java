/*
 * ObjectBase subclass that adds no members of its own.
 */
package unnamed;

public class SimpleBase extends ObjectBase {
}
