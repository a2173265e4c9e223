/*
 * Passes function-reference details to FunctionReferenceBase; the five-argument form reorders them
 * and supplies CallableRef.NO_RECEIVER as receiver.
 */
package unnamed;

public class FunctionReferenceWrapper extends FunctionReferenceBase {
    public FunctionReferenceWrapper(int i, Class cls, String str, String str2, int i2) {
        super(i, i2, cls, CallableRef.NO_RECEIVER, str, str2);
    }

    public FunctionReferenceWrapper(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, i2, cls, obj, str, str2);
    }
}
