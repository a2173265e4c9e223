/*
 * Bundles many small one-argument callbacks into a single class, with the integer given to the
 * constructor choosing which branch invoke runs. The branches log Steam sign-in warnings, connect
 * or disconnect a Steam client, format bytes as hex, draw layout icon paths, set playback, compose
 * and probe flags, read display density and night mode, copy settings, write a length-prefixed
 * block, test an online party result and compute a backward text delete. Apart from the fixed
 * classId, the class keeps no state between calls; each branch acts only on its argument and
 * static values.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.k2.consolelauncher.core.domain.onlineparty.OnlinePartyResult;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.SystemSettings;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamCellMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamLayoutIcons;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMode;
import com.k2.consolelauncher.steam.SteamSession;

import in.dragonbra.javasteam.steam.steamclient.SteamClient;

import java.util.Arrays;
import java.util.Set;

import kotlin.reflect.KProperty;

public final class SteamStreamCallbacks implements UnaryCallback {
    /**
     * Fixed at construction and read on every invoke; values 0 to 28 pick a numbered case, and any
     * other value runs the default text-deletion branch.
     */
    public final int classId;

    public SteamStreamCallbacks(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Used only as the loop counter in case 11.
        int i = 0;
        switch (this.classId) {
            case 0:
                String cause = (String) obj;
                // The getClass calls here and below throw NullPointerException on a null argument
                // before any other work is done.
                cause.getClass();
                ClLog.warn(LogCategory.Online, "SteamSignIn", cause, null);
                return VoidResult.INSTANCE;
            case 1:
                Object[] objArr = {(Byte) obj};
                // Byte formats as two lowercase hex digits, and a negative byte prints unsigned,
                // so (byte) -1 gives "ff" and 10 gives "0a".
                return String.format("%02x", Arrays.copyOf(objArr, objArr.length));
            case 2:
                String it = (String) obj;
                Set set = SteamSession.fatalResults;
                it.getClass();
                return VoidResult.INSTANCE;
            case 3:
                SteamClient onConnected = (SteamClient) obj;
                Set set2 = SteamSession.fatalResults;
                onConnected.getClass();
                // Starts the connection on the client that was passed in; case 4 is its disconnect
                // counterpart.
                onConnected.connect();
                return VoidResult.INSTANCE;
            case 4:
                SteamClient onDisconnected = (SteamClient) obj;
                Set set3 = SteamSession.fatalResults;
                onDisconnected.getClass();
                onDisconnected.disconnect();
                return VoidResult.INSTANCE;
            case 5:
                // May return null when the throwable has no cause.
                return ((Throwable) obj).getCause();
            case 6:
                ((String) obj).getClass();
                return VoidResult.INSTANCE;
            case 7:
                ComposeState2 composeState2 = (ComposeState2) obj;
                composeState2.getClass();
                ActionHelper.apply(composeState2, PlaybackParams.playbackMode);
                return VoidResult.INSTANCE;
            case 8:
                obj.getClass();
                return "";
            case 9:
                ComposeState2 composeState22 = (ComposeState2) obj;
                composeState22.getClass();
                ActionHelper.apply(composeState22, PlaybackParams.outputBufferOffset);
                return VoidResult.INSTANCE;
            case 10:
                IconPathBuilder pathBuilder = (IconPathBuilder) obj;
                IconVector icon = StreamLayoutIcons.gridIcon;
                pathBuilder.getClass();
                // The tall left rectangle and the two squares on the right together span 2.5 to
                // 21.5 on both axes.
                StreamLayoutIcons.addRoundedRect(pathBuilder, 2.5f, 2.5f, 8.5f, 19.0f);
                StreamLayoutIcons.addRoundedRect(pathBuilder, 13.0f, 2.5f, 8.5f, 8.5f);
                StreamLayoutIcons.addRoundedRect(pathBuilder, 13.0f, 13.0f, 8.5f, 8.5f);
                return VoidResult.INSTANCE;
            case 11:
                IconPathBuilder pathBuilder2 = (IconPathBuilder) obj;
                IconVector icon2 = StreamLayoutIcons.gridIcon;
                pathBuilder2.getClass();
                // With the third argument as width, the banner spans x 2.5 to 21.5.
                StreamLayoutIcons.addRoundedRect(pathBuilder2, 2.5f, 2.5f, 19.0f, 7.0f);
                while (i < 3) {
                    // For i = 0, 1 and 2 this gives x = 2.5, 9.5 and 16.5, so the last 5-wide
                    // square ends at 21.5 and lines up with the banner's right edge.
                    StreamLayoutIcons.addRoundedRect(pathBuilder2, (i * 7.0f) + 2.5f, 16.5f, 5.0f, 5.0f);
                    i++;
                }
                return VoidResult.INSTANCE;
            case 12:
                PlaybackListener releasePlayer = (PlaybackListener) obj;
                float f = StreamMenuKt.FocusInset;
                releasePlayer.getClass();
                releasePlayer.setEnabled(false);
                return VoidResult.INSTANCE;
            case 13:
                StreamMode onStreamStarted = (StreamMode) obj;
                float f2 = StreamMenuKt.FocusInset;
                onStreamStarted.getClass();
                return VoidResult.INSTANCE;
            case 14:
                StreamCellMetrics it2 = (StreamCellMetrics) obj;
                float f3 = StreamMenuKt.FocusInset;
                it2.getClass();
                return VoidResult.INSTANCE;
            case 15:
                String label = (String) obj;
                float f4 = StreamMenuKt.FocusInset;
                label.getClass();
                return VoidResult.INSTANCE;
            case 16:
                ProbeState it3 = (ProbeState) obj;
                it3.getClass();
                // Cases 16 and 17 both only mark the probe as ready.
                it3.ready = true;
                return VoidResult.INSTANCE;
            case 17:
                ProbeState probeState = (ProbeState) obj;
                probeState.getClass();
                probeState.ready = true;
                return VoidResult.INSTANCE;
            case 18:
                ComposeState2 composeState23 = (ComposeState2) obj;
                KProperty[] kPropertyArr = ActionHelper.delegates;
                composeState23.set(Resources2.property, Boolean.TRUE);
                return VoidResult.INSTANCE;
            case 19:
                Placeholder updateVisibleState = (Placeholder) obj;
                return VoidResult.INSTANCE;
            case 20:
                Context context = (Context) obj;
                // Returns a fixed scale of 1.0 and ignores the context, unlike case 21, which uses
                // the real display density.
                return Float.valueOf(1.0f);
            case 21:
                return Float.valueOf(((Context) obj).getResources().getDisplayMetrics().density);
            case 22:
                Resources applyStablePoolSize = (Resources) obj;
                applyStablePoolSize.getClass();
                // The mask 48 keeps only the night-mode bits of uiMode.
                int i2 = applyStablePoolSize.getConfiguration().uiMode & 48;
                // night mode is active
                return Boolean.valueOf(i2 == 32);
            case 23:
                SystemSettings updateSystemSettings = (SystemSettings) obj;
                updateSystemSettings.getClass();
                // The final bitmask tells copy$default which fields keep the receiver's values;
                // the remaining fields take the literal arguments passed here. Cases 24 and 25
                // differ only in that mask.
                return SystemSettings.copy$default(updateSystemSettings, 0, null, false, false, null, 0L, false, false, false, null, false, 130559);
            case 24:
                SystemSettings updateSystemSettings2 = (SystemSettings) obj;
                updateSystemSettings2.getClass();
                return SystemSettings.copy$default(updateSystemSettings2, 0, null, false, false, null, 0L, false, false, false, null, false, 131055);
            case 25:
                SystemSettings updateSystemSettings3 = (SystemSettings) obj;
                updateSystemSettings3.getClass();
                return SystemSettings.copy$default(updateSystemSettings3, 0, null, false, false, null, 0L, false, false, false, null, false, 130943);
            case 26:
                ByteSink write = (ByteSink) obj;
                write.getClass();
                OkBuffer okBuffer = new OkBuffer();
                // Reads the size of the buffer created on the line above.
                int size = (int) okBuffer.size;
                // 24-bit length prefix followed by the buffer contents
                write.writeByte((byte) ((size >>> 16) & 255));
                // Writes the low 16 bits after the high byte, so a size of 0x012345 goes out as
                // byte 0x01 followed by short 0x2345.
                write.writeShort((short) (65535 & size));
                write.readFrom(okBuffer);
                return VoidResult.INSTANCE;
            case 27:
                ((Float) obj).getClass();
                return VoidResult.INSTANCE;
            case 28:
                OnlinePartyResult it4 = (OnlinePartyResult) obj;
                it4.getClass();
                // True only when the result equals a refusal carrying the reason "terms_required",
                // as decided by that type's equals.
                return Boolean.valueOf(it4.equals(new OnlinePartyResult.Refused("terms_required")));
            default:
                EditState getSurroundingBackward = (EditState) obj;
                String text = getSurroundingBackward.content.text;
                // The low 32 bits of the packed selection hold the selection end used for the
                // delete.
                int i3 = (int) (getSurroundingBackward.selection & 4294967295L);
                // offset of the code point preceding the selection end
                int codePointBefore;
                // A selection end at 0 leaves nothing before the cursor, so the branch returns
                // null.
                if (i3 <= 0) {
                    codePointBefore = -1;
                } else {
                    CodePointIndex current = TextBreaks.current();
                    if (current == null) {
                        // With no break index available, this steps back one code point, so for
                        // "a😀" with end 3 it returns 1.
                        codePointBefore = i3 > 0 ? Character.offsetByCodePoints(text, i3, -1) : -1;
                    } else {
                        codePointBefore = current.offsetBefore(i3 - 1, text);
                        // A negative answer from the break index falls back to the plain
                        // code-point step.
                        if (codePointBefore < 0) {
                            codePointBefore = i3 > 0 ? Character.offsetByCodePoints(text, i3, -1) : -1;
                        }
                    }
                }
                if (codePointBefore == -1) {
                    return null;
                }
                long j2 = getSurroundingBackward.selection;
                // Deletes end minus boundary characters before the cursor and none after; in the
                // "a😀" example that is 3 - 1 = 2 chars, the whole surrogate pair.
                return new SurroundingTextDelete(((int) (j2 & 4294967295L)) - codePointBefore, 0);
        }
    }
}
