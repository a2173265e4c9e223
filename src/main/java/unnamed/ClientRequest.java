/*
 * Request view exposing its call, attributes, content, method and URL; its coroutine context is
 * taken from the call it belongs to.
 */
package unnamed;

public interface ClientRequest extends MessageWithHeaders, AsyncScope {
    ClientCall getCall();

    @Override
    default AsyncContext getCoroutineContext() {
        return getCall().getCoroutineContext();
    }

    AttributeMap getAttributes();

    BaseFetchConfig getContent();

    RequestMethod getMethod();

    ServerEndpoint getUrl();
}
