/*
 * Checked exception that carries a message and no cause.
 */
package unnamed;

public final class ConfigurationException extends Exception
{

    public ConfigurationException(String message)
    {
        super(message);
    }
}
