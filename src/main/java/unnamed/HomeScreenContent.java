/*
 * Composable body that runs inside a box-with-constraints scope. It picks a ClLayout from the
 * available size and provides it to a cached CanvasContentLambda, which receives all thirty fields
 * plus the scope, the layout and two derived flags. invoke first uses the Compose changed bits to
 * skip when nothing changed. It then reads the scope's maxHeight and maxWidth, decides whether the
 * top section shows, and swaps in an expanded or medium layout when it does. It re-provides
 * LocalClLayout around the content. Fields are only set in the constructor and read in invoke.
 */
package unnamed;

import com.k2.consolelauncher.core.model.HomeOrientationKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasContentLambda;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasPaging;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeRemoval;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.List;

public final class HomeScreenContent implements ComposeLambda32 {

    /**
     * When null, hasTopBlock is false even if the top section shows.
     */
    public final TopViewState topViewState;

    public final float contentPaddingStart;

    public final float contentPaddingTop;

    public final float contentPaddingEnd;

    public final List items;

    public final CanvasPaging canvasPaging;

    public final ViewModelHolder dragController;

    public final HomeRemoval homeRemoval;

    public final Function0 onRemoveRequest;

    public final boolean isEditMode;

    public final Function0 onEditDone;

    public final CoroutineScope dockSettings;

    public final ClMotion motion;

    public final MutableState animationSpec;

    public final ButtonType primaryButton;

    public final ButtonType secondaryButton;

    public final boolean showTitle;

    public final String title;

    public final List shortcuts;

    public final DockState dockState;

    public final boolean isDockVisible;

    public final boolean isSearchActive;

    public final Function0 onSearchClick;

    public final Function0 onSettingsClick;

    public final DensityScope wallpaperState;

    public final EditModeState gridSettings;

    public final MutableState enterSpec;

    public final Function0 onLongPress;

    public final BinaryInvokable contentSlot;

    public final ComposableLambda2 scope;

