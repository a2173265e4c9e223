/*
 * Shared provider whose constructor wraps one new ObjectFactory in a SingleCheckProvider; get
 * returns that provider's instance field cast to ObjectFactory.
 */
package unnamed;

public final class InstanceProvider implements Provider {
    public static final InstanceProvider INSTANCE = new InstanceProvider();
    public final SingleCheckProvider provider;

    public InstanceProvider() {
        ObjectFactory objectFactory = new ObjectFactory();
        provider = new SingleCheckProvider(objectFactory);
    }

    @Override
    public final Object get() {
        return (ObjectFactory) this.provider.instance;
    }
}
