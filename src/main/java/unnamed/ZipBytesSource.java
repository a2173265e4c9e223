/*
 * Builds a source from a request, a response and its body bytes. It sets the inherited entries and
 * body fields, checks the response's content length against the byte count, and then sets
 * initialized.
 */
package unnamed;

public final class ZipBytesSource extends BaseSource {
    public final boolean initialized;

    public ZipBytesSource(AppInfoProvider appInfoProvider, HttpRequestData httpRequestData, HttpResponseImpl httpResponseImpl, byte[] bArr) {
        super(appInfoProvider);
        this.entries = new ZipEntryList(this, httpRequestData);
        this.body = new HttpResponseImpl(this, bArr, httpResponseImpl);
        int iContentLengthOf = MathUtils.contentLengthOf(httpResponseImpl);
        // If this validation throws, construction fails before initialized is set.
        ComposableFactory.validateLength(iContentLengthOf, bArr.length, httpRequestData.getMethod());
        this.initialized = true;
    }

    @Override
    public final boolean isInitialized() {
        return this.initialized;
    }
}
