/*
 * Declares a codec adapter built around android MediaCodec types, with buffer access, output
 * format, flush, release, output surface, parameter and callback-with-Handler operations. Two
 * methods have defaults, so an implementation must supply only the rest.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface f15 {
    default boolean g(p52 target) {
        // The default answers false for every target.
        return false;
    }

    default void r(lg task) {
        // The default runs the task at once on the calling thread before returning.
        task.run();
    }

    void b(long time, int index, int offset, int size);

    void c(int index, rm1 info, long time, int flags);

    void flush();

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    MediaFormat getOutputFormat();

    void h(int index);

    void k(int index);

    void l(int index, long time);

    int m(MediaCodec.BufferInfo info);

    void o(ArrayList list);

    void q();

    void release();

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    int v();

    void w(ArrayList list);

    void x(x15 callback, Handler handler);
}
