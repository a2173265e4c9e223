/*
 * Composable content for a game's details panel. It shows genres, developer and maximum players as
 * truncated text items, then a cooperative toggle and a rating slider. All values come from the
 * state's editableInfo and are wired to the callbacks captured at construction. When the composer
 * allows skipping, the whole group is skipped instead.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.shortcuts.domain.EditableRetroGameInfo;
import com.k2.consolelauncher.shortcuts.presentation.menu.GameInfoFactsKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroDetailsState;

import java.util.Arrays;

public final class RetroDetailsContent implements ComposeLambda32 {
    public final ShortcutRetroDetailsState state;
    public final UnaryCallback releaseDateState;
    public final UnaryCallback descriptionState;
    public final UnaryCallback playersState;
    public final UnaryCallback favoriteState;
    public final UnaryCallback ratingState;
    public final double ratingValue;

    public RetroDetailsContent(ShortcutRetroDetailsState shortcutRetroDetailsState, UnaryCallback descriptionCallback, UnaryCallback releaseDateCallback, UnaryCallback playersCallback, UnaryCallback favoriteCallback, double rating, UnaryCallback ratingCallback) {
        this.state = shortcutRetroDetailsState;
        this.descriptionState = descriptionCallback;
        this.releaseDateState = releaseDateCallback;
        this.playersState = playersCallback;
        this.favoriteState = favoriteCallback;
        this.ratingValue = rating;
        this.ratingState = ratingCallback;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        // The third argument carries change flags; shouldCompose tests them, and when it declines,
        // skipGroup keeps the earlier output.
        if (composer.shouldCompose(intValue & 1, (intValue & 0x11) != 16)) {
            EditableRetroGameInfo editableRetroGameInfo = this.state.editableInfo;
            // The field names and the values shown differ: genres pairs with descriptionState and
            // developer with releaseDateState; null text shows as an empty string.
            ShortcutGameInfoTabKt.TruncatedDescriptionItem(2131888113, 2131888114, editableRetroGameInfo.genres == null ? "" : editableRetroGameInfo.genres, this.descriptionState, false, composer, 0, 16);
            ShortcutGameInfoTabKt.TruncatedDescriptionItem(2131888111, 2131888112, editableRetroGameInfo.developer == null ? "" : editableRetroGameInfo.developer, this.releaseDateState, false, composer, 0, 16);
            // maxPlayers is optional, so a missing count shows as an empty string rather than
            // "null".
            Integer num = editableRetroGameInfo.maxPlayers;
            String str = null;
            if (num != null) {
                str = String.valueOf(num.intValue());
            }
            ShortcutGameInfoTabKt.TruncatedDescriptionItem(2131888115, 2131888116, str == null ? "" : str, this.playersState, false, composer, 0, 16);
            String title = StringResources.getString(2131888108, composer);
            String subtitle = StringResources.getString(2131888109, composer);
            Boolean bool = editableRetroGameInfo.cooperative;
            // A missing cooperative value shows the toggle as off; changes go to favoriteState.
            SettingsListItemsKt.settingsToggle(title, bool != null ? bool.booleanValue() : false, this.favoriteState, null, subtitle, composer, 0, 40);
            String ratingTitle = StringResources.getString(2131888107, composer);
            int i = 2131888130;
            // Formats the rating to one decimal in the default locale, so 3.46 becomes "3.5", or
            // "3,5" where the comma is the decimal separator.
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(this.ratingValue)}, 1));
            String ratingLabel = StringResources.getFormattedString(i, new Object[]{format}, composer);
            String stars = GameInfoFactsKt.ratingStars(this.ratingValue);
            // The slider position is the rating divided by 5, so a rating of 3.5 sits at 0.7; the
            // star text comes from ratingStars applied to the same value.
            SettingsListItemsKt.settingsSlider(ratingTitle, (float) (this.ratingValue / 5.0d), this.ratingState, null, ratingLabel, null, stars, null, composer, 0);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
