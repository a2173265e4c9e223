/*
 * Interface that adds no members of its own to Converter.
 */
package unnamed;

public interface Listener extends Converter
{
}
