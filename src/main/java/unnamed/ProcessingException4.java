package unnamed;

/**
 * Abstract base; subclasses choose message-only, cause-only or combined constructors.
 */
public abstract class ProcessingException4 extends Exception {

    public ProcessingException4(String message) {
        super(message);
    }
    
    public ProcessingException4(String message, Throwable cause) {
        super(message, cause);
    }
    
    public ProcessingException4(Throwable cause) {
        super(cause);
    }
}
