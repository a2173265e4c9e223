/*
 * Serves as a shared function reference to the FailureWrapper constructor that takes a Throwable.
 * invoke casts its single argument to Throwable and returns a new wrapper around it.
 */
package unnamed;

public final class ExceptionConstructorRef extends FunctionReferenceWrapper implements UnaryCallback {
    public static final ExceptionConstructorRef instance;

    static {
        // Records arity 1 and the constructor's JVM descriptor in the base wrapper.
        ExceptionConstructorRef ref = new ExceptionConstructorRef(1, FailureWrapper.class, "<init>", "<init>(Ljava/lang/Throwable;)V", 0);
        instance = ref;
    }

    @Override
    public final Object invoke(Object object) {
        Throwable t = (Throwable) object;
        return new FailureWrapper(t);
    }

    public ExceptionConstructorRef(int n, Class callerClass, String methodName, String methodDescription, int contextParams) {
        super(n, callerClass, methodName, methodDescription, contextParams);
    }
}
