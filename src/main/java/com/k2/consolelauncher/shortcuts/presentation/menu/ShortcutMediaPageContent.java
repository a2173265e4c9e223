/*
 * Composable body of a shortcut's media page. With no model in the state it shows only a loading
 * layout. Once a model exists, it builds the page's callbacks and renders
 * ShortcutMediaContentKt.ShortcutMediaContent, then checks each overlay in a fixed order: reset
 * images, image transfer, remove image, the options confirmation, remove manual, the manual viewer
 * and ScreenScraper sign-in. Each overlay is composed only when its own flag is set, so several
 * can be composed in the same pass. Every callback is kept in the composer and rebuilt only when a
 * captured object reports a change or nothing has been stored yet.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.model.FileType;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.presentation.ModelResourcesKt;
import com.k2.consolelauncher.core.presentation.accounts.ScreenScraperSignInDialogKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.RadioListDialogKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeInfo;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.reflect.KFunction;

import unnamed.AbstractListBase;
import unnamed.ActionChain;
import unnamed.Alignment;
import kotlin.jvm.functions.Function2;
import unnamed.CallbackBinding;
import unnamed.CollectionSizer;
import unnamed.CollectionUtils;
import unnamed.ComposeLambda;
import unnamed.ComposeNodeDefaults;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposeUtilsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.ConstantLambda;
import unnamed.DispatchCallback;
import unnamed.DrawContextHelper;
import unnamed.FlagSetterLambda;
import unnamed.HorizontalArrangement;
import unnamed.ListUtils;
import unnamed.MapLookupLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ModelActionLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import unnamed.PauseActionsHolder;
import unnamed.ScreenScraperDismissLambda;
import unnamed.SizeModifier;
import unnamed.StateFactory;
import unnamed.StateSetterLambda;
import unnamed.StringResources;
import unnamed.SuppressorAction;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Content of a shortcut's media page and the dialogs shown over it (reset images, image transfer,
 * remove image, remove manual, manual viewer, ScreenScraper sign-in).
 */
