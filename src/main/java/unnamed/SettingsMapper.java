/*
 * Wraps another one-argument callback and uses an integer selector to decide how that callback is
 * applied. The callback may update a nested part of a settings object that is then copied back,
 * receive the value carried by an event, build a view from a context, or act on a placement or
 * directory handle for its effect alone. It may also produce a string that is then lowercased. One
 * branch records a newly taken snapshot's id in the global set of open snapshots while holding a
 * lock.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.MixImageSettings;
import com.k2.consolelauncher.core.model.TopScreenSettings;

import java.util.Locale;

public final class SettingsMapper implements UnaryCallback {
    public final int owner;
    public final UnaryCallback mapFunction;

    public SettingsMapper(UnaryCallback unaryCallback, int i) {
        this.owner = i;
        this.mapFunction = unaryCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.owner) {
            case 0: {
                UnaryCallback function = this.mapFunction;
                ArtworkSettings settings = (ArtworkSettings) obj;
                settings.getClass();
                // Mask 191 is binary 10111111, with only bit 6 clear, so only the seventh
                // argument, the mapped mix image settings, is taken from this call.
                return ArtworkSettings.copy(settings, 0, null, null, null, null, null,
                        (MixImageSettings) function.invoke(settings.mixImageSettings), null, 191);
            }
            case 1: {
                UnaryCallback function = this.mapFunction;
                ValueEvent event = (ValueEvent) obj;
                event.getClass();
                // The event branches pass only the event's value and discard the wrapped
                // callback's return.
                function.invoke(event.value());
                return UnitValue.INSTANCE;
            }
            case 2: {
                UnaryCallback function = this.mapFunction;
                ValueEvent event = (ValueEvent) obj;
                event.getClass();
                function.invoke(event.value());
                return UnitValue.INSTANCE;
            }
            case 3:
                // Selector 3 always ends by throwing what the failure helper builds from the
                // argument.
                throw Failures.unexpected(obj);
            case 4: {
                UnaryCallback function = this.mapFunction;
                Context context = (Context) obj;
                context.getClass();
                // The result is cast to a view, so the wrapped callback must build a View from the
                // context.
                return (View) function.invoke(context);
            }
            case 5:
                this.mapFunction.invoke((DirectoryHandle) obj);
                return UnitValue.INSTANCE;
            case 6: {
                UnaryCallback function = this.mapFunction;
                Placement placement = (Placement) obj;
                placement.getClass();
                function.invoke(placement);
                return UnitValue.INSTANCE;
            }
            case 7: {
                UnaryCallback function = this.mapFunction;
                Placement placement = (Placement) obj;
                placement.getClass();
                function.invoke(placement);
                return UnitValue.INSTANCE;
            }
            case 8: {
                UnaryCallback function = this.mapFunction;
                Placement placement = (Placement) obj;
                placement.getClass();
                function.invoke(placement);
                return UnitValue.INSTANCE;
            }
            case 9: {
                StateSnapshot snapshot = (StateSnapshot) this.mapFunction.invoke((SnapshotSource) obj);
                // The shared set is replaced by one that includes the new id while the global lock
                // is held, so two threads cannot overwrite each other's additions.
                synchronized (SnapshotGlobals.LOCK) {
                    SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.including(snapshot.id());
                }
                return snapshot;
            }
            case 10: {
                UnaryCallback function = this.mapFunction;
                Long value = (Long) obj;
                value.getClass();
                return function.invoke(value);
            }
            case 11: {
                UnaryCallback function = this.mapFunction;
                AppearanceSettings settings = (AppearanceSettings) obj;
                settings.getClass();
                return AppearanceSettings.copy(settings, null, null, false, null, false, null, null, null, null, false,
                        false, false, null, null, null, null, null, null, null, false, null,
                        (TopScreenSettings) function.invoke(settings.topScreenSettings), 8388607);
            }
            case 12: {
                // Lowercasing uses the root locale, so the result does not depend on the device
                // language. For example, the Turkish dotted-i rule never applies. Selector 12 and
                // every selector above it take this same path.
                String it = ((String) this.mapFunction.invoke(obj)).toLowerCase(Locale.ROOT);
                it.getClass();
                return it;
            }
            default: {
                String it = ((String) this.mapFunction.invoke(obj)).toLowerCase(Locale.ROOT);
                it.getClass();
                return it;
            }
        }
    }
}
