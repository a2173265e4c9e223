/*
 * Throws exceptions with built messages, and also supplies a single default factory.
 */
package unnamed;

import java.io.IOException;

public final class Preconditions implements FactoryProvider {
    public static void failNegativeSize(int bufferSize, int currentSize) {
        // bufferSize only sets the builder's capacity, so the text shows currentSize alone:
        // currentSize -3 gives "serialized size must be non-negative, was -3".
        final String reason = new StringBuilder(bufferSize).append("serialized size must be non-negative, was ").append(currentSize).toString();
        throw new IllegalStateException(reason);
    }

    public static void failIndexOutOfBounds(int index, StringBuilder message) {
        // The caller's builder is changed before the throw.
        message.append(index);
        final String finalMsg = message.toString();
        throw new IndexOutOfBoundsException(finalMsg);
    }

    public static void failIo(Object detail, String prefix) {
        try {
            // The message is prefix followed by detail's string form.
            throw new IOException(new StringBuilder(prefix).append(detail).toString());
        } catch (Throwable throwable) {
            // rethrow lets the checked IOException escape unchanged even though failIo declares no
            // checked exception.
            throw rethrow(throwable);
        }
    }

    public static void fail(String message) {
        throw new RuntimeException(message);
    }

    public static void failChecked(String message) throws CheckedFailure {
        throw new CheckedFailure(message);
    }

    public static void failUnchecked(String message) throws UncheckedFailure {
        throw new UncheckedFailure(message);
    }

    @Override // unnamed.FactoryProvider
    public Factory[] getFactories() {
        // Each call builds a new one-element array.
        return new Factory[]{new DefaultFactory()};
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged and nothing is
        // ever returned.
        throw (T) thrown;
    }
}
