/*
 * Abstract subtype of BaseFetchConfig that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseContent extends BaseFetchConfig {
}
