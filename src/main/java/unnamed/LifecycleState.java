/*
 * Declaration order gives ordinals from 0 for DESTROYED up to 4 for RESUMED.
 */
package unnamed;

/**
 * 生命周期的各个阶段。
 */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
