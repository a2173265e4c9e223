/*
 * Supplies fetch defaults: a null timeout, a null retry policy, and the shared default loader
 * configuration.
 */
package unnamed;

public abstract class BaseFetchConfig {
  public Long getTimeout() {
    return null;
  }

  public RetryPolicy getRetryPolicy() {
    return null;
  }

  public LoaderConfig getLoader() {
    LoaderConfig.Companion.getClass();
    return LoaderConfigs.DEFAULT;
  }
}
