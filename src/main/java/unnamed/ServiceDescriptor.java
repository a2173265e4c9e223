/*
 * Pairs a static configuration with a name. Loading the class also builds a lazy supplier for the
 * default horizontal arrangement and reads a shared constant.
 */
package unnamed;

public class ServiceDescriptor {
    public final StaticConfig service;
    public final String name;

    static {
        // These steps run once, when the class is first initialized, before any instance exists.
        HorizontalArrangement arrangement = HorizontalArrangement.DEFAULT;
        Lazies.create(new ArrangementSupplier(arrangement));
        int value = ConstantHolder.value;
    }

    public ServiceDescriptor(StaticConfig staticConfig, String str) {
        this.service = staticConfig;
        this.name = str;
    }
}
