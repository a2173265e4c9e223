/*
 * A BaseRequest that also keeps a caller-chosen tag string, fixed at construction.
 */
package unnamed;

public final class TaggedRequest extends BaseRequest {
    public TaggedRequest(String tag, b83 onLoad, ErrorCallback onError) {
        super(onLoad, onError);
        this.tag = tag;
    }

    public final String tag;
}