    /**
     * Stores each argument as it is; the drag controller arrives as a ViewModelHolderImpl and is
     * kept in a ViewModelHolder field.
     */
    public HomeScreenContent(TopViewState topViewState, float contentPaddingStart,
                             float contentPaddingTop, float contentPaddingEnd, List items,
                             CanvasPaging canvasPaging, ViewModelHolderImpl dragController,
                             HomeRemoval homeRemoval, Function0 onRemoveRequest,
                             boolean isEditMode, Function0 onEditDone, CoroutineScope dockSettings,
                             ClMotion motion, MutableState animationSpec, ButtonType primaryButton,
                             ButtonType secondaryButton, boolean showTitle, String title,
                             List shortcuts, DockState dockState, boolean isDockVisible,
                             boolean isSearchActive, Function0 onSearchClick,
                             Function0 onSettingsClick, DensityScope wallpaperState,
                             EditModeState gridSettings, MutableState enterSpec,
                             Function0 onLongPress, BinaryInvokable contentSlot,
                             ComposableLambda2 scope) {
        super();
        this.topViewState = topViewState;
        this.contentPaddingStart = contentPaddingStart;
        this.contentPaddingTop = contentPaddingTop;
        this.contentPaddingEnd = contentPaddingEnd;
        this.items = items;
        this.canvasPaging = canvasPaging;
        this.dragController = dragController;
        this.homeRemoval = homeRemoval;
        this.onRemoveRequest = onRemoveRequest;
        this.isEditMode = isEditMode;
        this.onEditDone = onEditDone;
        this.dockSettings = dockSettings;
        this.motion = motion;
        this.animationSpec = animationSpec;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.showTitle = showTitle;
        this.title = title;
        this.shortcuts = shortcuts;
        this.dockState = dockState;
        this.isDockVisible = isDockVisible;
        this.isSearchActive = isSearchActive;
        this.onSearchClick = onSearchClick;
        this.onSettingsClick = onSettingsClick;
        this.wallpaperState = wallpaperState;
        this.gridSettings = gridSettings;
        this.enterSpec = enterSpec;
        this.onLongPress = onLongPress;
        this.contentSlot = contentSlot;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        BoxWithConstraintsScopeImpl boxScopeImpl = (BoxWithConstraintsScopeImpl) boxScope;
        Composer composerImpl = (Composer) composer;
        int changedInt = (Integer) changed;

        // getClass throws a NullPointerException here if the scope argument is null.
        boxScopeImpl.getClass();
        // Bits 1 and 2 of changed describe the scope argument. When they are 0 the state is
        // unknown, so the composer is asked and 4 (changed) or 2 (unchanged) is recorded.
        int scopeChanged = (changedInt & 6);
        if (scopeChanged == 0) {
            int anyChanged = composerImpl.changed(boxScopeImpl) ? 4 : 2;
            changedInt |= anyChanged;
        }

        // shouldRender is false only when the masked value is exactly 18. Example: a caller value
        // of 16 with the scope unchanged becomes 18 and gives false; with the scope changed it
        // becomes 20, masks to 16 and gives true.
        boolean shouldRender = (changedInt & 0x13) != 18;

        if (!composerImpl.shouldExecute(shouldRender, changedInt & 1)) {
            // Skipping keeps the previously emitted content and returns without reading any
            // composition local.
            composerImpl.skipToGroupEnd();
            return UnitValue.value;
        }

        // A Boolean composition local; when true, the top section is suppressed whatever the size.
        boolean forceLandscape = (Boolean) composerImpl.consume(StackedStreamHomeKt.ScreenFadeTransition);
        float bottomOffset = boxScopeImpl.maxHeight();
        float centerOffset = boxScopeImpl.maxWidth();
        // showTopSection is true only when that local is false and
        // HomeOrientationKt.isGreater(maxHeight, maxWidth) returns true.
        boolean showTopSection = (forceLandscape || !HomeOrientationKt.isGreater(bottomOffset, centerOffset))
                ? false
                : true;

        float maxHeight = boxScopeImpl.maxHeight();

        CompositionLocal composition = ClLayoutKt.LocalClLayout;
        ClLayout clLayout = (ClLayout) composerImpl.consume(composition);

        clLayout.getClass();
        // With the top section shown, the ambient layout is replaced: 720 gives expandedLayout and
        // 480 gives mediumLayout, with 600 as the cut. Otherwise the consumed layout stays.
        if (showTopSection) {
            if (maxHeight >= 600.0f) {
                clLayout = ClLayout.expandedLayout;
            } else {
                clLayout = ClLayout.mediumLayout;
            }
        }

        // The top block needs both the top section and a non-null topViewState.
        boolean hasTopBlock = showTopSection && (topViewState != null);
        // The chosen layout is provided under LocalClLayout so the content lambda reads it. The
        // lambda is wrapped by rememberCachedState under a fixed key.
        ContextOps.provide(composition.provides(clLayout),
                CoreUtils.rememberCachedState(-328823471,
                        new CanvasContentLambda(boxScopeImpl,
                                clLayout,
                                contentPaddingStart,
                                contentPaddingTop,
                                hasTopBlock,
                                contentPaddingEnd,
                                showTopSection,
                                items,
                                canvasPaging,
                                dragController,
                                homeRemoval,
                                onRemoveRequest,
                                isEditMode,
                                onEditDone,
                                dockSettings,
                                motion,
                                animationSpec,
                                primaryButton,
                                secondaryButton,
                                showTitle,
                                title,
                                shortcuts,
                                topViewState,
                                dockState,
                                isDockVisible,
                                isSearchActive,
                                onSearchClick,
                                onSettingsClick,
                                wallpaperState,
                                gridSettings,
                                enterSpec,
                                onLongPress,
                                contentSlot,
                                scope),
                        composerImpl),
                composerImpl,
                56);

        return UnitValue.value;
    }
}
