/*
 * Composable lambda that builds the callbacks and flags for the media options menu and passes them
 * to ShortcutMediaOptionsMenuKt.MediaOptionsMenu, but only when the captured state holds a
 * shortcut model. Each callback is kept in the composer and rebuilt only when an object it
 * captures reports a change or nothing has been stored yet, so recomposition keeps handing the
 * menu the same instances. Enable flags such as canSaveComposedIcon and canRemoveImage are derived
 * from ShortcutMediaState fields on every pass. With a null model nothing is drawn. When
 * composer.S returns false, only composer.V() runs.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import kotlin.reflect.KFunction;

import unnamed.ComposeLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import unnamed.FlagSetterLambda;
import kotlin.jvm.functions.Function0;
import unnamed.Function3;
import unnamed.ItemActionLambda;
import unnamed.LayoutScope;
import unnamed.ModelActionLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Options menu of a shortcut's media page.
 */
public final class ShortcutMediaOptionsContent
        implements Function3 {
    /**
     * Supplies the model, the selected image type and every flag that is passed to the menu.
     */
    public final ShortcutMediaState state;
    /**
     * The menu's open flag. It is read as a Boolean and written through the FlagSetterLambda that
     * invoke builds.
     */
    public final MutableState menuOpen;
    public final ShortcutMediaViewModel viewModel;
    /**
     * Handed to SaveComposedIconCallback and included in that callback's cache check, so a
     * different position produces a new callback.
     */
    public final int position;
    public final MutableState expanded;
    public final Function0 onToggle;

    public ShortcutMediaOptionsContent(ShortcutMediaState shortcutMediaState, MutableState mutableState, ShortcutMediaViewModel shortcutMediaViewModel, int n, MutableState mutableState2, Function0 function0) {
        this.state = shortcutMediaState;
        this.menuOpen = mutableState;
        this.viewModel = shortcutMediaViewModel;
        this.position = n;
        this.expanded = mutableState2;
        this.onToggle = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        LayoutScope layoutScope = (LayoutScope)object;
        Composer composer = (Composer)object2;
        int flags = (Integer)object3;
        layoutScope.getClass();
        // The two values passed are the low bit of flags and whether flags & 0x11 differs from 16.
        // For example, flags 16 gives 0 and false, and flags 1 gives 1 and true.
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
            ShortcutMediaState state = this.state;
            ShortcutData model = state.model;
            ImageType selectedImageType = state.selectedImageType;
            if (model != null) {
                composer.c0((int)-123194534L);
                MutableState menuOpen = this.menuOpen;
                boolean menuOpenValue = (Boolean) menuOpen.getValue();
                boolean menuOpenChanged = composer.f(menuOpen);
                Object cached = composer.N();
                ComposeLambda composeLambda = Composer.Companion.getEmpty();
                // This pattern repeats for every callback below. The stored value is reused unless
                // the change check on the captured object returns true or the stored value is
                // Compose's empty marker; in those cases a new callback is built, stored and used.
                if (menuOpenChanged || cached == composeLambda) {
                    FlagSetterLambda flagSetterLambda = new FlagSetterLambda(menuOpen, 24);
                    composer.m0(flagSetterLambda);
                    cached = flagSetterLambda;
                }
                Function1 unaryCallback = (Function1)cached;
                // Passed inverted, so true means no media application is in progress.
                boolean notApplyingMedia = !state.isApplyingMedia;
                // These are recomputed from state on each pass rather than cached, because they
                // depend on state contents and not on callback identity.
                boolean hasUnappliedImages = state.hasUnappliedImages();
                boolean hasImage = state.hasImageOfType(selectedImageType);
                ImageType imageType = state.selectedImageType;
                boolean showOnlyPriority = state.showOnlyPriorityMediaTypes;
                ShortcutMediaViewModel shortcutMediaViewModel = this.viewModel;
                boolean changed = composer.h(shortcutMediaViewModel);
                Object cached1 = composer.N();
                if (changed || cached1 == composeLambda) {
                    cached1 = new ShortcutMediaPageKt$ShortcutMediaPage$3$2$1(shortcutMediaViewModel);
                    composer.m0(cached1);
                }
                // The stored value is cast through KFunction to Function0, so
                // ShortcutMediaPageKt$ShortcutMediaPage$3$2$1 must implement both, or the cast
                // throws ClassCastException.
                Function0 function01 = (Function0)(KFunction)cached1;
                boolean changed2 = composer.h(shortcutMediaViewModel);
                Object cached2 = composer.N();
                if (changed2 || cached2 == composeLambda) {
                    ModelActionLambda modelActionLambda = new ModelActionLambda(shortcutMediaViewModel, 0);
                    composer.m0(modelActionLambda);
                    cached2 = modelActionLambda;
                }
                Function0 function02 = (Function0)cached2;
                boolean changed3 = composer.h(shortcutMediaViewModel);
                Object cached3 = composer.N();
                if (changed3 || cached3 == composeLambda) {
                    ModelActionLambda modelActionLambda = new ModelActionLambda(shortcutMediaViewModel, 1);
                    composer.m0(modelActionLambda);
                    cached3 = modelActionLambda;
                }
                Function0 function03 = (Function0)cached3;
                boolean changed4 = composer.h(shortcutMediaViewModel);
                Object cached4 = composer.N();
                if (changed4 || cached4 == composeLambda) {
                    cached4 = new ShortcutMediaPageKt$ShortcutMediaPage$3$5$1(shortcutMediaViewModel);
                    composer.m0(cached4);
                }
                Function0 function0b = (Function0)(KFunction)cached4;
                // Saving is offered only while Icon is selected and an icon has been composed. For
                // example, iconComposed true with any type other than Icon gives false.
                // SaveComposedIconCallback checks iconComposed and isApplyingMedia again when it
                // is clicked.
                boolean canSaveComposedIcon = state.iconComposed && selectedImageType == ImageType.Icon;
                boolean changed5 = composer.h(shortcutMediaViewModel);
                int n = this.position;
                // The non-short-circuit | makes both checks run every time, and the callback is
                // rebuilt when either the view model or the position reports a change.
                boolean positionChanged = changed5 | composer.d(n);
                Object cached5 = composer.N();
                if (positionChanged || cached5 == composeLambda) {
                    cached5 = new SaveComposedIconCallback(shortcutMediaViewModel, n);
                    composer.m0(cached5);
                }
                Function0 function04 = (Function0)cached5;
                // Removal requires an existing image of the selected type that is not among
                // gameFileArtTypes. For example, a present image whose type is in gameFileArtTypes
                // gives false.
                boolean canRemoveImage = state.hasImageOfType(selectedImageType) && !state.gameFileArtTypes.contains(selectedImageType);
                boolean changed6 = composer.h(shortcutMediaViewModel);
                Object cached6 = composer.N();
                if (changed6 || cached6 == composeLambda) {
                    ModelActionLambda modelActionLambda = new ModelActionLambda(shortcutMediaViewModel, 2);
                    composer.m0(modelActionLambda);
                    cached6 = modelActionLambda;
                }
                Function0 function05 = (Function0)cached6;
                boolean changed7 = composer.h(shortcutMediaViewModel);
                Object cached7 = composer.N();
                if (changed7 || cached7 == composeLambda) {
                    ModelActionLambda modelActionLambda = new ModelActionLambda(shortcutMediaViewModel, 3);
                    composer.m0(modelActionLambda);
                    cached7 = modelActionLambda;
                }
                Function0 function06 = (Function0)cached7;
                // The manual counts as present whenever manualUri is non-null.
                boolean hasManual = state.manualUri != null;
                boolean changed8 = composer.h(shortcutMediaViewModel);
                Object cached8 = composer.N();
                if (changed8 || cached8 == composeLambda) {
                    ModelActionLambda modelActionLambda = new ModelActionLambda(shortcutMediaViewModel, 4);
                    composer.m0(modelActionLambda);
                    cached8 = modelActionLambda;
                }
                Function0 function07 = (Function0)cached8;
                boolean stateChanged = composer.h(state);
                MutableState expanded = this.expanded;
                // ItemActionLambda captures state, onToggle and expanded, so the change checks on
                // all three are combined with |, and a change in any one rebuilds it.
                boolean expandedChanged = stateChanged | composer.f(expanded);
                Function0 onToggle = this.onToggle;
                boolean toggleChanged = expandedChanged | composer.f(onToggle);
                Object cached9 = composer.N();
                if (toggleChanged || cached9 == composeLambda) {
                    ItemActionLambda itemActionLambda = new ItemActionLambda(state, onToggle, expanded, 2);
                    composer.m0(itemActionLambda);
                    cached9 = itemActionLambda;
                }
                Function0 function09 = (Function0)cached9;
                boolean changed9 = composer.h(shortcutMediaViewModel);
                Object cached10 = composer.N();
                if (changed9 || cached10 == composeLambda) {
                    ModelActionLambda modelActionLambda = new ModelActionLambda(shortcutMediaViewModel, 5);
                    composer.m0(modelActionLambda);
                    cached10 = modelActionLambda;
                }
                // Argument order must match the menu signature exactly; the plain Modifier fills the
                // modifier slot.
                ShortcutMediaOptionsMenuKt.MediaOptionsMenu(menuOpenValue, unaryCallback, notApplyingMedia, hasUnappliedImages, hasImage, imageType, showOnlyPriority, function01, function02, function03, function0b, Modifier.Companion, canSaveComposedIcon, function04, canRemoveImage, function05, function06, hasManual, function07, function09, (Function0)cached10, composer, 0);
                composer.q(false);
            } else {
                // With a null model this branch passes its own key to c0 and draws nothing.
                composer.c0((int)-121592547L);
                composer.q(false);
            }
        } else {
            composer.V();
        }

        return Unit.INSTANCE;
    }
}
