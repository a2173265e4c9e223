/*
 * A UnaryFunction whose invoke runs one of 30 operations chosen by kind, each built around the
 * stored string. Some return an updated copy of a settings or editor state object. Others set
 * accessibility semantics on a receiver and return the unit value. Case 4 returns the string
 * itself, case 24 tests a shortcut entity, and case 17 hashes a byte source using the string as
 * the digest algorithm name. The type the input must have depends on kind, and a mismatch throws
 * ClassCastException.
 */
package unnamed;

import com.k2.consolelauncher.core.data.HomeShortcutsRepositoryKt;
import com.k2.consolelauncher.core.model.AccountsSettings;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.DisplaySettings;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.IidbLoginInfo;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasChromeKt;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorUiState;
import com.k2.consolelauncher.shortcuts.domain.RetroEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KProperty;

/** Single-argument update functions selected by kind, all bound to one string argument. */
public final class SettingsReducer implements UnaryFunction {
    public final int kind;
    public final String argument;

    /**
     * The string comes first and the kind second.
     */
    public SettingsReducer(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int kind = this.kind;
            UnitValue unit = UnitValue.INSTANCE;
            String s = argument;
            switch (kind) {
                case 0:
                    {
                        AccountsSettings settings = (AccountsSettings) o;
                        // The string is trimmed, and a blank result becomes a null login. Clearing
                        // the field therefore stores IidbLoginInfo(null) rather than an empty
                        // string.
                        String trimmed = StringExtensions.trim(s).toString();
                        String login = StringExtensions.isBlank(trimmed) ? null : trimmed;
                        return AccountsSettings.copy(settings, null, null, null, new IidbLoginInfo(login), null, null,
                                null, false, 247);
                    }
                case 1:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        // Sets live region mode 1 before the state description.
                        SemanticsHelpers.setLiveRegion(receiver, 1);
                        SemanticsHelpers.setStateDescription(receiver, s);
                        return unit;
                    }
                case 2:
                    // Cases 2, 5 to 9, 19 and 21 all only set the content description to the
                    // string.
                    SemanticsHelpers.setContentDescription((SemanticsReceiver) o, s);
                    return unit;
                case 3:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        SemanticsHelpers.setStateDescription(receiver, s);
                        // Besides the state description, the order key is set to 0.0F.
                        SemanticsKey key = SemanticsKeys.orderKey;
                        KProperty property = SemanticsHelpers.propertyRefs[11];
                        receiver.set(key, 0.0F);
                        return unit;
                    }
                case 4:
                    return s;
                case 5:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        float padding = CanvasChromeKt.chromePadding;
                        SemanticsHelpers.setContentDescription(receiver, s);
                        return unit;
                    }
                case 6:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        float padding = CanvasChromeKt.chromePadding;
                        SemanticsHelpers.setContentDescription(receiver, s);
                        return unit;
                    }
                case 7:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        float padding = CanvasChromeKt.chromePadding;
                        SemanticsHelpers.setContentDescription(receiver, s);
                        return unit;
                    }
                case 8:
                    SemanticsHelpers.setContentDescription((SemanticsReceiver) o, s);
                    return unit;
                case 9:
                    SemanticsHelpers.setContentDescription((SemanticsReceiver) o, s);
                    return unit;
                case 10:
                    {
                        AppearanceSettings settings = (AppearanceSettings) o;
                        // Returns a new AppearanceSettings through copy rather than changing the
                        // input. It supplies the string together with an empty string in the slot
                        // after it.
                        return AppearanceSettings.copy(settings, null, null, false, null, false, null, argument, "",
                                null, false, false, false, null, null, null, null, null, null, null, false, null, null,
                                16776447);
                    }
                case 11:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        // Cases 11 and 13 both set live region mode 0 before the content
                        // description.
                        SemanticsHelpers.setLiveRegion(receiver, 0);
                        SemanticsHelpers.setContentDescription(receiver, s);
                        return unit;
                    }
                case 12:
                    // Cases 12 and 16 only set the state description.
                    SemanticsHelpers.setStateDescription((SemanticsReceiver) o, s);
                    return unit;
                case 13:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        SemanticsHelpers.setLiveRegion(receiver, 0);
                        SemanticsHelpers.setContentDescription(receiver, s);
                        return unit;
                    }
                case 14:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        // Cases 14 and 15 both set the text as an AnnotatedText and role 0.
                        SemanticsHelpers.setText(receiver, new AnnotatedText(s));
                        SemanticsHelpers.setRole(receiver, 0);
                        return unit;
                    }
                case 15:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        SemanticsHelpers.setText(receiver, new AnnotatedText(s));
                        SemanticsHelpers.setRole(receiver, 0);
                        return unit;
                    }
                case 16:
                    SemanticsHelpers.setStateDescription((SemanticsReceiver) o, s);
                    return unit;
                case 17:
                    {
                        ByteSource source = (ByteSource) o;
                        // MessageDigest.getInstance runs before a pool buffer is taken. An unknown
                        // algorithm name therefore throws NoSuchAlgorithmException before anything
                        // needs returning to the pool.
                        MessageDigest digest = MessageDigest.getInstance(s);
                        ByteBuffer buffer = (ByteBuffer) BufferPools.shared.acquire();
                        try {
                            while (!source.exhausted()) {
                                int remaining = buffer.remaining();
                                SourceReads.readInto(source, buffer);
                                if (remaining - buffer.remaining() == -1) {
                                    break;
                                }
                                ((Buffer) buffer).flip();
                                digest.update(buffer);
                                ((Buffer) buffer).clear();
                            }
                            return digest.digest();
                        } finally {
                            // The buffer goes back to the shared pool even when reading or hashing
                            // throws.
                            BufferPools.shared.release(buffer);
                        }
                    }
                case 18:
                    {
                        DisplaySettings settings = (DisplaySettings) o;
                        return DisplaySettings.copy(settings, null, null, null, false,
                                MapOps.minus(settings.appOverrides, s), null, null, 447);
                    }
                case 19:
                    SemanticsHelpers.setContentDescription((SemanticsReceiver) o, s);
                    return unit;
                case 20:
                    // Returns a copy with the string in the fourth slot of copy and nothing else
                    // supplied.
                    return AppearanceSettings.copy((AppearanceSettings) o, null, null, false, argument, false, null,
                            null, null, null, false, false, false, null, null, null, null, null, null, null, false,
                            null, null, 16777183);
                case 21:
                    SemanticsHelpers.setContentDescription((SemanticsReceiver) o, s);
                    return unit;
                case 22:
                    {
                        HomeEditorUiState state = (HomeEditorUiState) o;
                        // If the selected shortcut is the one named by the string, a copy is
                        // returned. Otherwise the same state object comes back unchanged.
                        return Checks.areEqual(state.selectedShortcutId, s)
                                ? HomeEditorUiState.copy(state, null, false, 0, null, null, null, null, 63) : state;
                    }
                case 23:
                    {
                        HomeEditorUiState state = (HomeEditorUiState) o;
                        // The string is appended to addedShortcuts without a duplicate check, so
                        // calling this twice adds it twice.
                        return HomeEditorUiState.copy(state, null, false, 1, null, null,
                                ListOps.plus(state.addedShortcuts, s), null, 1);
                    }
                case 24:
                    {
                        ShortcutEntity entity = (ShortcutEntity) o;
                        // Returns a Boolean that is true only for a RetroEntity whose identifier
                        // equals the string. Every other entity kind gives false.
                        return entity instanceof RetroEntity && Checks.areEqual(((RetroEntity) entity).identifier, s);
                    }
                case 25:
                    {
                        HomeSettings settings = (HomeSettings) o;
                        Iterable shortcuts = settings.shortcuts;
                        ArrayList list = new ArrayList<>();
                        // Every ShortcutId whose value equals the string is dropped, duplicates
                        // included, and its override entry is removed as well.
                        for (Object item : shortcuts) {
                            if (!Checks.areEqual(((ShortcutId) item).value, s)) {
                                list.add(item);
                            }
                        }
                        return HomeSettings.copy(settings, null, null, null, null, null, null, null, null, false,
                                false, null, list, MapOps.minus(settings.shortcutOverrides, ShortcutId.box(s)), null,
                                null, false, false, 1042431);
                    }
                case 26:
                    {
                        HomeSettings settings = (HomeSettings) o;
                        Iterable shortcuts = settings.shortcuts;
                        ArrayList list = new ArrayList<>();
                        for (Object item : shortcuts) {
                            if (!Checks.areEqual(((ShortcutId) item).value, s)) {
                                list.add(item);
                            }
                        }
                        return HomeSettings.copy(settings, null, null, null, null, null, null, null, null, false,
                                false, null, list, MapOps.minus(settings.shortcutOverrides, ShortcutId.box(s)), null,
                                null, false,
                                settings.builtInRemoved || Checks.areEqual(s, HomeShortcutsRepositoryKt.builtInShortcutId),
                                518143);
                    }
                case 27:
                    {
                        HomeSettings settings = (HomeSettings) o;
                        List shortcuts = settings.shortcuts;
                        // The id is added only when absent, so a repeated call returns the same
                        // settings object unchanged.
                        return !shortcuts.contains(ShortcutId.box(s))
                                ? HomeSettings.copy(settings, null, null, null, null, null, null, null, null, false,
                                false, null, ListOps.plus(shortcuts, ShortcutId.box(s)), null, null, null, false, false,
                                1046527) : settings;
                    }
                case 28:
                    {
                        HomeSettings settings = (HomeSettings) o;
                        Iterable shortcuts = settings.shortcuts;
                        ArrayList list = new ArrayList<>();
                        for (Object item : shortcuts) {
                            if (!Checks.areEqual(((ShortcutId) item).value, s)) {
                                list.add(item);
                            }
                        }
                        // Works like case 25, but the shortcut's extras entry is removed too.
                        Map extras = MapOps.minus(settings.shortcutExtras, ShortcutId.box(s));
                        return HomeSettings.copy(settings, null, null, null, null, null, null, null, null, false,
                                false, null, list, MapOps.minus(settings.shortcutOverrides, ShortcutId.box(s)), extras,
                                null, false, false, 1034239);
                    }
                default:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        // Any kind outside 0 to 28, including negatives, lands here. It sets the
                        // content description and role 5.
                        SemanticsHelpers.setContentDescription(receiver, s);
                        SemanticsHelpers.setRole(receiver, 5);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as those from MessageDigest in case 17, pass through
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
