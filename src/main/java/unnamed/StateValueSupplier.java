/*
 * Supplier that reads a state holder's current value in a way selected by variant. Depending on
 * variant it returns the value as a typed object, calls a stored callback, converts a number to
 * Float or Long, copies an Offset, unwraps a ShortcutId into its string, or returns a Boolean for
 * a positive value. The state is read afresh on every invoke, so repeated calls follow later
 * changes. Only variants 14 to 18 accept a null state.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.components.ClSliderKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrameKt;

import kotlin.reflect.KProperty;

public final class StateValueSupplier implements Function0 {
    // Selects which read of the state this supplier performs
    public final int variant;
    public final ValueSource state;

    public StateValueSupplier(ValueSource valueSource, int i) {
        this.variant = i;
        this.state = valueSource;
    }

    @Override
    public final Object invoke() {
        float f;
        String str;
        String str2;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                return (BrowseItems) this.state.getValue();
            case 1:
                Boolean bool = (Boolean) this.state.getValue();
                // getClass throws NullPointerException if the state holds null, so this variant
                // never returns null.
                bool.getClass();
                return bool;
            case 2:
                // Variants 2, 3 and 11 treat the value as a stored callback, call it, and return
                // Unit. The static read beforehand makes sure its declaring class is initialized.
                KProperty[] properties = ClSliderKt.$$delegatedProperties;
                ((Function0) this.state.getValue()).invoke();
                return unit;
            case 3:
                KProperty[] properties2 = ClSliderKt.$$delegatedProperties;
                ((Function0) this.state.getValue()).invoke();
                return unit;
            case 4:
                // Conversion goes through Number, so an Int or Double state still yields a Float;
                // for example, a state of 3 becomes 3.0f.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 5:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 6:
                StaticConfig config = InfoScreenKt.onLastPlayedTimestamp;
                // The only variant that widens to Long instead of Float.
                return Long.valueOf(((Number) this.state.getValue()).longValue());
            case 7:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 8:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 9:
                // A new Offset is built from the packed value, so the caller gets an equal value
                // instead of the state's own object.
                return new Offset(((Offset) this.state.getValue()).packedValue);
            case 10:
                OffsetVector vector = AnimationDefaults.UnspecifiedOffsetVector;
                return new Offset(((Offset) this.state.getValue()).packedValue);
            case 11:
                MenuFrameConfig frameConfig = ShortcutMenuFrameKt.config;
                ((Function0) this.state.getValue()).invoke();
                return unit;
            case 12:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 13:
                float f2 = StreamMenuKt.GameFocusInset;
                ShortcutId shortcutId = (ShortcutId) this.state.getValue();
                // A null ShortcutId and a ShortcutId whose value is null both yield null;
                // otherwise the raw id string is returned.
                if (shortcutId == null || (str2 = shortcutId.value) == null) {
                    str = null;
                } else {
                    str = str2;
                }
                return str;
            case 14:
                // A null state counts as 0 here, so the result is false. Only a value strictly
                // above zero gives true, so 0.0f gives false.
                if ((this.state != null ? ((Number) this.state.getValue()).floatValue() : 0.0f) > 0.0f) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 15:
                // A null state defaults to 1.0f here, unlike the 0.0f used by variants 16 and 17.
                return Float.valueOf(this.state != null ? ((Number) this.state.getValue()).floatValue() : 1.0f);
            case 16:
                if (this.state != null) {
                    f = ((Number) this.state.getValue()).floatValue();
                } else {
                    f = 0.0f;
                }
                return Float.valueOf(f);
            case 17:
                if (this.state != null) {
                    f = ((Number) this.state.getValue()).floatValue();
                } else {
                    f = 0.0f;
                }
                return Float.valueOf(f);
            case 18:
                if ((this.state != null ? ((Number) this.state.getValue()).floatValue() : 0.0f) > 0.0f) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 19:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 20:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 21:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            default:
                // Any variant not listed, 22 and above or negative, falls through to a plain Float
                // read.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
        }
    }
}
