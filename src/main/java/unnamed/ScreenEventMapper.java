/*
 * Turns one incoming UI value into a call on the wrapped delegate, with kind choosing the
 * conversion. Most kinds wrap the value in an update object, pass it on and return the unit value;
 * kinds 0 and 1 instead return a new value built from the delegate's result, and kind 19 returns
 * the delegate's Boolean. Every kind from 29 up takes the default branch, which treats the value
 * as a Boolean.
 */
package unnamed;

import com.k2.consolelauncher.core.model.MixCanvasSize;
import com.k2.consolelauncher.core.model.MixPieceSize;
import com.k2.consolelauncher.core.model.MixVerticalMode;
import com.k2.consolelauncher.core.model.ScreenArtwork;
import com.k2.consolelauncher.core.model.TileStyle;
import com.k2.consolelauncher.core.model.VibrationLevel;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ScreenEventMapper implements UnaryCallback {
    public final int kind;
    public final UnaryCallback delegate;

    public ScreenEventMapper(UnaryCallback unaryCallback, int i) {
        this.kind = i;
        this.delegate = unaryCallback;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        Boolean bool;
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        UnaryCallback unaryCallback = this.delegate;
        switch (i) {
            case 0:
                SharedScreen sharedScreen = (SharedScreen) obj;
                sharedScreen.getClass();
                // The delegate builds the base entry; its payload is reused and its metadata
                // extended.
                ScreenEntry entry = (ScreenEntry) unaryCallback.invoke(sharedScreen);
                Map metadata = entry.metadata;
                metadata.getClass();
                // An empty map is replaced by a one-entry map; otherwise the entries are copied
                // into a LinkedHashMap, leaving the entry's own map unchanged and keeping
                // insertion order. Example: metadata {a=1} becomes {a=1, appRoute=screen}, and an
                // existing appRoute key is replaced.
                if (metadata.isEmpty()) {
                    metadata = Collections.singletonMap("appRoute", sharedScreen);
                    metadata.getClass();
                } else {
                    metadata = new LinkedHashMap(metadata);
                    metadata.put("appRoute", sharedScreen);
                }
                // The new entry takes the shared screen, the base payload and the new metadata,
                // with content that wraps the base entry.
                return new ScreenEntry(sharedScreen, entry.payload, metadata, new ComposableLambda2(new ScreenContentLambda6(entry, 5), true, -1603142065));
            case 1:
                ScreenArtwork screenArtwork = (ScreenArtwork) obj;
                screenArtwork.getClass();
                // The delegate maps the artwork's current style to the style given to copy.
                return ScreenArtwork.copy(screenArtwork, null, null, (TileStyle) unaryCallback.invoke(screenArtwork.style), 3);
            case 2:
                ((DialogEvent) obj).getClass();
                // Every dialog event is reported to the delegate as false; the event itself is
                // only null-checked.
                unaryCallback.invoke(false);
                return unitValue;
            case 3: {
                // Kinds 3 to 10 and 14 to 17 each wrap the integer in IntSettingUpdate with its
                // own fixed second argument, for example kind 3 with 8 and kind 10 with 0; a null
                // input throws when unboxed.
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 8));
                return unitValue;
            }
            case 4: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 6));
                return unitValue;
            }
            case 5: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 4));
                return unitValue;
            }
            case 6: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 2));
                return unitValue;
            }
            case 7: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 9));
                return unitValue;
            }
            case 8: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 1));
                return unitValue;
            }
            case 9: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 10));
                return unitValue;
            }
            case 10: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 0));
                return unitValue;
            }
            case 11:
                // The value is rounded and clamped to a valid VibrationLevel index: with last
                // index n, 2.6 rounds to 3 and picks entry 3 when n is at least 3, while -1.2
                // rounds to -1 and is clamped to 0.
                float floatValue = ((Float) obj).floatValue();
                EnumEntriesList enumEntriesList = VibrationLevel.entries;
                unaryCallback.invoke(enumEntriesList.get(RangeUtils.coerceIn(MathUtils.roundToInt(floatValue), 0, Collections2.lastIndex(enumEntriesList))));
                return unitValue;
            case 12: {
                // Kinds 12 and 13 wrap the Boolean in SettingsUpdateLambda with 8 and 9.
                boolean booleanValue = (Boolean) obj;
                unaryCallback.invoke(new SettingsUpdateLambda(booleanValue, 8));
                return unitValue;
            }
            case 13: {
                boolean booleanValue = (Boolean) obj;
                unaryCallback.invoke(new SettingsUpdateLambda(booleanValue, 9));
                return unitValue;
            }
            case 14: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 7));
                return unitValue;
            }
            case 15: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 11));
                return unitValue;
            }
            case 16: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 3));
                return unitValue;
            }
            case 17: {
                int intValue = (Integer) obj;
                unaryCallback.invoke(new IntSettingUpdate(intValue, 5));
                return unitValue;
            }
            case 18:
                // The directory handle is passed on as it is.
                unaryCallback.invoke((DirectoryHandle) obj);
                return unitValue;
            case 19:
                ValueHolder valueHolder = (ValueHolder) obj;
                // Only a GestureNode gives a result: the delegate receives its handler state, and
                // the Boolean it returns is null-checked and returned.
                if (valueHolder instanceof GestureNode) {
                    bool = (Boolean) unaryCallback.invoke(((GestureNode) valueHolder).handlerState);
                    bool.getClass();
                } else {
                    // Other holders go to illegalState; null is returned only if that call returns
                    // normally.
                    CoroutineErrors.illegalState("Node is not a GestureNode instance");
                    bool = null;
                }
                return bool;
            case 20:
                FocusState focusState = (FocusState) obj;
                focusState.getClass();
                // The delegate receives the focus state's current value, not the state itself.
                unaryCallback.invoke(focusState.current());
                return unitValue;
            case 21:
                MixCanvasSize mixCanvasSize = (MixCanvasSize) obj;
                mixCanvasSize.getClass();
                // Kinds 21 and 25 wrap their value in ActionDispatcher2 with 2 and 3; kinds 22 and
                // 23 use PieceSizeUpdate with 1 and 0.
                unaryCallback.invoke(new ActionDispatcher2(mixCanvasSize, 2));
                return unitValue;
            case 22:
                MixPieceSize mixPieceSize = (MixPieceSize) obj;
                mixPieceSize.getClass();
                unaryCallback.invoke(new PieceSizeUpdate(mixPieceSize, 1));
                return unitValue;
            case 23:
                MixPieceSize mixPieceSize2 = (MixPieceSize) obj;
                mixPieceSize2.getClass();
                unaryCallback.invoke(new PieceSizeUpdate(mixPieceSize2, 0));
                return unitValue;
            case 24: {
                boolean booleanValue = (Boolean) obj;
                // Kinds 24, 26, 27, 28 and the default each wrap the Boolean in SettingsUpdater
                // with a distinct second argument.
                unaryCallback.invoke(new SettingsUpdater(booleanValue, 3));
                return unitValue;
            }
            case 25:
                MixVerticalMode mixVerticalMode = (MixVerticalMode) obj;
                mixVerticalMode.getClass();
                unaryCallback.invoke(new ActionDispatcher2(mixVerticalMode, 3));
                return unitValue;
            case 26: {
                boolean booleanValue = (Boolean) obj;
                unaryCallback.invoke(new SettingsUpdater(booleanValue, 4));
                return unitValue;
            }
            case 27: {
                boolean booleanValue = (Boolean) obj;
                unaryCallback.invoke(new SettingsUpdater(booleanValue, 1));
                return unitValue;
            }
            case 28: {
                boolean booleanValue = (Boolean) obj;
                unaryCallback.invoke(new SettingsUpdater(booleanValue, 5));
                return unitValue;
            }
            default: {
                boolean booleanValue = (Boolean) obj;
                unaryCallback.invoke(new SettingsUpdater(booleanValue, 2));
                return unitValue;
            }
        }
    }
}
