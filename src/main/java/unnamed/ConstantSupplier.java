/*
 * Produces one value per kind when invoked: java.time formatters for offsets and year-month text,
 * a disk cache configuration sized from the cache volume, enum constant lists paired with their
 * class names, inset and padding values, or the current time. Some kinds only read a static field
 * and return Unit. Most kinds build a fresh object on every call, and nothing is cached here.
 */
package unnamed;

import android.os.StatFs;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.model.VibrationLevel;
import com.k2.consolelauncher.core.model.VoiceMode;
import com.k2.consolelauncher.core.model.WallpaperSlot;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoActions;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt;

import java.io.File;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.Set;
import java.util.TimeZone;

public final class ConstantSupplier implements Function0 {

    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        // Kinds 0 to 13 each have a case, and any other kind yields the java.time year-month
        // formatter.
        switch (this.kind) {
            case 0: {
                // This formatter parses offsets case-insensitively in ISO offset ID form.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            }
            case 1: {
                // Minutes and seconds are optional and written without colons, and a zero offset
                // prints as Z.
                return new DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendOffset("+HHmmss", "Z")
                        .toFormatter();
            }
            case 2: {
                // Hours and minutes are always written without a colon, and a zero offset prints
                // as +0000 rather than Z.
                return new DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendOffset("+HHMM", "+0000")
                        .toFormatter();
            }
            case 3: {
                FileSystemHandle fileSystem = DiskPaths.fileSystem;
                // mkdir makes sure the folder exists, so StatFs has a real path to query.
                FilePath directory = DiskPaths.cacheRoot.resolve("coil3_disk_cache");
                long maxSize = 10485760L;
                try {
                    File file = directory.toFile();
                    file.mkdir();
                    StatFs stats = new StatFs(file.getAbsolutePath());
                    long blockCount = stats.getBlockCountLong();
                    long blockSize = stats.getBlockSizeLong();
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    maxSize = FloatMath.coerceIn((long) (0.02 * (blockSize * blockCount)), 10485760L, 262144000L);
                } catch (Exception e) {
                }

                // This line is reached after a swallowed exception too, in which case the size is
                // the 10 MiB value set before the try.
                return new DiskCacheConfig(maxSize, fileSystem, directory);
            }
            case 4: {
                // read only so the holder class gets initialized
                TimeZone zone = TimeZoneHolder.zone;
                return System.currentTimeMillis();
            }
            case 5: {
                // Pairs the enum's qualified name with all its constants in declaration order, and
                // cases 6 and 9 do the same for other enums.
                VibrationLevel[] levels = VibrationLevel.values();
                return new ListHolder("com.k2.consolelauncher.core.model.VibrationLevel", levels);
            }
            case 6: {
                VoiceMode[] modes = VoiceMode.values();
                return new ListHolder("com.k2.consolelauncher.core.model.VoiceMode", modes);
            }
            case 7: {
                // Here and in case 8 the field value is discarded, and the supplier yields Unit.
                Set extensions = WallpaperPackDetailPaneKt.videoExtensions;
                return unit;
            }
            case 8: {
                int count = WallpaperPromoActions.count;
                return unit;
            }
            case 9: {
                WallpaperSlot[] slots = WallpaperSlot.values();
                return new ListHolder("com.k2.consolelauncher.core.model.WallpaperSlot", slots);
            }
            case 10: {
                InsetsSpec insets = WindowInsetsModifiersKt.defaultInsets;
                return new InsetSides(0b110000 | 0b1111);
            }
            case 11: {
                InsetsSpec insets = WindowInsetsModifiersKt.defaultInsets;
                return new DpValue(0.0F);
            }
            case 12: {
                InsetsSpec insets = WindowInsetsModifiersKt.defaultInsets;
                return PaddingModifier.of(0.0F, 3, 0.0F);
            }
            case 13: {
                // Builds year, hyphen and month through FormatBuilder and wraps the result in an
                // adapter, while the default kind builds a java.time equivalent.
                FormatBuilder builder = new FormatBuilder(new FormatOptions(0, false));
                FormatFields.appendYear(builder);
                ModifierChain.appendChar(builder, '-');
                FormatFields.appendMonth(builder);
                return new YearMonthAdapter(builder.build());
            }
            default: {
                // The year is padded to four digits and may run to ten, with a sign printed only
                // past four digits, and the month is always two digits.
                return new DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
                        .appendLiteral('-')
                        .appendValue(ChronoField.MONTH_OF_YEAR, 2)
                        .toFormatter();
            }
        }

    }
}
