/*
 * Encodes a FilesPayload into an EncoderContext as two fields, the files list under FILES_KEY and
 * then orgId under ORG_ID_KEY. A single shared INSTANCE is used.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class UploadBodyEncoder implements Encoder2 {
    public static final UploadBodyEncoder INSTANCE = new UploadBodyEncoder();
    public static final FieldKey FILES_KEY = FieldKey.of("files");
    public static final FieldKey ORG_ID_KEY = FieldKey.of("orgId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        FilesPayload filesPayload = (FilesPayload) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        // The payload is cast to FilesPayloadData, so any other FilesPayload implementation throws
        // ClassCastException.
        List files = ((FilesPayloadData) filesPayload).files;
        encoderContext.add(UploadBodyEncoder.FILES_KEY, files);
        String orgId = ((FilesPayloadData) filesPayload).orgId;
        encoderContext.add(ORG_ID_KEY, orgId);
    }
}
