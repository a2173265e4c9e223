/*
 * Decodes characters from a BufferedInput whose charset is settled on the first read call: the
 * source is matched against ByteOrderMarks.OPTIONS, the matched index picks a Unicode charset from
 * CharsetCache, and with no match the charset given to the constructor is kept. The
 * InputStreamReader built then serves every later read. After close, read checks the closed flag
 * first and fails with an IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.TimeZone;

/**
 * A reader that consumes a leading byte order mark (if any) to pick the charset of its
 * underlying [InputStreamReader], which it creates on the first read.
 */
public final class BomAwareCharsetReader extends Reader {
    /**
     * Fallback charset, used only when select matches no byte order mark.
     */
    public final Charset charset;
    public boolean closed;
    /**
     * Null before the first read; close relies on this to choose what to close.
     */
    public InputStreamReader streamReader;
    public final BufferedInput source;

    public BomAwareCharsetReader(BufferedInput bufferedSource, Charset charset) {
        super();
        // The getClass calls throw NullPointerException for a null source or charset before any
        // field is assigned.
        bufferedSource.getClass();
        charset.getClass();
        this.source = bufferedSource;
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException {
        this.closed = true;
        InputStreamReader inputStreamReader = this.streamReader;
        // Closing the InputStreamReader also closes its stream; before any read there is no
        // reader, so the source is closed directly.
        if (inputStreamReader != null) {
            inputStreamReader.close();
        } else {
            this.source.close();
        }
    }

    @Override
    public final int read(char[] cArr, int i, int i2) throws IOException {
        cArr.getClass();
        if (!this.closed) {
            InputStreamReader inputStreamReader = this.streamReader;
            if (inputStreamReader == null) {
                InputStream stream = this.source.inputStream();
                BufferedInput bufferedSource = this.source;
                Charset charset = this.charset;
                TimeZone timeZone = TimeZones.DEFAULT;
                bufferedSource.getClass();
                charset.getClass();
                // Index -1 means no option matched and the constructor's charset stays; indices 0
                // to 4 map to the branches below in option order, and any other index raises
                // AssertionError.
                int bomIndex = bufferedSource.select(ByteOrderMarks.OPTIONS);
                if (bomIndex != -1) {
                    if (bomIndex == 0) {
                        charset = CharsetCache.utf8;
                    } else if (bomIndex == 1) {
                        charset = CharsetCache.utf16Be;
                    } else if (bomIndex == 2) {
                        Charset fallback = CharsetCache.utf8;
                        Charset utf32 = CharsetCache.utf32Le;
                        // The UTF-32 charsets are looked up by name only on first need, then
                        // stored in CharsetCache so later readers reuse them.
                        if (utf32 == null) {
                            utf32 = Charset.forName("UTF-32LE");
                            CharsetCache.utf32Le = utf32;
                        }
                        charset = utf32;
                    } else if (bomIndex == 3) {
                        charset = CharsetCache.utf16Le;
                    } else {
                        if (bomIndex != 4) {
                            throw new AssertionError();
                        }
                        Charset fallback = CharsetCache.utf8;
                        Charset utf32 = CharsetCache.utf32Be;
                        if (utf32 == null) {
                            utf32 = Charset.forName("UTF-32BE");
                            CharsetCache.utf32Be = utf32;
                        }
                        charset = utf32;
                    }
                }
                inputStreamReader = new InputStreamReader(stream, charset);
                this.streamReader = inputStreamReader;
            }
            return inputStreamReader.read(cArr, i, i2);
        }
        ExceptionThrowers.throwIOException("Stream closed");
        return 0;
    }
}
