/*
 * Supplies default or lazily created values by kind through a no-argument callback. These include
 * fresh atomic flags, serializer wrappers, fixed constants, date and time format patterns and an
 * executor-backed dispatcher, plus defaults that throw when a required composition local was never
 * provided. Each invoke builds new objects for the constructing kinds, so a caller that wants one
 * shared instance must keep the result. Kinds 12 and 24 depend on the lazily built ISO date and
 * time patterns.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NoHaptics;
import com.k2.consolelauncher.core.domain.NoSoundEffects;
import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.model.ContentUriSerializer;
import com.k2.consolelauncher.core.model.EntitlementsSettings;
import com.k2.consolelauncher.core.model.GameStartAnimation;
import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.core.model.MediaSearchShortcutType;

import java.time.LocalDateTime;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CompositionDefaultsProvider implements NullaryCallback {
    public final int kind;

    public CompositionDefaultsProvider(int i) {
        this.kind = i;
    }

    @Override // unnamed.NullaryCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new atomic holder starting at false is returned on every call, so two calls
                // never share state.
                return AtomicHelper.of(Boolean.FALSE);
            case 1:
                return AtomicHelper.of(Boolean.FALSE);
            case 2:
                LibrarySettings.Companion companion = LibrarySettings.Companion;
                // Reading the companion field forces LibrarySettings class initialisation before
                // the wrapper is built; the value itself is not used.
                return new RoomDispatchContext(ContentUriSerializer.INSTANCE, 0);
            case 3:
                LibrarySettings.Companion companion2 = LibrarySettings.Companion;
                return new RoomDispatchContext(DispatcherProvider2.INSTANCE, 0);
            case 4:
                LibrarySettings.Companion companion3 = LibrarySettings.Companion;
                return new RoomDispatchContext(MediaSearchShortcutType.Companion.serializer(), 0);
            case 5:
                LibrarySettings.Companion companion4 = LibrarySettings.Companion;
                return GameStartAnimation.Companion.serializer();
            case 6:
                return null;
            case 7:
                return Boolean.FALSE;
            case 8:
                return EqualityDelegate.INSTANCE;
            case 9:
                return FallbackValue.INSTANCE;
            case 10:
                // Builds a pattern of year, '-', month number, '-', day of month.
                DatePatternBuilder dashedBuilder = new DatePatternBuilder(new PatternParts(0, false));
                DatePatternFields.year(dashedBuilder);
                ModifierChain.literal(dashedBuilder, '-');
                DatePatternFields.monthNumber(dashedBuilder);
                ModifierChain.literal(dashedBuilder, '-');
                DayPatternFields.dayOfMonth(dashedBuilder);
                return new LocalDatePattern(dashedBuilder.build());
            case 11:
                // Same fields as kind 10, with no separators between them.
                DatePatternBuilder compactBuilder = new DatePatternBuilder(new PatternParts(0, false));
                DatePatternFields.year(compactBuilder);
                DatePatternFields.monthNumber(compactBuilder);
                DayPatternFields.dayOfMonth(compactBuilder);
                return new LocalDatePattern(compactBuilder.build());
            case 12:
                PatternParts parts = new PatternParts(0, false);
                PatternBuilder dateTimeBuilder = new DateTimePatternBuilder(parts);
                // getClass on the lazily built ISO date pattern throws NullPointerException if it
                // is null. Its structure is copied in only when it is a LocalDatePattern.
                BasePattern datePattern = (BasePattern) DatePatterns.isoDate.getValue();
                datePattern.getClass();
                if (datePattern instanceof LocalDatePattern) {
                    parts.add(((LocalDatePattern) datePattern).structure);
                }
                // Adds an alternatives step after the date part, then appends the ISO time
                // structure, so the result covers a date followed by a time.
                ModifierChain.alternatives(dateTimeBuilder, new UnaryCallback[]{new MultiStepMapper(24)}, new MultiStepMapper(25));
                LocalTimePattern timePattern = (LocalTimePattern) TimePatterns.isoTime.getValue();
                timePattern.getClass();
                parts.add(timePattern.structure);
                return new LocalDateTimePattern(dateTimeBuilder.build());
            case 13:
                return new EntitlementsSettings(false, 1, null);
            case 14:
                return Boolean.FALSE;
            case 15:
                return NoSoundEffects.INSTANCE;
            case 16:
                return NoHaptics.INSTANCE;
            case 17:
                return null;
            case 18:
                // These throwing kinds are reached when a composition local is read without a
                // provider; the message names the missing local.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 19:
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 20:
                return null;
            case 21:
                return ReleaseFeatures.FULL;
            case 22:
                return SharedDefaults.fallback;
            case 23:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 24:
                // Hour and minute joined by ':', followed by an alternatives step.
                TimePatternBuilder timeBuilder = new TimePatternBuilder(new PatternParts(0, false));
                TimePatternFields.hour(timeBuilder);
                ModifierChain.literal(timeBuilder, ':');
                TimePatternFields.minute(timeBuilder);
                ModifierChain.alternatives(timeBuilder, new UnaryCallback[]{new MultiStepMapper(26)}, new MultiStepMapper(27));
                return new LocalTimePattern(timeBuilder.build());
            case 25:
                return null;
            case 26:
                // The current local date-time is taken on each call and is not cached here.
                LocalDateTime now = LocalDateTime.now();
                return now;
            case 27:
                // Each call starts another single-thread executor, which the returned dispatcher
                // wraps.
                ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor(new IndexedThreadFactory(1));
                return new ExecutorDispatcher(singleThreadExecutor);
            case 28:
                return UnitValue.INSTANCE;
            default:
                // Any kind above 28 falls back to false.
                return Boolean.FALSE;
        }
    }
}
