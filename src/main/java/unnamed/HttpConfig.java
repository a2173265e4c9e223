/*
 * Bundles several unrelated callbacks in one class, where kind picks the behavior of two of them.
 * log stays silent for kind 17, and checkActivityExists consults the package manager only for kind
 * 3. The class also reads, from a SQLite database, the transport contexts that have events, and
 * returns a single default stream extractor. Its static helpers join a message prefix with their
 * arguments and throw the matching exception.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.frontend.domain.PlayerActivityCheck;
import com.k2.consolelauncher.romm.api.RommLog;
import com.k2.consolelauncher.romm.di.RommModuleKt;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class HttpConfig implements PlayerActivityCheck, ExtractorFactory,
        Listener3, DoubleTransform, RommLog, Transformer, EventConsumer {
    /**
     * Fixed at construction; only log and checkActivityExists read it.
     */
    public final int kind;

    public HttpConfig(int i) {
        this.kind = i;
    }

    // Helpers that build a message from their arguments and throw.
    public static void throwIllegalState(Object value, String message) {
        // The prefix comes first, then the value; for example, throwIllegalState(5, "bad size ")
        // throws "bad size 5".
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    private final void ignore(String message) {}

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The code is appended in decimal; for example, (404, "status ") gives "status 404".
     */
    public static void throwIllegalStateWithCode(int code, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(code).toString());
    }

    public static void throwIllegalArgument4(Object first, Object second, Object third, Object fourth, String message) {
        String text = new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgument(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentWithChar(String message, int character, Object value) {
        // The int is appended as a char after the value; for example, ("x=", 41, 7) gives "x=7)".
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append((char) character).toString());
    }

    public static void throwIllegalState2(String message, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIllegalArgument3(String message, Object first, Object second, Object third) {
        String text = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgument3WithChar(String message, Object first, Object second, Object third, int character) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third)
                .append((char) character).toString());
    }

    /**
     * Keeps the cause, so the original stack trace stays attached to the thrown exception.
     */
    public static void throwRuntimeFor(String message, Object value, Throwable cause) {
        String text = new StringBuilder(message).append(value).toString();
        throw new RuntimeException(text, cause);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalStateAppending(StringBuilder builder, Object value) {
        // Changes the caller's builder: it appends ", " and the value before throwing, so the
        // builder is left modified.
        builder.append((Object) ", ");
        builder.append(value);
        String text = builder.toString();
        throw new IllegalStateException(text);
    }

    public static void throwBareIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateFor(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    public static void throwCheckedState(String message) throws CheckedStateException {
        // Unlike the other helpers, this one throws a checked exception, which callers must
        // declare or catch.
        throw new CheckedStateException(message);
    }

    public static void throwValidationError(String message, Object first, Object second) {
        throw new ValidationError(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwReflectionError(String message, Object first, Object second, Object third) {
        // Ends the message with ')' after the three values.
        throw new KotlinReflectionInternalError(new StringBuilder(message).append(first).append(second).append(third)
                .append(')').toString());
    }

    public static void throwIllegalStateQuoted(Object value, String message) {
        // Ends the message with a single quote; for example, ("x", "bad key '") gives "bad key
        // 'x'".
        throw new IllegalStateException(new StringBuilder(message).append(value).append('\'').toString());
    }

    public static void throwIllegalArgument2(String message, Object first, Object second) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * Casts to Envelope, so any other type raises ClassCastException, and a null payload raises
     * NullPointerException.
     */
    @Override
    public final void accept(Object value) {
        ((Envelope) value).payload.getClass();
    }

    @Override
    public final void log(String message) {
        switch (this.kind) {
            case 17:
                break;
            default:
                DiModule module = RommModuleKt.rommModule;
                LogSink sink = ClLog.sink;
                // Every kind except 17 logs under LogCategory.Online with the tag "Romm" and no
                // throwable.
                ClLog.log(LogCategory.Online, "Romm", message, null);
                break;
        }
    }

    /**
     * An identity transform: returns its input unchanged.
     */
    @Override
    public final double passThrough(double d) {
        return d;
    }

    @Override
    public final boolean checkActivityExists(PackageManager packageManager, ComponentName componentName) {
        switch (this.kind) {
            // Any exception from getActivityInfo, such as one for a missing component, gives
            // false. Kinds other than 3 return true without checking.
            case 3:
                try {
                    packageManager.getActivityInfo(componentName, 0);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            default:
                return true;
        }
    }

    @Override
    public final Object apply(Object value) {
        SQLiteDatabase database = (SQLiteDatabase) value;
        // The join with events keeps only contexts that at least one event references. distinct
        // stops a context with several events from appearing more than once.
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList list = new ArrayList();
            while (cursor.moveToNext()) {
                TransportContextBuilder builder = TransportContexts.builder();
                builder.setBackendName(cursor.getString(1));
                // Column 2 holds the stored priority number, which PriorityMapper.fromInt maps.
                builder.priority = PriorityMapper.fromInt(cursor.getInt(2));
                String extras = cursor.getString(3);
                // Extras are stored as Base64 text and decoded with flag 0; a NULL column stays
                // null.
                builder.extras = extras == null ? null : Base64.decode(extras, 0);
                list.add(builder.build());
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final StreamExtractor[] createProviders() {
        // Builds a new one-element array on each call.
        return new StreamExtractor[]{new DefaultStreamExtractor()};
    }

    @Override
    public final void handle(Event event) {
        // Never returns normally. A null from event.get() raises NullPointerException; any other
        // value leads to ClassCastException.
        event.get().getClass();
        throw new ClassCastException();
    }
}
