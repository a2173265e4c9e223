/*
 * One UnaryCallback where kind picks the action and enabled is the value applied. Most kinds cast
 * the argument to a settings or metadata model and return a new value built from it with the flag.
 * The others write to a ContextSink or EditScope and return UnitValue.INSTANCE. Kinds 0 to 27 each
 * have a case and any other value goes to the default. The argument's runtime type must therefore
 * match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.k2.consolelauncher.core.data.ThemedSettingsWriter;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.MixImageSettings;
import com.k2.consolelauncher.core.model.PlatformSettings;
import com.k2.consolelauncher.core.model.ScreenConfig;
import com.k2.consolelauncher.core.model.SystemSettings;
import com.k2.consolelauncher.feature.home.presentation.MarqueeTitleKt;
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata;
import com.k2.consolelauncher.shortcuts.domain.EditableRetroGameInfo;
import com.k2.consolelauncher.shortcuts.domain.GameTitles;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadataKt;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KProperty;

public final class SettingsUpdater implements UnaryCallback {
    public final boolean enabled;
    /**
     * kind is never range-checked; any value outside 0 to 27 treats the argument as an EditScope.
     */
    public final int kind;

    public SettingsUpdater(boolean z, int i) {
        this.kind = i;
        this.enabled =  z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ContextSink $this$UpdateProfileSetting = (ContextSink) obj;
                KProperty property = MarqueeTitleKt.delegatedProperties[0];
                // Kind 0 stores the flag, boxed, under MarqueeTitleKt.marqueeActiveKey in the
                // sink.
                $this$UpdateProfileSetting.set(MarqueeTitleKt.marqueeActiveKey, Boolean.valueOf(this.enabled));
                return UnitValue.INSTANCE;
            case 1:
                // Kinds 1 to 5 each pass the flag to MixImageSettings.copy in a different argument
                // position, with false or null elsewhere; the trailing int differs from case to
                // case alongside that position.
                return MixImageSettings.copy((MixImageSettings) obj, false, this.enabled, false, false, null, null, null, false, null, 509);
            case 2:
                return MixImageSettings.copy((MixImageSettings) obj, false, false, false, this.enabled, null, null, null, false, null, 503);
            case 3:
                return MixImageSettings.copy((MixImageSettings) obj, false, false, false, false, null, null, null, this.enabled, null, 383);
            case 4:
                return MixImageSettings.copy((MixImageSettings) obj, this.enabled, false, false, false, null, null, null, false, null, 510);
            case 5:
                return MixImageSettings.copy((MixImageSettings) obj, false, false, this.enabled, false, null, null, null, false, null, 507);
            case 6:
                // Kinds 6, 15, 17, 24 and 25 follow the same pattern on SystemSettings, each with
                // its own flag position and trailing int.
                return SystemSettings.copy((SystemSettings) obj, 0, null, false, false, null, 0, false, false, this.enabled, null, false, 114687);
            case 7:
                return PlatformSettings.copy((PlatformSettings) obj, null, this.enabled, 1);
            case 8:
                ContextSink $this$UpdateSetting = (ContextSink) obj;
                // Kind 8 marks the sink selected according to the flag; kind 22 below does the
                // same.
                ActionHelper.setSelected($this$UpdateSetting, this.enabled);
                return UnitValue.INSTANCE;
            case 9:
                ShortcutMetadata $this$copy$iv = (ShortcutMetadata) obj;
                // Kind 9 resolves the title source from the metadata, then returns
                // GameTitles.updateTitle applied to it with the flag.
                return GameTitles.updateTitle(GameTitles.resolveTitleSource($this$copy$iv), this.enabled);
            case 10:
                return AppearanceSettings.copy((AppearanceSettings) obj, null, null, false, null, false, null, null, null, null, false, false, this.enabled, null, null, null, null, null, null, null, false, null, null, 16769023);
            case 11:
                return HomeSettings.copy((HomeSettings) obj, null, null, null, null, null, null, null, null, this.enabled, false, null, null, null, null, null, false, false, 1048319);
            case 12:
                return HomeSettings.copy((HomeSettings) obj, null, null, null, null, null, null, null, null, false, this.enabled, null, null, null, null, null, false, false, 1048063);
            case 13:
                return AppearanceSettings.copy((AppearanceSettings) obj, null, null, false, null, false, null, null, null, null, this.enabled, false, false, null, null, null, null, null, null, null, false, null, null, 16775167);
            case 14:
                return AppearanceSettings.copy((AppearanceSettings) obj, null, null, false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, this.enabled, null, null, 14680063);
            case 15:
                return SystemSettings.copy((SystemSettings) obj, 0, null, false, this.enabled, null, 0, false, false, false, null, false, 131063);
            case 16:
                return AppearanceSettings.copy((AppearanceSettings) obj, null, null, false, null, false, null, null, null, null, false, this.enabled, false, null, null, null, null, null, null, null, false, null, null, 16773119);
            case 17:
                return SystemSettings.copy((SystemSettings) obj, 0, null, false, false, null, 0, this.enabled, false, false, null, false, 129023);
            case 18:
                ShortcutMetadata $this$copy$iv2 = (ShortcutMetadata) obj;
                CommonMetadata commonMetadata$iv = $this$copy$iv2.getCommonMetadata();
                Map<String, String> extras$iv = commonMetadata$iv.extras;
                CommonMetadata updatedMetadata;
                // Setting the flag on empty extras gives the immutable singleton
                // {"favorite"="true"}. Non-empty extras are first copied into a LinkedHashMap,
                // which keeps their order. For example, {"core"="x"} becomes {"core"="x",
                // "favorite"="true"}, and an existing "favorite" value is overwritten. The
                // original extras map is never modified.
                if (this.enabled) {
                    Map<String, String> favoriteExtras;
                    if (extras$iv.isEmpty()) {
                        favoriteExtras = Collections.singletonMap("favorite", "true");
                    } else {
                        AbstractMap<String, String> mutableExtras = new LinkedHashMap<>(extras$iv);
                        mutableExtras.put("favorite", "true");
                        favoriteExtras = mutableExtras;
                    }
                    updatedMetadata = CommonMetadata.copy(commonMetadata$iv, null, false, 0L, null, favoriteExtras, 15);
                } else {
                    // Clearing the flag hands the extras and the key "favorite" to
                    // MapUtils.removeKey; in both arms only the extras argument of the copy
                    // carries new data.
                    updatedMetadata = CommonMetadata.copy(commonMetadata$iv, null, false, 0L, null, MapUtils.removeKey(extras$iv, "favorite"), 15);
                }
                return ShortcutMetadataKt.withCommonMetadata($this$copy$iv2, updatedMetadata);
            case 19:
                ShortcutMetadata $this$copy$iv3 = (ShortcutMetadata) obj;
                // Kind 19 places the flag in the second position of CommonMetadata.copy and
                // reattaches the result through withCommonMetadata.
                return ShortcutMetadataKt.withCommonMetadata($this$copy$iv3, CommonMetadata.copy($this$copy$iv3.getCommonMetadata(), null, this.enabled, 0, null, null, 29));
            case 20:
                ContextSink $this$UpdateToggle = (ContextSink) obj;
                // Kind 20 sets role 2 before the toggle state, which is ToggleState.On for true
                // and ToggleState.Off for false.
                ActionHelper.setRole($this$UpdateToggle, 2);
                ActionHelper.setToggleState($this$UpdateToggle, this.enabled ? ToggleState.On : ToggleState.Off);
                return UnitValue.INSTANCE;
            case 21:
                ContextSink $this$Stop = (ContextSink) obj;
                // Kind 21 acts only when the flag is false; true leaves the sink untouched.
                if (!this.enabled) {
                    ActionHelper.disable($this$Stop);
                }
                return UnitValue.INSTANCE;
            case 22:
                ContextSink $this$Remove = (ContextSink) obj;
                ActionHelper.setSelected($this$Remove, this.enabled);
                return UnitValue.INSTANCE;
            case 23:
                return EditableRetroGameInfo.copy((EditableRetroGameInfo) obj, null, null, null, null, null, null, null, null, null, this.enabled, null, null, 3583);
            case 24:
                return SystemSettings.copy((SystemSettings) obj, 0, null, false, false, null, 0, false, false, false, null, this.enabled, 65535);
            case 25:
                return SystemSettings.copy((SystemSettings) obj, 0, null, this.enabled, false, null, 0, false, false, false, null, false, 131067);
            case 26:
                HomeSettings $this$copy$iv4 = (HomeSettings) obj;
                Set homeFields = ThemedSettingsWriter.tileFields;
                return HomeSettings.copy($this$copy$iv4, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, this.enabled, false, 917503);
            case 27:
                ScreenConfig $this$copy$iv5 = (ScreenConfig) obj;
                Set screenFields = ThemedSettingsWriter.tileFields;
                // Kind 27 places the flag in the fourth position of ScreenConfig.copy.
                return ScreenConfig.copy($this$copy$iv5, null, 0.0F, null, this.enabled, 7);
            default:
                EditScope $this$edit = (EditScope) obj;
                // The default only ever sets active to true; a false flag leaves it as it was.
                if (this.enabled) {
                    $this$edit.active = true;
                }
                return UnitValue.INSTANCE;
        }
    }
}
