/*
 * Bridges callback-style results into a continuation: HTTP callbacks and event completions each
 * resume it with either a value or a FailureResult. Kind 0 unwraps a successful body and turns
 * error statuses and null bodies into failures; other kinds pass the whole response through. For
 * events, an error takes precedence, and cancellation completes with null.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.reflect.KClass;

import org.retroachivements.api.RetroInterface;

public final class ResponseCallback2 implements ResponseCallback, EventReceiver {
	public final ResultContinuation2 continuation;
	/**
	 * 0 unwraps a typed body; any other value passes the raw response through.
	 */
	public final int kind;

	public ResponseCallback2(ResultContinuation2 continuation, int kind) {
		this.kind = kind;
		this.continuation = continuation;
	}

	@Override
	public void onEvent(Event event) {
		// An error wins over both the result and the cancelled flag.
		Exception error = event.getError();

		if(error == null) {

			// Cancellation without error completes the continuation with null instead of resuming
			// it with a result.
			if(event.cancelled) {
				continuation.complete(null);
			} else {
				continuation.resumeWith(event.getResult());
			}
		} else {
			FailureResult result = new FailureResult(error);
			continuation.resumeWith(result);
		}
	}

	@Override
	public void onFailure(HttpCall call, Throwable error) {
		// Every kind reports a transport failure the same way, wrapped in FailureResult.
		switch (kind) {
			case 0: {
				FailureResult result = new FailureResult(error);
				continuation.resumeWith(result);
				return;
			}
			default: {
				FailureResult result = new FailureResult(error);
				continuation.resumeWith(result);
				return;
			}
		}
	}

	@Override
	public void onResponse(HttpCall call, NetworkResult response) {
		switch (kind) {
			case 0: {
				// Only a successful status reaches the body; any other status becomes an
				// HttpErrorException failure carrying the response.
				if (response.httpResponse.isSuccessful) {
					Object body = response.body;
					// A null body on success is a failure; the request's method tag supplies the
					// method name for the message.
					if (body == null) {
						HttpRequest request = call.request();
						KClass tagClass = Reflection.factory.getOrCreateKotlinClass(RetroMethodHolder.class);
						// The tag is looked up by its class and cast; getClass() below throws if
						// the request carries no such tag.
						Object tag = Collections2.getJavaClass(tagClass).cast(request.tags.getTag(tagClass));
						((RetroMethodHolder) tag).getClass();
						Method method = ((RetroMethodHolder) tag).method;

						NullResponseException exception = new NullResponseException(
								"Response from " + RetroInterface.class.getName() + "." + method.getName() +
										" was null but response body type was declared as non-null");

						FailureResult result = new FailureResult(exception);
						continuation.resumeWith(result);
					} else {
						continuation.resumeWith(body);
					}
				} else {
					HttpErrorException httpError = new HttpErrorException(response);
					FailureResult result = new FailureResult(httpError);
					continuation.resumeWith(result);
				}
				return;
			}
			default: {
				// Raw mode: the whole response, success or not, is the result.
				continuation.resumeWith(response);
				return;
			}
		}
	}
}
