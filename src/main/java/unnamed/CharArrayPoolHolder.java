package unnamed;

public abstract class CharArrayPoolHolder {

    public static final CharArrayPool pool;

    static {
        // The system property turns char array pooling off
        String property = System.getProperty("ktor.internal.cio.disable.chararray.pooling");
        pool = (property != null ? Boolean.parseBoolean(property) : false) ? new UnpooledCharArrays() : new PooledCharArrays(4096, 1);
    }
}
