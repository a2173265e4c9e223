/*
 * One callback class that serves several pickers. The branch value chosen at construction selects
 * how the argument is written into the two state holders. The cases cover hex text entry, an
 * integer color, a file-picker Uri result, on-screen coordinates and a loaded image. Each case
 * casts its argument to the type it expects, and every call returns UnitValue.INSTANCE.
 */
package unnamed;

import android.net.Uri;

import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;

import java.util.Locale;

public final class ThemeColorPickerCallback implements UnaryCallback {
    public final StateHolder valueState;
    public final StateHolder flagState;
    public final int branch;
    public ThemeColorPickerCallback(int branch, StateHolder valueState, StateHolder flagState) {
        this.branch = branch;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object hex) {
        switch (branch) {
            case 0: {
                String hex2 = (String) hex;
                // Locale.ROOT keeps the uppercasing independent of the device locale.
                String hex3 = hex2.toUpperCase(Locale.ROOT);
                valueState.setValue(hex3);
                // The original string is parsed. A null result leaves flagState unchanged, so
                // unparseable input keeps the last valid color.
                Number color = ThemeColorPickerDialogKt.parseHexColor(hex2);
                if (color != null) {
                    flagState.setValue(color.intValue());
                }
                break;
            }
            case 1: {
                Integer color2 = (Integer) hex;
                int colorValue = color2;
                valueState.setValue(color2);
                // The color and its hex text are updated together, keeping the two states
                // consistent.
                flagState.setValue(ThemeColorPickerDialogKt.toHexString(colorValue));
                break;
            }
            case 2: {
                Uri uri = (Uri) hex;
                // valueState must hold a Boolean here. The result is delivered only while it is
                // true.
                boolean showPicker = (Boolean) valueState.getValue();
                if (showPicker) {
                    // The flag is cleared before the callback runs, so a repeated result is
                    // ignored.
                    valueState.setValue(Boolean.FALSE);
                    // A null Uri passes null on to the callback.
                    Object path = uri != null ? FileTree.fromUri(uri) : null;
                    UnaryCallback callback = (UnaryCallback) flagState.getValue();
                    callback.invoke(path);
                }
                break;
            }
            case 3: {
                PositionSource coordinates = (PositionSource) hex;
                // Maps the local origin to root coordinates. x comes back in the high 32 bits and
                // y in the low 32 bits.
                long position = coordinates.mapToRoot(0L);
                valueState.setValue(Float.intBitsToFloat((int) (position >> 32)));
                flagState.setValue(Float.intBitsToFloat((int) (position & 4294967295L)));
                break;
            }
            default: {
                LoadedImage image = (LoadedImage) hex;
                valueState.setValue(Boolean.TRUE);
                SizedPainter painter = image.painter;
                float w = Float.intBitsToFloat((int) (painter.intrinsicSize() >> 32));
                float h = Float.intBitsToFloat((int) (painter.intrinsicSize() & 4294967295L));
                // Text is produced only when both sizes are finite and above zero, giving each
                // dimension rounded and joined by a multiplication sign. Example: 120.4 by 80.6
                // gives the two rounded values. A NaN, infinite or zero size gives null.
                Object text = (Math.abs(w) <= Float.MAX_VALUE
                        && Math.abs(h) <= Float.MAX_VALUE
                        && !(w <= 0.0f) && !(h <= 0.0f))
                        ? FloatRounding.round(w) + "\u00d7" + FloatRounding.round(h)
                        : null;
                flagState.setValue(text);
            }
        }
        return UnitValue.INSTANCE;
    }
}