public final class ShortcutMediaPageContent
        implements Function2 {

    /**
     * Read at the start of every invoke. Its model chooses between the loading branch and the
     * page, and its flags decide which dialogs are composed.
     */
    public final ShortcutMediaState state;
    public final ShortcutMediaViewModel viewModel;
    public final WebImageRetrieverViewModel webImageRetriever;
    /**
     * Passed unchanged to ShortcutMediaContent, as are mediaOptions and systemName.
     */
    public final List items;
    public final List mediaOptions;
    public final String systemName;
    /**
     * Caller-owned Boolean state. Its value goes to ShortcutMediaContent as dialogVisible, and the
     * FlagSetterLambda built in invoke writes it.
     */
    public final MutableState showDialog;
    /**
     * resumeSuppressor and pageState are both captured by the SuppressorAction passed to
     * ShortcutMediaContent, and that action is rebuilt when either reports a change.
     */
    public final ResumeResetSuppressor resumeSuppressor;
    public final PauseActionsHolder pageState;
    /**
     * Caller-owned flag that gates the confirmation dialog. The StateSetterLambda and the
     * CallbackBinding built in invoke both capture it.
     */
    public final MutableState showOptions;
    /**
     * Captured together with showOptions by the CallbackBinding that is handed to
     * ConfirmationDialog.
     */
    public final Function0 onDismiss;

    public ShortcutMediaPageContent(
                           ShortcutMediaState state,
                           ShortcutMediaViewModel viewModel,
                           WebImageRetrieverViewModel webImageRetriever,
                           List items,
                           List mediaOptions,
                           String systemName,
                           MutableState showDialog,
                           ResumeResetSuppressor resumeSuppressor,
                           PauseActionsHolder pageState,
                           MutableState showOptions,
                           Function0 onDismiss) {
        this.state = state;
        this.viewModel = viewModel;
        this.webImageRetriever = webImageRetriever;
        this.items = items;
        this.mediaOptions = mediaOptions;
        this.systemName = systemName;
        this.showDialog = showDialog;
        this.resumeSuppressor = resumeSuppressor;
        this.pageState = pageState;
        this.showOptions = showOptions;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        int i = (Integer) obj2;
        // The body runs when composer.S returns true. Its arguments are the low bit of i and
        // whether i & 3 differs from 2; for example, i = 2 gives 0 and false, and then only
        // composer.V() runs.
        if (composer.S(i & 1, (i & 3) != 2)) {


        final ShortcutMediaState state = this.state;
        final ShortcutData model = state.model;
        final ImageType selectedImageType = state.selectedImageType;

        if (model == null) {
            // No shortcut loaded yet: a full-size box with a centered progress indicator.
            composer.c0((int) 624766562L);
            final Alignment alignment = HorizontalArrangement.e0;
            // The box fills the available size (fraction 1.0), and StateFactory.d receives the
            // alignment together with false.
            final ActionChain modifierD = SizeModifier.d(Modifier.Companion, 1.0f);
            final MeasurePolicy measurePolicyD = StateFactory.d(alignment, false);
            final int compositeKeyHash = Long.hashCode(composer.T);
            final CompositionLocalMap localMap = composer.l();
            final ActionChain modifierWithContent = DrawContextHelper.M(composer, modifierD);

            ComposeNodeDefaults.d.getClass();
            final Function0 factory = ComposeNodeSlots.b;
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            // The measure policy, the local map, the key hash and the modifier are each written to
            // the node through ComposeUtils before the indicator is drawn inside it.
            ComposeUtils.v(ComposeNodeSlots.f, composer, measurePolicyD);
            ComposeUtils.v(ComposeNodeSlots.e, composer, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeUtils.v(ComposeNodeSlots.g, composer, hashValue);
            ComposeUtils.u(ComposeNodeSlots.h, composer);
            ComposeUtils.v(ComposeNodeSlots.d, composer, modifierWithContent);

            ComposeUtilsKt.drawIndicatorWithDefaults(null, 0L, null, composer, 0, 7);



            composer.q(true);
            composer.q(false);
        } else {
            // Reached only when model is non-null, so runtimeInfo is read without a null check.
            final ShortcutRuntimeInfo runtimeInfo = model.runtimeInfo;
            // This title is used by the reset-images, confirmation and remove-manual dialogs. The
            // remove-image dialog reads the same field again at its own point.
            final String displayTitle = runtimeInfo.displayTitle;

            final MutableState showDialog = this.showDialog;
            composer.c0((int) 625008703L);
            // Unwrapped to a plain Boolean because ShortcutMediaContent takes the value, not the
            // state object.
            final boolean dialogVisible = ((Boolean) showDialog.getValue()).booleanValue();
            final ShortcutMediaViewModel viewModel = this.viewModel;
            boolean changed = composer.h(viewModel);
            Object cached = composer.N();

            final ComposeLambda composeLambda = Composer.Companion.getEmpty();
            // Every callback below follows the same rule. The stored value is reused unless the
            // change check on its captured objects returns true or the stored value is Compose's
            // empty marker; otherwise a new one is built, stored and used.
            if (changed || cached == composeLambda) {
                cached = new ShortcutMediaPageKt$ShortcutMediaPage$4$2$1(viewModel);
                composer.m0(cached);
            }
            // The stored object is cast to KFunction here and to Function1 at the call, so the
            // class must implement both, or a ClassCastException follows. kFunction9 is cast to
            // Function0 instead.
            final KFunction kFunction = (KFunction) cached;
            boolean changed2 = composer.h(viewModel);
            Object cached2 = composer.N();


            if (changed2 || cached2 == composeLambda) {
                cached2 = new ShortcutMediaPageKt$ShortcutMediaPage$4$3$1(viewModel);
                composer.m0(cached2);
            }
            final KFunction kFunction3 = (KFunction) cached2;
            boolean changed3 = composer.h(viewModel);
            Object cached3 = composer.N();
            if (changed3 || cached3 == composeLambda) {
                cached3 = new ShortcutMediaPageKt$ShortcutMediaPage$4$4$1(viewModel);
                composer.m0(cached3);
            }
            final KFunction kFunction4 = (KFunction) cached3;
            boolean changed4 = composer.h(viewModel);
            Object cached4 = composer.N();
            if (changed4 || cached4 == composeLambda) {
                cached4 = new ShortcutMediaPageKt$ShortcutMediaPage$4$5$1(viewModel);
                composer.m0(cached4);
            }
            final KFunction kFunction6 = (KFunction) cached4;
            boolean changed5 = composer.h(viewModel);
            Object cached5 = composer.N();
            if (changed5 || cached5 == composeLambda) {
                cached5 = new ShortcutMediaPageKt$ShortcutMediaPage$4$6$1(viewModel);
                composer.m0(cached5);
            }
            final KFunction kFunction7 = (KFunction) cached5;
            boolean changed6 = composer.h(viewModel);
            Object cached6 = composer.N();
            if (changed6 || cached6 == composeLambda) {
                cached6 = new ShortcutMediaPageKt$ShortcutMediaPage$4$7$1(viewModel);
                composer.m0(cached6);
            }
            final KFunction kFunction9 = (KFunction) cached6;

            boolean changed7 = composer.h(viewModel);
            Object cached7 = composer.N();

            if (changed7 || cached7 == composeLambda) {
                // Kind 0 selects MediaSelectionHandler's scraper-image path, so whatever invokes
                // this callback must pass a ScraperImage.
                final MediaSelectionHandler mediaSelectionHandler = new MediaSelectionHandler(viewModel, 0);
                composer.m0(mediaSelectionHandler);
                cached7 = mediaSelectionHandler;
            }
            final Function1 unaryCallback = (Function1) cached7;
            boolean changed8 = composer.h(viewModel);
            Object cached8 = composer.N();
            if (changed8 || cached8 == composeLambda) {
                final ModelActionLambda modelActionLambda = new ModelActionLambda(viewModel, 9);
                composer.m0(modelActionLambda);
                cached8 = modelActionLambda;
            }
            final Function0 function0 = (Function0) cached8;
            boolean changed9 = composer.h(viewModel);
            final WebImageRetrieverViewModel webImageRetriever = this.webImageRetriever;
            // The DispatchCallback captures both view models. The | keeps both change checks
            // running, and a change in either one rebuilds the callback.
            boolean changed10 = changed9 | composer.h(webImageRetriever);
            Object cached9 = composer.N();
            if (changed10 || cached9 == composeLambda) {
                final DispatchCallback dispatchCallback = new DispatchCallback(3, viewModel, webImageRetriever);
                composer.m0(dispatchCallback);
                cached9 = dispatchCallback;
            }
            final Function1 unaryCallback3 = (Function1) cached9;
            boolean dialogChanged = composer.f(showDialog);
            Object cached10 = composer.N();


            if (dialogChanged || cached10 == composeLambda) {
                // Writes showDialog. It is passed to ShortcutMediaContent next to dialogVisible,
                // so the content can both read and change that flag.
                final FlagSetterLambda flagSetterLambda = new FlagSetterLambda(showDialog, 25);
                composer.m0(flagSetterLambda);
                cached10 = flagSetterLambda;
            }
            final Function1 unaryCallback5 = (Function1) cached10;

            final ResumeResetSuppressor resumeSuppressor = this.resumeSuppressor;
            boolean changed11 = composer.h(resumeSuppressor);
            final PauseActionsHolder pageState = this.pageState;
            boolean changed12 = changed11 | composer.h(pageState);
            Object cached11 = composer.N();


            if (changed12 || cached11 == composeLambda) {
                // Built from the suppressor and the page's pause-action holder, and rebuilt only
                // when one of them reports a change.
                final SuppressorAction suppressorAction = new SuppressorAction(resumeSuppressor, pageState, 0);
                composer.m0(suppressorAction);
                cached11 = suppressorAction;
            }
            final Function0 function03 = (Function0) cached11;

            // Composed before any dialog, so every overlay below comes after the page content in
            // the same pass. The argument order must match ShortcutMediaContent's parameter list.
            ShortcutMediaContentKt.ShortcutMediaContent(
                    state,
                    webImageRetriever,
                    items,
                    (Function1) kFunction,
                    (Function1) kFunction3,
                    unaryCallback,
                    function0,
                    unaryCallback3,
                    null,
                    mediaOptions,
                    systemName,
                    dialogVisible,
                    unaryCallback5,
                    (Function1) kFunction4,
                    function03,
                    (Function1) kFunction6,
                    (Function1) kFunction7,
                    (Function0) kFunction9,
                    composer,
                    64);
            // Each dialog check below depends only on its own state field. Shown or not, every
            // branch passes its own distinct key to c0 and then calls q(false), so the shown and
            // hidden cases stay distinguishable between passes.
            if (state.showResetImagesDialog) {
                composer.c0((int) 626220493L);
                boolean changed13 = composer.h(viewModel);
                Object cached12 = composer.N();



                if (changed13 || cached12 == composeLambda) {
                    final ModelActionLambda modelActionLambda2 = new ModelActionLambda(viewModel, 10);
                    composer.m0(modelActionLambda2);
                    cached12 = modelActionLambda2;
                }
                final Function0 function05 = (Function0) cached12;
                boolean changed14 = composer.h(viewModel);
                Object cached13 = composer.N();



                if (changed14 || cached13 == composeLambda) {
                    cached13 = new ShortcutMediaPageKt$ShortcutMediaPage$4$14$1(viewModel);
                    composer.m0(cached13);
                }
                final KFunction kFunction21 = (KFunction) cached13;
                // Receives the shortcut title plus two zero-argument callbacks, both built from
                // the view model.
                ShortcutMediaPageKt.ResetImagesDialog(displayTitle, function05, (Function0) kFunction21, composer, 0);
                composer.q(false);
            } else {
                composer.c0((int) 626488612L);
                composer.q(false);
            }

            // A non-null transferDialog opens the transfer picker. Whether its value is Copy
            // chooses the title, and the value itself is captured by the DispatchCallback that
            // receives the picked type.
            ImageTransfer transfer = state.transferDialog;

            if (transfer == null) {
                composer.c0((int) 626554703L);
                composer.q(false);
            } else {
                composer.c0((int) 626554704L);
                // The target list depends only on the selected type, so its ordinal alone decides
                // whether the stored list is rebuilt.
                boolean typeChanged = composer.d(selectedImageType.ordinal());
                Object cached14 = composer.N();

                if (typeChanged || cached14 == composeLambda) {
                    viewModel.getClass();
                    // Targets are every ImageType, in entries order, except the selected one,
                    // keeping only types whose supportedFormats contain all of
                    // FileType.IMAGE.formats. For example, a type missing even one image format is
                    // left out. The list can be empty.
                    final AbstractListBase imageTypes = ImageType.entries;
                    ArrayList arrayList = new ArrayList();
                    cached14 = arrayList;
                    for (final Object entry : imageTypes) {
                        ImageType imageType = (ImageType) entry;
                        if (imageType != selectedImageType && imageType.supportedFormats.containsAll(FileType.IMAGE.formats)) {
                            arrayList.add(entry);
                        }
                    }


                    composer.m0(cached14);
                }
                final List list = (List) cached14;

                composer.c0((int) 20215949L);
                // The map's initial capacity is the computed value, but never less than 16.
                final int capacity = ListUtils.G(CollectionSizer.j0(list, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap<Object, Object>(capacity < 16 ? 16 : capacity);

                // Maps each target type to its localized label. The LinkedHashMap keeps the list's
                // order.
                for (Object next : list) {
                    linkedHashMap.put(next, StringResources.H(ModelResourcesKt.labelRes((ImageType) next), composer));
                }

                composer.q(false);
                // The selected type's own label is used only inside the title.
                final String typeLabel = StringResources.H(ModelResourcesKt.labelRes(selectedImageType), composer);
                final ImageTransfer imageTransfer = ImageTransfer.Copy;
                // One of two string resources is chosen depending on whether transfer is Copy, and
                // either one is formatted with the selected type's label.
                final String title = StringResources.I(transfer == imageTransfer ? 2131888877 : 2131888882, new Object[]{typeLabel}, composer);
                // The MapLookupLambda captures this map, so a reported change in the map rebuilds
                // the lookup.
                boolean mapChanged = composer.h(linkedHashMap);
                Object cached15 = composer.N();
                if (mapChanged || cached15 == composeLambda) {
                    final MapLookupLambda mapLookupLambda = new MapLookupLambda(linkedHashMap, 3);
                    composer.m0(mapLookupLambda);
                    cached15 = mapLookupLambda;
                }
                final Function1 unaryCallback7 = (Function1) cached15;
                Object cached16 = composer.N();

                // ConstantLambda captures no object to check, so it is built once, when the stored
                // value is the empty marker, and reused afterwards.
                if (composeLambda == cached16) {
                    final ConstantLambda constantLambda = new ConstantLambda(15);
                    composer.m0(constantLambda);
                    cached16 = constantLambda;
                }
                final Function1 unaryCallback9 = (Function1) cached16;
                final Object firstType = CollectionUtils.C0(list);

                // The DispatchCallback captures both the transfer value and the view model, so a
                // change in either one rebuilds it.
                boolean transferChanged = composer.d(transfer.ordinal()) | composer.h(viewModel);
                Object cached17 = composer.N();
                if (transferChanged || cached17 == composeLambda) {
                    final DispatchCallback dispatchCallback2 = new DispatchCallback(4, transfer, viewModel);
                    composer.m0(dispatchCallback2);
                    cached17 = dispatchCallback2;
                }
                final Function1 unaryCallback11 = (Function1) cached17;
                boolean changed16 = composer.h(viewModel);
                Object cached18 = composer.N();
                if (changed16 || cached18 == composeLambda) {
                    final ModelActionLambda modelActionLambda3 = new ModelActionLambda(viewModel, 11);
                    composer.m0(modelActionLambda3);
                    cached18 = modelActionLambda3;
                }

                final Function0 function07 = (Function0) cached18;
                // Passes the title, the targets, both label callbacks, the value from
                // CollectionUtils.C0 on the list, the transfer callback and the view-model action.
                RadioListDialogKt.RadioListDialog(title, list, unaryCallback7, unaryCallback9, firstType, unaryCallback11, function07, composer, 3072);
                composer.q(false);
            }
            if (state.showRemoveImageDialog) {
                composer.c0((int) 627553586L);
                // The type and title are read from state and runtimeInfo at this point; they are
                // the same fields used earlier in this pass.
                ImageType imageType3 = state.selectedImageType;
                String displayTitle2 = runtimeInfo.displayTitle;
                boolean changed17 = composer.h(viewModel);
                Object cached19 = composer.N();
                if (changed17 || cached19 == composeLambda) {
                    ModelActionLambda modelActionLambda4 = new ModelActionLambda(viewModel, 6);


                    composer.m0(modelActionLambda4);
                    cached19 = modelActionLambda4;
                }
                final Function0 function09 = (Function0) cached19;
                boolean changed18 = composer.h(viewModel);
                Object cached20 = composer.N();
                if (changed18 || cached20 == composeLambda) {
                    final ShortcutMediaPageKt$ShortcutMediaPage$4$17$1 removeImageAction = new ShortcutMediaPageKt$ShortcutMediaPage$4$17$1(viewModel);
                    composer.m0(removeImageAction);
                    cached20 = removeImageAction;
                }
                final KFunction kFunction22 = (KFunction) cached20;
                ShortcutMediaPageKt.RemoveImageDialog(imageType3, displayTitle2, function09, (Function0) kFunction22, composer, 0);
                composer.q(false);
            } else {
                composer.c0((int) 627878404L);
                composer.q(false);
            }
            final MutableState showOptions = this.showOptions;
            // Unlike the other overlays, this dialog follows the caller-owned showOptions state
            // rather than a ShortcutMediaState flag.
            if (((Boolean) showOptions.getValue()).booleanValue()) {
                composer.c0((int) 627922827L);
                boolean optionsChanged = composer.f(showOptions);
                Object cached21 = composer.N();


                if (optionsChanged || cached21 == composeLambda) {
                    final StateSetterLambda stateSetterLambda = new StateSetterLambda(showOptions, 8);
                    composer.m0(stateSetterLambda);
                    cached21 = stateSetterLambda;
                }
                final Function0 function011 = (Function0) cached21;
                boolean optionsChanged2 = composer.f(showOptions);
                final Function0 onDismiss = this.onDismiss;
                boolean bindingChanged = optionsChanged2 | composer.f(onDismiss);
                Object cached22 = composer.N();


                if (bindingChanged || cached22 == composeLambda) {
                    // CallbackBinding captures onDismiss and showOptions, so a change in either
                    // one rebuilds it.
                    final CallbackBinding callbackBinding = new CallbackBinding(onDismiss, showOptions, 10);
                    composer.m0(callbackBinding);
                    cached22 = callbackBinding;
                }
                ShortcutMediaPageKt.ConfirmationDialog(displayTitle, function011, (Function0) cached22, composer, 0);
                composer.q(false);
            } else {
                composer.c0((int) 628192868L);
                composer.q(false);
            }
            // Follows the same build-and-reuse rule as the remove-image dialog, but with the index
            // 7 action and its own KFunction.
            if (state.showRemoveManualDialog) {
                composer.c0((int) 628249071L);
                boolean changed19 = composer.h(viewModel);
                Object cached23 = composer.N();
                if (changed19 || cached23 == composeLambda) {
                    ModelActionLambda modelActionLambda5 = new ModelActionLambda(viewModel, 7);


                    composer.m0(modelActionLambda5);
                    cached23 = modelActionLambda5;
                }
                final Function0 function014 = (Function0) cached23;
                boolean changed20 = composer.h(viewModel);
                Object cached24 = composer.N();
                if (changed20 || cached24 == composeLambda) {
                    final ShortcutMediaPageKt$ShortcutMediaPage$4$21$1 removeManualAction = new ShortcutMediaPageKt$ShortcutMediaPage$4$21$1(viewModel);
                    composer.m0(removeManualAction);
                    cached24 = removeManualAction;
                }
                final KFunction kFunction23 = (KFunction) cached24;
                ShortcutMediaPageKt.RemoveManualDialog(displayTitle, function014, (Function0) kFunction23, composer, 0);
                composer.q(false);
            } else {
                composer.c0((int) 628515268L);
                composer.q(false);
            }
            final String manualUri = state.manualUri;
            // The viewer needs both a manual URI and showManualViewer. For example,
            // showManualViewer true with a null manualUri composes nothing, and so does a URI with
            // the flag false.
            final String str = (manualUri == null || !state.showManualViewer) ? null : manualUri;
            if (str != null) {
                composer.c0((int) 628584646L);
                boolean changed21 = composer.h(viewModel);
                Object cached25 = composer.N();
                if (changed21 || cached25 == composeLambda) {
                    final ModelActionLambda modelActionLambda6 = new ModelActionLambda(viewModel, 8);
                    composer.m0(modelActionLambda6);
                    cached25 = modelActionLambda6;
                }
                final Function0 function016 = (Function0) cached25;
                ShortcutMediaPageKt.ManualViewer(str, function016, composer, 0);
                composer.q(false);
            } else {
                composer.c0((int) 628584645L);
                composer.q(false);
            }
            boolean showScreenScraperSignInDialog = state.showScreenScraperSignInDialog;
            // The sign-in dialog's only callback takes one argument and is rebuilt whenever the
            // view model reports a change.
            if (showScreenScraperSignInDialog) {
                composer.c0((int) 628770708L);
                boolean changed22 = composer.h(viewModel);
                Object cached26 = composer.N();


                if (changed22 || cached26 == composeLambda) {
                    final ScreenScraperDismissLambda screenScraperDismissLambda = new ScreenScraperDismissLambda(viewModel, 0);
                    composer.m0(screenScraperDismissLambda);
                    cached26 = screenScraperDismissLambda;
                }
                final Function1 unaryCallback13 = (Function1) cached26;
                ScreenScraperSignInDialogKt.ScreenScraperSignInDialog(unaryCallback13, composer, 0);
                composer.q(false);
            } else {
                composer.c0((int) 629093604L);
                composer.q(false);
            }

            // Pairs with the c0 call at the start of the loaded-model branch, after every dialog
            // check has run.
            composer.q(false);

        }

        } else {
            // Reached when composer.S returns false; nothing else in this body runs.
            composer.V();
        }


        return Unit.INSTANCE;
    }
}
