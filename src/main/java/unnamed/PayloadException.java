/*
 * Checked IOException subtype that carries only a message string, with no cause.
 */
package unnamed;

import java.io.IOException;

public class PayloadException extends IOException {
    public PayloadException(String str) {
        super(str);
    }
}
