/*
 * Base type keeping an ItemHost and passing the host's parent to KoinLogger.
 */
package unnamed;

public abstract class HostedItem extends KoinLogger {
    public final ItemHost host;

    public HostedItem(ItemHost host) {
        super(host.parent);
        this.host = host;
    }
}
