/*
 * Encodes a FileData into a ul5 context through a shared singleton, writing its name under the
 * "filename" key and then its bytes under the "contents" key.
 */
package unnamed;

import java.io.IOException;

public final class FileDataEncoder implements Encoder2 {
    public static final FileDataEncoder INSTANCE;
    public static final yq2 FILENAME_KEY;
    public static final yq2 CONTENTS_KEY;

    static {
        FILENAME_KEY = yq2.a("filename");
        CONTENTS_KEY = yq2.a("contents");
        INSTANCE = new FileDataEncoder();
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Both arguments are cast without checks, so other types fail with ClassCastException.
        FileData data = (FileData) o;
        ul5 ctx = (ul5) o1;
        String name = ((FileData) data).name;
        ctx.g(FileDataEncoder.FILENAME_KEY, name);
        byte[] bytes = ((FileData) data).bytes;
        ctx.g(FileDataEncoder.CONTENTS_KEY, bytes);
    }
}
