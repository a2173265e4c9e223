/*
 * Bundles runtime settings set up once per instance: two executors from IconFactoryDefault, one
 * made with flag false and one with true, the shared default dispatcher, pool and queue sizes, a
 * batch size and several helper objects. The numeric and boolean fields always get the same
 * constants.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class AppConfig {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final int queueCapacity;
    public final int batchSize;
    public final boolean enabled;
    public final HorizontalArrangement settings;
    public final ExecutorService ioExecutor;
    public final kz1 dispatcher;
    public final ExecutorService backgroundExecutor;
    public final RetryPolicy retryPolicy;
    public final Any clock;
    public final DebugFlag timeSource;
    public final TypedHolder2 idGenerator;

    public AppConfig(SubtitleFormatHandler subtitleFormatHandler) {
        this.ioExecutor = IconFactoryDefault.newExecutor(false);
        this.dispatcher = DispatcherProvider.defaultDispatcher;
        this.backgroundExecutor = IconFactoryDefault.newExecutor(true);
        this.corePoolSize = 4;
        // Integer.MAX_VALUE puts no practical upper limit on the pool, unlike the core size of 4.
        this.maxPoolSize = Integer.MAX_VALUE;
        this.queueCapacity = 20;
        this.retryPolicy = new RetryPolicy(17);
        this.clock = Any.INSTANCE;
        this.timeSource = DebugFlag.DEFAULT;
        this.idGenerator = new TypedHolder2(28);
        this.batchSize = 8;
        this.enabled = true;
        this.settings = new HorizontalArrangement((byte) 0, 23);
    }
}
