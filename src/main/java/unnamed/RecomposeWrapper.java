/*
 * Replayable recomposition call for six composables, chosen by kind. Each constructor stores its
 * arguments in four untyped slots plus flag, bits and changedBits. invoke casts the slots back to
 * the types its kind expects. It then calls the matching function with the composer, the bits with
 * the low bit forced on through ChangedFlags.update, and changedBits.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.navigation.AppNavHostKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevBus;
import com.k2.consolelauncher.core.presentation.notifications.NotificationRowKt;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.frontend.presentation.PlatformConfigKt;
import com.k2.consolelauncher.settings.presentation.customize.BackgroundChoice;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeActions;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperRow;
import com.k2.consolelauncher.settings.presentation.pages.ThemePageKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import java.util.List;

public final class RecomposeWrapper implements BinaryInvokable {
    /**
     * Kind 0 calls AppNavHost, 1 IconPackGridContent, 2 TextActionButton, 3 PlatformConfig and 4
     * StreamBubble; 5 and any other value fall to WallpaperPickerRow.
     */
    public final int kind;
    /**
     * The four slots hold different types per kind, so each constructor must write to the slot
     * that its invoke case reads back, or the cast there fails.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final int bits;
    public final int changedBits;

    /**
     * Kind 4: the three click actions fill the first three slots in order, and the modifier fills
     * fourth.
     */
    public RecomposeWrapper(ClickAction onBack, ClickAction onMainClick, ClickAction onAltClick, ModifierChain modifier, boolean enabled, int tertiary, int navHostKt) {
        this.kind = 4;
        this.first = onBack;
        this.second = onMainClick;
        this.third = onAltClick;
        this.fourth = modifier;
        this.flag = enabled;
        this.bits = tertiary;
        this.changedBits = navHostKt;
   }

    /**
     * Kind 5: actions goes into fourth and choice into third, matching the default case's reads.
     */
    public RecomposeWrapper(SettingDef def, WallpaperRow row, CustomizeActions actions, BackgroundChoice choice, boolean selected, int bits, int style) {
        this.kind = 5;
        this.first = def;
        this.second = row;
        this.fourth = actions;
        this.third = choice;
        this.flag = selected;
        this.bits = bits;
        this.changedBits = style;
   }

    /**
     * Kind 3: onLongPress fills second, settingsLaunch third and label fourth, which differs from
     * the parameter order; case 3 reads them from the same slots.
     */
    public RecomposeWrapper(ShortcutData data, boolean locked, String label, Boolean settingsLaunch, Action1 onLongPress, int checkedPos, int settingDelegate) {
        this.kind = 3;
        this.first = data;
        this.flag = locked;
        this.fourth = label;
        this.third = settingsLaunch;
        this.second = onLongPress;
        this.bits = checkedPos;
        this.changedBits = settingDelegate;
   }

    /**
     * General constructor, the only one that takes kind; kinds 0 and 1 are built here. For kind 0
     * the slots expect AppNavigator, Action1, ThemeDevBus and ModifierChain in first, second,
     * third and fourth. For kind 1 they expect a List, an Action1 and ClickActions in third and
     * fourth. Note the parameter order: fourth comes before flag and third.
     */
    public RecomposeWrapper(Object first, Action1 second, Object fourth, boolean flag, Object third, int bits, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.flag = flag;
        this.third = third;
        this.bits = bits;
        this.changedBits = changedBits;
   }

    /**
     * Kind 2: title, subtitle and the click action fill the first three slots, and the modifier
     * fills fourth.
     */
    public RecomposeWrapper(String title, String subtitle, ClickAction iconStyle, boolean showChevron, ModifierChain tintColor, int modifier, int contentPadding) {
        this.kind = 2;
        this.first = title;
        this.second = subtitle;
        this.third = iconStyle;
        this.flag = showChevron;
        this.fourth = tintColor;
        this.bits = modifier;
        this.changedBits = contentPadding;
   }

    /**
     * Scope must be the ComposeHost and changed an Integer in every branch, or the casts throw.
     */
    public final Object invoke(Object scope, Object changed) {
        switch(this.kind) {
            case 0: {
                AppNavigator navigator = (AppNavigator)this.first;
                Action1 onEvent = (Action1)this.second;
                ModifierChain modifier = (ModifierChain)this.fourth;
                ThemeDevBus bus = (ThemeDevBus)this.third;
                ComposeHost composer = (ComposeHost)scope;
                ((Integer)changed).intValue();
                // The saved bits get their low bit set on each replay, whatever was captured.
                int updatedBits = ChangedFlags.update(this.bits | 1);
                AppNavHostKt.AppNavHost(navigator, onEvent, modifier, this.flag, bus, composer, updatedBits, this.changedBits);
                return UnitValue.value;
            }
            case 1: {
                List items = (List)this.first;
                Action1 onSelect = (Action1)this.second;
                ClickAction firstAction = (ClickAction)this.fourth;
                ClickAction secondAction = (ClickAction)this.third;
                ComposeHost composer = (ComposeHost)scope;
                ((Integer)changed).intValue();
                int updatedBits = ChangedFlags.update(this.bits | 1);
                IconPackPanesKt.IconPackGridContent(items, onSelect, firstAction, this.flag, secondAction, composer, updatedBits, this.changedBits);
                return UnitValue.value;
            }
            case 2: {
                String title = (String)this.first;
                String subtitle = (String)this.second;
                ClickAction onClick = (ClickAction)this.third;
                ModifierChain modifier = (ModifierChain)this.fourth;
                ComposeHost composer = (ComposeHost)scope;
                ((Integer)changed).intValue();
                int updatedBits = ChangedFlags.update(this.bits | 1);
                NotificationRowKt.TextActionButton(title, subtitle, onClick, this.flag, modifier, composer, updatedBits, this.changedBits);
                return UnitValue.value;
            }
            case 3: {
                ShortcutData data = (ShortcutData)this.first;
                String label = (String)this.fourth;
                Boolean settingsLaunch = (Boolean)this.third;
                Action1 onLongPress = (Action1)this.second;
                ComposeHost composer = (ComposeHost)scope;
                ((Integer)changed).intValue();
                int updatedBits = ChangedFlags.update(this.bits | 1);
                PlatformConfigKt.PlatformConfig(data, this.flag, label, settingsLaunch, onLongPress, composer, updatedBits, this.changedBits);
                return UnitValue.value;
            }
            case 4: {
                ClickAction onBack = (ClickAction)this.first;
                ClickAction onMainClick = (ClickAction)this.second;
                ClickAction onAltClick = (ClickAction)this.third;
                ModifierChain modifier = (ModifierChain)this.fourth;
                ComposeHost composer = (ComposeHost)scope;
                ((Integer)changed).intValue();
                int updatedBits = ChangedFlags.update(this.bits | 1);
                StreamMenuKt.StreamBubble(onBack, onMainClick, onAltClick, modifier, this.flag, composer, updatedBits, this.changedBits);
                return UnitValue.value;
            }
            // Also reached for any kind outside 0 to 4; the slots must then hold the kind 5 types.
            default: {
                SettingDef def = (SettingDef)this.first;
                WallpaperRow row = (WallpaperRow)this.second;
                CustomizeActions actions = (CustomizeActions)this.fourth;
                BackgroundChoice choice = (BackgroundChoice)this.third;
                ComposeHost composer = (ComposeHost)scope;
                ((Integer)changed).intValue();
                int updatedBits = ChangedFlags.update(this.bits | 1);
                ThemePageKt.WallpaperPickerRow(def, row, actions, choice, this.flag, composer, updatedBits, this.changedBits);
                return UnitValue.value;
            }
        }
   }
}
