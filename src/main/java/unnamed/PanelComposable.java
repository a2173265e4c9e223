/*
 * A three-argument composable lambda with four bodies chosen by index, each casting data to its
 * own type and reading the one boolean flag. Index 0 draws a caller's label lambda, a spacer and a
 * drop-down arrow whose description text and graphics layer depend on the flag. Index 1 shows the
 * onboarding loading message as caption text unless the flag is set or the message is blank. Index
 * 2 draws a notification icon well, and any other index draws the profile picture row, plus a
 * reset row when the flag is true.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NotificationIcon;
import com.k2.consolelauncher.core.presentation.components.NotificationBoxKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseProfileActions;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingLoadingState;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.ArrayList;

public final class PanelComposable implements ComposeLambda32 {
    public final int index;
    /**
     * Cast according to index: a ComposableLambda2 for 0, an OnboardingState for 1, a
     * NotificationIcon for 2 and PauseProfileActions otherwise; a mismatched object throws
     * ClassCastException in invoke.
     */
    public final Object data;
    /**
     * In branch 0 it picks the text and layer, and in branch 1 it hides the message. Branch 2
     * passes it to the icon well, and otherwise it shows the reset row.
     */
    public final boolean expanded;

    /**
     * Always builds the onboarding body, index 1.
     */
    public PanelComposable(boolean z, OnboardingState state) {
        this.index = 1;
        this.expanded = z;
        this.data = state;
    }

    /**
     * Index is taken as given, so data must match the type that index casts to.
     */
    public PanelComposable(Object obj, boolean z, int i) {
        this.index = i;
        this.data = obj;
        this.expanded = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitValue unit = UnitValue.INSTANCE;
        Object obj4 = this.data;
        boolean z = this.expanded;
        switch (this.index) {
            case 0: {
                ComposableLambda2 composableLambda2 = (ComposableLambda2) obj4;
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                // The body runs unless the changed flags masked with 17 equal 16, in which case
                // the composer may skip the group.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    composableLambda2.invoke(composer, Integer.valueOf(0));
                    float f = DimensionTokens.contentSpacing;
                    ActionChain actionChain = ModifierCompanion.INSTANCE;
                    Spacers.spacer(composer, SizeModifier.width(actionChain, f));
                    ImageVector imageVector = FilledIcons.arrowDropDown;
                    // Builds the drop-down arrow icon once and caches it
                    if (imageVector == null) {
                        // The path lies in a 24 by 24 viewport. It moves to (7, 10), draws a line
                        // by (5, 5) to (12, 15) and another by (5, -5) to (17, 10), then closes.
                        // The result is a triangle with its point at the bottom.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                        int fillType = Constants.defaultFillType;
                        SolidColor solidColor = new SolidColor(ColorOps.black);
                        ArrayList arrayList = new ArrayList<>(32);
                        arrayList.add(new PathMoveTo(7.0f, 10.0f));
                        arrayList.add(new PathRelativeLineTo(5.0f, 5.0f));
                        arrayList.add(new PathRelativeLineTo(5.0f, -5.0f));
                        arrayList.add(PathClose.INSTANCE);
                        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, solidColor, null, 1.0f, 0, 2, 1.0f, 14336);
                        imageVector = imageVectorBuilder.build();
                        FilledIcons.arrowDropDown = imageVector;
                    }
                    String str;
                    // The two branches read different string resources in separate replace groups,
                    // so the icon description switches with the flag.
                    if (z) {
                        composer.startReplaceGroup(1509384391);
                        String strN = TextFactory.string(2131887047, composer);
                        composer.endReplaceGroup(false);
                        str = strN;
                    } else {
                        composer.startReplaceGroup(1509478662);
                        String strN2 = TextFactory.string(2131887051, composer);
                        composer.endReplaceGroup(false);
                        str = strN2;
                    }
                    boolean z2 = false;
                    if (z) {
                        z2 = true;
                    }
                    // When the flag is set, the icon modifier gets a graphics layer with 180f as
                    // its fifth float argument; otherwise the plain modifier chain is used.
                    IconView.icon(imageVector, str, z2 ? ComposeUtils.graphicsLayer(actionChain, 0.0f, 0.0f, 0.0f, 0.0f, 180.0f, null, false, 524031) : actionChain, 0L, composer, 0, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                OnboardingLoadingState onboardingLoadingState = ((OnboardingState) obj4).loadingState;
                Box box = (Box) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                box.getClass();
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    // Nothing is drawn when the flag is set or the message is blank, but an empty
                    // replace group is still emitted so both branches open a group.
                    if (z || StringUtils.isBlank(onboardingLoadingState.message)) {
                        composer.startReplaceGroup(529319261);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(528992087);
                        String str2 = onboardingLoadingState.message;
                        CompositionLocal compositionLocal = LocalThemeTokens.local;
                        // Both the caption style and the secondary color come from the theme
                        // tokens composition local.
                        TextStyle textStyle = ((ThemeTokens) composer.consume(compositionLocal)).typography.caption;
                        long color = ((ThemeTokens) composer.consume(compositionLocal)).colors.textSecondary;
                        Texts.text(str2, LazyFactory.padding(ModifierCompanion.INSTANCE, 0.0f, 18.0f, 0.0f, 0.0f, 13), color, null, 0L, null, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 130040);
                        composer.endReplaceGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                NotificationIcon notificationIcon = (NotificationIcon) obj4;
                ContentScope contentScope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                contentScope.getClass();
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    // The flag goes in as the third argument; the second is fixed at false.
                    NotificationBoxKt.NotificationIconWell(notificationIcon, false, z, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                PauseProfileActions pauseProfileActions = (PauseProfileActions) obj4;
                Box box2 = (Box) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                box2.getClass();
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    // The choose-picture row is always drawn and is the only row given the
                    // initial-focus modifier.
                    PausePagePartsKt.PausePageRow("profile-picture", StringResources.string(2131888634, composer), ClIcons.toImageVector(ClIcon.Image), pauseProfileActions.onChoosePicture,
                            PausePagePartsKt.pauseInitialFocus(ModifierCompanion.INSTANCE, false, composer, 6, 3), false, 0.0f, composer, 6, 480);
                    // The reset row appears only when the flag is true; otherwise an empty group
                    // is emitted in its place.
                    if (z) {
                        composer.startReplaceGroup(236490300);
                        PausePagePartsKt.PausePageRow("profile-picture-reset", StringResources.string(2131887818, composer), ClIcons.toImageVector(ClIcon.DeleteAlt), pauseProfileActions.onClearPicture, null, false, 0.0f, composer, 6, 496);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(236667124);
                        composer.endReplaceGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
