/*
 * Adds nothing to ValuesBuilder; its constructor hands the log sink to the superclass.
 */
package unnamed;

public final class RenderEffectSource extends ValuesBuilder {
    public RenderEffectSource(LogSink logSink) {
        super(logSink);
    }
}
