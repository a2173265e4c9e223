/*
 * One-method contract: given a chain, produce the Response for it.
 */
package unnamed;

public interface Interceptor {
    Response intercept(InterceptorChain chain);
}
