/*
 * Updates one setting from a captured Integer, chosen by mode. Mode 0 sets a custom theme value
 * inside appearance settings. Any other mode replaces the minimum-players condition of a smart
 * folder spec. Each call returns a copy built by the model's copy helpers.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.CustomThemeColors;
import com.k2.consolelauncher.core.model.smart.SmartCondition;
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SettingsTransform implements UnaryCallback {
    public final Integer value;
    public final int mode;

    public SettingsTransform(int kind, Integer number) {
        this.mode = kind;
        this.value = number;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = mode;
        Integer number = value;
        switch (kind) {
            case 0:
                AppearanceSettings settings = (AppearanceSettings) input;
                CustomThemeColors customThemeColors = settings.customTheme;
                // number is passed as the first argument of the theme copy, and the new theme is
                // placed into a copy of the settings; a null number is passed on as is.
                CustomThemeColors copy = CustomThemeColors.copy(customThemeColors, number, 0, 0, 0.0f, null, null, 62);
                return AppearanceSettings.copy(settings, null, copy, false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16777213);
            default:
                SmartFolderSpec spec = (SmartFolderSpec) input;
                // A null input throws NullPointerException here.
                spec.getClass();
                List predicate = spec.conditions;
                SmartCondition.MinPlayers minPlayers = number != null ? new SmartCondition.MinPlayers(number.intValue()) : null;
                Iterator iterator = predicate.iterator();
                // index ends at the position of the first MinPlayers condition, or -1 when there
                // is none.
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((SmartCondition) iterator.next()) instanceof SmartCondition.MinPlayers) {
                        break;
                    }
                    index++;
                }
                // Every MinPlayers condition is removed, so at most one remains after the insert
                // below.
                ArrayList filtered = new ArrayList();
                Iterator filterIterator = predicate.iterator();
                while (filterIterator.hasNext()) {
                    Object next = filterIterator.next();
                    if (!(((SmartCondition) next) instanceof SmartCondition.MinPlayers)) {
                        filtered.add(next);
                    }
                }
                ArrayList result = filtered;
                // A null number leaves the list with no MinPlayers at all. For example, [A,
                // MinPlayers(2), B, MinPlayers(3)] with 5 gives index 1 and the result [A,
                // MinPlayers(5), B]. With no MinPlayers in the list, the new one is appended.
                if (minPlayers != null) {
                    if (index < 0) {
                        result = CollectionUtils.append(result, minPlayers);
                    } else {
                        ArrayList withCondition = new ArrayList(result);
                        int size = withCondition.size();
                        // index counts only the non-MinPlayers items before it, so it fits within
                        // the filtered list, and the clamp keeps add in range.
                        if (index > size) {
                            index = size;
                        }
                        withCondition.add(index, minPlayers);
                        result = withCondition;
                    }
                }
                return SmartFolderSpec.copy(spec, result, null, false, 6);
        }
    }
}
