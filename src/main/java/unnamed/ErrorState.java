package unnamed;

public final class ErrorState extends Tagged {
    public final Throwable error;

    public ErrorState(Throwable th) {
        th.getClass();
        super(Integer.MAX_VALUE);
        this.error = th;
    }
}
