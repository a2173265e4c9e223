/*
 * Writes an object by passing it, together with the class fixed at construction, to the writer
 * context's encoder.
 */
package unnamed;

public final class ClassValueWriter extends BaseWriter {
    public final Class targetClass;

    public ClassValueWriter(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public final void write(WriterContext writer, Object obj) {
        Class clz = this.targetClass;
        writer.encoder.encode(clz, obj);
    }
}
