/*
 * DataException subtype that passes only its message to the parent.
 */
package unnamed;

public final class ConfigException extends DataException
{
    public ConfigException(String msg0) {
        super(msg0);
    }
}
