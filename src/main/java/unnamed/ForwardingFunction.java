/*
 * Instance factory whose get simply returns the result of create for the given pending queue,
 * using the bean definition held by the base class.
 */
package unnamed;

public final class ForwardingFunction extends InstanceFactoryBase {
    @Override
    public final Object get(PendingQueue pendingQueue) {
        return create(pendingQueue);
    }

    public ForwardingFunction(BeanDefinition beanDefinition) {
        super(beanDefinition);
    }

    /**
     * The int argument is not stored; both constructors behave alike.
     */
    public ForwardingFunction(BeanDefinition beanDefinition, int i) {
        super(beanDefinition);
    }
}
