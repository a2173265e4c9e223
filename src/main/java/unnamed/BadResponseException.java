/*
 * Exception for a rejected HTTP response. It keeps the response and builds the message Bad
 * response: <response>. Text: "<message>". Both arguments must be non-null.
 */
package unnamed;

import java.util.Objects;

public class BadResponseException extends IllegalStateException {
  public final transient HttpResponseImpl response;

  public BadResponseException(HttpResponseImpl response, String message) {
    super(SharedHelpers.appendCharAndGet(new StringBuilder("Bad response: ")
            .append(Objects.requireNonNull(response)).append(". Text: \""),
        Objects.requireNonNull(message), '"'));

    this.response = response;
  }
}
