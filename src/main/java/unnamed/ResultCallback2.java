/*
 * Callback with a single method that delivers a result together with a callback used to resume.
 */
package unnamed;

public interface ResultCallback2 {
    void deliver(Object result, ResumeCallback callback);
}
