/*
 * Pairs a successful HTTP response with its body. success refuses responses that are not
 * successful, and the error body it stores is null. fromNetworkResponse makes a NetworkResponse
 * the body of a synthetic 200 OK HTTP/1.1 response with no headers and a request built on a local
 * base URL.
 */
package unnamed;

import com.haroldadmin.cnradapter.NetworkResponse;

import java.util.ArrayList;

public final class NetworkResult<T> {
    public final ErrorBody errorBody;
    public final Object body;
    public final Response httpResponse;

    public NetworkResult(Response response, Object obj, EmptyErrorBody emptyErrorBody) {
        this.httpResponse = response;
        this.body = obj;
        this.errorBody = emptyErrorBody;
    }

    public static NetworkResult fromNetworkResponse(NetworkResponse networkResponse) {
        EmptyErrorBody emptyErrorBody = ErrorBody.EMPTY;
        // The header list stays empty, so the synthetic response carries no headers.
        ArrayList arrayList = new ArrayList<>(20);
        DiagnosticSession diagnostic = new DiagnosticSession(9);
        diagnostic.setBaseUrl("http://localhost/");
        HttpRequest request = new HttpRequest(diagnostic);
        Headers headers = new Headers((String[]) arrayList.toArray(new String[0]));
        return success(networkResponse,
                new Response(request, Protocol.HTTP_1_1, "OK", 200, null, headers, emptyErrorBody, null, null, null, null, 0L, 0L, null, EmptyMaps.EMPTY));
    }

    public static NetworkResult success(Object obj, Response response) {
        // A non-successful response is passed to ErrorThrower.fail, and the method yields null if
        // that call returns.
        if (response.successful) {
            return new NetworkResult<>(response, obj, null);
        }
        ErrorThrower.fail("rawResponse must be successful response");
        return null;
    }

    public final String toString() {
        return this.httpResponse.toString();
    }
}
