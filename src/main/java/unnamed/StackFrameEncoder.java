/*
 * Writes one stack frame into an ObjectEncoderContext as five keyed fields: pc, symbol, file,
 * offset and importance, in that order. Each key is created once as a static FieldDescriptor.
 */
package unnamed;

import java.io.IOException;

public final class StackFrameEncoder implements Encoder2 {
    public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();
    public static final FieldDescriptor pcKey = FieldDescriptor.a("pc");
    public static final FieldDescriptor symbolKey = FieldDescriptor.a("symbol");
    public static final FieldDescriptor fileKey = FieldDescriptor.a("file");
    public static final FieldDescriptor offsetKey = FieldDescriptor.a("offset");
    public static final FieldDescriptor importanceKey = FieldDescriptor.a("importance");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        StackFrame stackFrame = (StackFrame) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // This cast throws ClassCastException for any StackFrame that is not a StackFrameImpl.
        StackFrameImpl stackFrameImpl = (StackFrameImpl) stackFrame;
        // pc and offset go through f, symbol and file through g, and importance through d. Each
        // call pairs one key with one field value.
        objectEncoderContext.f(pcKey, stackFrameImpl.pc);
        objectEncoderContext.g(symbolKey, stackFrameImpl.symbol);
        objectEncoderContext.g(fileKey, stackFrameImpl.file);
        objectEncoderContext.f(offsetKey, stackFrameImpl.offset);
        objectEncoderContext.d(importanceKey, stackFrameImpl.importance);
    }
}
