/*
 * Implements a single callback whose behaviour is picked by the kind number fixed at construction.
 * Several branches run SQL on a passed connection and turn the result into a boolean, a count or a
 * list of entities. Others set options on a serializer, plugin or timeout builder, and the rest
 * map a value to a string, key or loaded object. The caller must pass an argument of the type the
 * chosen branch casts to; any other type throws ClassCastException. Every branch that prepares a
 * statement closes it before leaving, also when reading fails.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.retroachievements.data.RetroCacheIndex;
import com.k2.consolelauncher.retroachievements.data.RetroSystemCache;
import com.k2.consolelauncher.romm.api.RommDtosKt;
import com.k2.consolelauncher.romm.cache.RommCollectionRomEntity;
import com.k2.consolelauncher.romm.cache.RommDatabaseKt;
import com.k2.consolelauncher.romm.cache.RommDownloadEntity;
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile;
import com.k2.consolelauncher.shortcuts.domain.RetroMediaNaming;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

public final class CacheQueryTask implements Action1 {
    /**
     * Selects the branch in invoke; it never changes after construction, so one instance always
     * performs the same task.
     */
    public final int kind;

    public CacheQueryTask(int i) {
        this.kind = i;
    }

    @Override // unnamed.Action1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Branches that only configure something return Unit.INSTANCE, so callers typed on Action1
        // still get a non-null result.
        switch (this.kind) {
            case 0:
                SerializerDescriptorBuilder builder = (SerializerDescriptorBuilder) obj;
                RetroCacheIndex.Companion companion = RetroCacheIndex.Companion;
                builder.useAlternativeNames = false;
                return unit;
            case 1:
                StatementFactory connection = (StatementFactory) obj;
                // Matches ids made of "retro_", an optional '-', then 1 to 10 digits: the length
                // bounds 7..16 (or 8..17 with the dash) leave room for at least one and at most
                // ten characters after the prefix, and NOT GLOB '*[^0-9]*' rejects any non-digit
                // among them. For example, "retro_123" has length 9 and the digits "123" from
                // position 7, so it matches; "retro_-42" matches through position 8; "retro_abc"
                // does not.
                SqlPrepared prepare = connection.prepare("SELECT EXISTS(SELECT 1 FROM metadata WHERE id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*')");
                try {
                    boolean exists = true;
                    // EXISTS always yields one row holding 0 or 1, but an absent row is still
                    // treated as false rather than read.
                    if (!prepare.step() || ((int) prepare.getLong(0)) == 0) {
                        exists = false;
                    }
                    return Boolean.valueOf(exists);
                } finally {
                    prepare.close();
                }
            case 2:
                StatementFactory connection2 = (StatementFactory) obj;
                // Uses the same id pattern as the metadata check on both tables; UNION removes
                // duplicates, so an id present in retro_cache and as a Retro shortcut counts once.
                SqlPrepared prepare2 = connection2.prepare("SELECT count(*) FROM (SELECT id FROM retro_cache WHERE id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*' UNION SELECT id FROM shortcuts WHERE type = 'Retro' AND id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*')");
                try {
                    // Falls back to 0 when the query returns no row.
                    return Integer.valueOf(prepare2.step() ? (int) prepare2.getLong(0) : 0);
                } finally {
                    prepare2.close();
                }
            case 3:
                StatementFactory connection3 = (StatementFactory) obj;
                SqlPrepared prepare3 = connection3.prepare("SELECT EXISTS(SELECT 1 FROM retro_id_aliases)");
                try {
                    boolean exists2 = true;
                    if (!prepare3.step() || ((int) prepare3.getLong(0)) == 0) {
                        exists2 = false;
                    }
                    return Boolean.valueOf(exists2);
                } finally {
                    prepare3.close();
                }
            case 4:
                StatementFactory connection4 = (StatementFactory) obj;
                SqlPrepared prepare4 = connection4.prepare("DELETE FROM retro_id_aliases");
                try {
                    // The delete runs during step(), so the change count read next reflects
                    // exactly this statement.
                    prepare4.step();
                    return Integer.valueOf(DbUtil.changes(connection4));
                } finally {
                    prepare4.close();
                }
            case 5:
                ((Collection) obj).getClass();
                return unit;
            case 6:
                String item = (String) obj;
                NodeSelector nodeSelector = RetroMediaNaming.nameSelectors;
                // Locale.ROOT keeps the lowercase form the same on every device; under a Turkish
                // default locale, "I" would otherwise become a dotless "ı".
                String lowerCase = item.toLowerCase(Locale.ROOT);
                return lowerCase;
            case 7:
                String it = (String) obj;
                NodeSelector nodeSelector2 = RetroMediaNaming.nameSelectors;
                return it;
            case 8:
                RetroGameFile item2 = (RetroGameFile) obj;
                // Gives a case-insensitive key for a game file; the branch after it returns the
                // name unchanged.
                String lowerCase2 = item2.fileName.toLowerCase(Locale.ROOT);
                return lowerCase2;
            case 9:
                RetroGameFile it2 = (RetroGameFile) obj;
                return it2.fileName;
            case 10:
                ImageType imageType = (ImageType) obj;
                // Returns the enum constant's declared name, so the result is stable across
                // locales.
                return imageType.name();
            case 11:
                SerializerDescriptorBuilder builder2 = (SerializerDescriptorBuilder) obj;
                RetroSystemCache.Companion companion2 = RetroSystemCache.Companion;
                builder2.useAlternativeNames = false;
                return unit;
            case 12:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LogSink sink = ClLog.sink;
                // Records whether the notification permission was granted; the log message is
                // built from the boolean passed in.
                ClLog.debug(LogCategory.Online, "RichPresenceLifecycleObserver", "POST_NOTIFICATIONS granted=" + booleanValue, null);
                return unit;
            case 13:
                ResultTransformer transformer = (ResultTransformer) obj;
                // Ignores the transformer and always returns a fresh state built on
                // ColorOps.DEFAULT.
                return new ColorState(ColorOps.DEFAULT, null);
            case 14:
                File file = (File) obj;
                return FileUtils.load(file);
            case 15:
                SegmentInfo it3 = (SegmentInfo) obj;
                return it3.sortKey;
            case 16:
                SegmentInfo it4 = (SegmentInfo) obj;
                return it4.file.getName();
            case 17:
                byte byteValue = ((Byte) obj).byteValue();
                String format = String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
                return format;
            case 18:
                byte byteValue2 = ((Byte) obj).byteValue();
                String format2 = String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue2)}, 1));
                return format2;
            case 19:
                String fileName = (String) obj;
                return unit;
            case 20:
                String fileName2 = (String) obj;
                return unit;
            case 21:
                String fileName3 = (String) obj;
                return unit;
            case 22:
                SerialDescriptorBuilder installDefaultInterceptor = (SerialDescriptorBuilder) obj;
                PluginInstaller.install(installDefaultInterceptor, RommDtosKt.json);
                return unit;
            case 23:
                TimeoutConfig applyToRequestConfig = (TimeoutConfig) obj;
                Long socketTimeout = 10000L;
                // The socket timeout of 10000 is validated before it is stored, so an invalid
                // value fails here and the config is left unchanged.
                TimeoutConfig.validateTimeout(socketTimeout);
                applyToRequestConfig.socketTimeoutMs = socketTimeout;
                // The connect timeout of 30000 goes through the setter, unlike the socket timeout,
                // which is written straight to the field.
                applyToRequestConfig.setConnectTimeoutMs(30000L);
                return unit;
            case 24:
                StatementFactory connection5 = (StatementFactory) obj;
                // The join keeps only roms whose collection is shown as a folder; each row becomes
                // an entity of serverId, collectionId and romId.
                SqlPrepared prepare5 = connection5.prepare("SELECT r.serverId, r.collectionId, r.romId FROM romm_collection_roms r JOIN romm_collections c ON c.serverId = r.serverId AND c.collectionId = r.collectionId WHERE c.shownAsFolder = 1");
                try {
                    ArrayList arrayList = new ArrayList();
                    while (prepare5.step()) {
                        arrayList.add(new RommCollectionRomEntity(prepare5.getString(0), prepare5.getString(1), prepare5.getLong(2)));
                    }
                    // The statement is closed here on success and in the catch on failure, so both
                    // paths release it.
                    prepare5.close();
                    return arrayList;
                } catch (Throwable throwable) {
                    prepare5.close();
                    // The original error is rethrown after closing, so callers see the real cause.
                    throw throwable;
                }
            case 25:
                SqlDatabase database = (SqlDatabase) obj;
                // Schema migration step. It fails if the column already exists, so it must run
                // once, on a database that lacks identity.
                database.execSQL("ALTER TABLE romm_roms ADD COLUMN identity TEXT");
                return unit;
            case 26:
                SerializerDescriptorBuilder builder3 = (SerializerDescriptorBuilder) obj;
                MetadataKey metadataKey = RommDatabaseKt.databaseLazy;
                // Lets rows with fields unknown to the serializer still decode instead of failing.
                builder3.ignoreUnknownKeys = true;
                return unit;
            case 27:
                StatementFactory connection6 = (StatementFactory) obj;
                SqlPrepared prepare6 = connection6.prepare("SELECT * FROM romm_downloads");
                try {
                    // Column positions are looked up by name once, before the loop, so the mapping
                    // does not depend on the column order that SELECT * returns.
                    int n = CursorUtil.getColumnIndex(prepare6, "serverId");
                    int n2 = CursorUtil.getColumnIndex(prepare6, "");
                    int n3 = CursorUtil.getColumnIndex(prepare6, "fileIds");
                    int n4 = CursorUtil.getColumnIndex(prepare6, "localUris");
                    int n5 = CursorUtil.getColumnIndex(prepare6, "");
                    int n6 = CursorUtil.getColumnIndex(prepare6, "downloadedAt");
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare6.step()) {
                        arrayList2.add(new RommDownloadEntity(prepare6.getString(n), prepare6.getLong(n2), prepare6.getString(n3), prepare6.getString(n4), prepare6.getString(n5), prepare6.getLong(n6)));
                    }
                    return arrayList2;
                } finally {
                    prepare6.close();
                }
            case 28:
                StatementFactory connection7 = (StatementFactory) obj;
                // Same mapping as the unsorted listing, but the newest downloads come first.
                SqlPrepared prepare7 = connection7.prepare("SELECT * FROM romm_downloads ORDER BY downloadedAt DESC");
                try {
                    int n7 = CursorUtil.getColumnIndex(prepare7, "serverId");
                    int n8 = CursorUtil.getColumnIndex(prepare7, "");
                    int n9 = CursorUtil.getColumnIndex(prepare7, "fileIds");
                    int n10 = CursorUtil.getColumnIndex(prepare7, "localUris");
                    int n11 = CursorUtil.getColumnIndex(prepare7, "");
                    int n12 = CursorUtil.getColumnIndex(prepare7, "downloadedAt");
                    ArrayList arrayList3 = new ArrayList();
                    while (prepare7.step()) {
                        arrayList3.add(new RommDownloadEntity(prepare7.getString(n7), prepare7.getLong(n8), prepare7.getString(n9), prepare7.getString(n10), prepare7.getString(n11), prepare7.getLong(n12)));
                    }
                    return arrayList3;
                } finally {
                    prepare7.close();
                }
            default:
                // Any kind not listed above lands here, including negative values, and configures
                // the lenient JSON used for the RomM data. It accepts unknown keys, coerces bad
                // input values, leaves nulls out of the output and always writes defaults.
                SerializerDescriptorBuilder builder4 = (SerializerDescriptorBuilder) obj;
                MetadataKey metadataKey2 = RommDtosKt.json;
                builder4.ignoreUnknownKeys = true;
                builder4.coerceInputValues = true;
                builder4.explicitNulls = false;
                builder4.encodeDefaults = true;
                return unit;
        }
    }
}
