/*
 * Writes a crash-info model into an object encoder context as three named fields: arch,
 * libraryName and buildId. The shared INSTANCE and the static field descriptors are reused on
 * every call.
 */
package unnamed;

import java.io.IOException;

public final class CrashInfoEncoder implements Encoder2 {
    public static final CrashInfoEncoder INSTANCE = new CrashInfoEncoder();
    public static final FieldDescriptor ARCH_KEY = FieldDescriptor.of("arch");
    public static final FieldDescriptor LIBRARY_NAME_KEY = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor BUILD_ID_KEY = FieldDescriptor.of("buildId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a CrashInfoModelImpl and the second an ObjectEncoderContext,
        // or these casts throw ClassCastException.
        CrashInfoModelImpl crashInfoModelImpl = (CrashInfoModelImpl) ((CrashInfoModel) obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(ARCH_KEY, crashInfoModelImpl.arch);
        objectEncoderContext.add(LIBRARY_NAME_KEY, crashInfoModelImpl.libraryName);
        objectEncoderContext.add(BUILD_ID_KEY, crashInfoModelImpl.buildId);
    }
}
