/*
 * Stateless singleton encoder that writes a process's name, pid, importance and default-process
 * flag under four named fields.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements Encoder2 {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.of("processName");
    public static final FieldDescriptor PID_KEY = FieldDescriptor.of("pid");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor DEFAULT_PROCESS_KEY = FieldDescriptor.of("defaultProcess");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must be a ProcessDetailsImpl and context an ObjectEncoderContext; the casts throw
        // ClassCastException otherwise.
        ProcessDetails details = (ProcessDetails) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.addValue(PROCESS_NAME_KEY, ((ProcessDetailsImpl) details).processName);
        objectEncoderContext.addInt(PID_KEY, ((ProcessDetailsImpl) details).pid);
        objectEncoderContext.addInt(IMPORTANCE_KEY, ((ProcessDetailsImpl) details).importance);
        objectEncoderContext.addBoolean(DEFAULT_PROCESS_KEY, ((ProcessDetailsImpl) details).defaultProcess);
    }
}
