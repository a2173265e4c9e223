/*
 * Packs thirty small UI callbacks into one b83 class: twenty-nine numbered cases plus a default.
 * Each instance stores a dispatch id and three captured objects. On each call, invoke switches on
 * the id, casts the objects back to the types that case expects and runs its action. Most cases
 * return UnitValue; cases 6, 8, 16, 18 and 21 return a computed value. Two typed constructors fix
 * the id at 28 and 7, while the four-argument one accepts any id, so the caller must pair the id
 * with objects of matching types or the casts throw.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.domain.ChatMessage;
import com.k2.consolelauncher.core.domain.GameStartArtRef;
import com.k2.consolelauncher.core.domain.GameStartImageRef;
import com.k2.consolelauncher.core.domain.NotificationDuration;
import com.k2.consolelauncher.core.domain.NotificationManager;
import com.k2.consolelauncher.core.domain.NotificationQueue;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.domain.games.RomFolder;
import com.k2.consolelauncher.core.github.GitHub;
import com.k2.consolelauncher.core.github.GitHubViewsKt;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.PlatformShortName;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneActions;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.Choice;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogShortcuts;
import com.k2.consolelauncher.core.presentation.pause.AchievementSort;
import com.k2.consolelauncher.core.presentation.pause.GameView;
import com.k2.consolelauncher.feature.home.domain.TopVideoController;
import com.k2.consolelauncher.feature.home.presentation.DockReturnFocus;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseSurfaceKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeGridUiState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeRemoval;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeRemovalKt;
import com.k2.consolelauncher.frontend.presentation.AddablePlatform;
import com.k2.consolelauncher.settings.logexport.LogExport;
import com.k2.consolelauncher.settings.logexport.LogExportViewModel;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorUiState;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.settings.presentation.pages.GameFolder;
import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator;
import com.k2.consolelauncher.shortcuts.domain.GameStartState;
import com.k2.consolelauncher.shortcuts.presentation.AddMenuItem;
import com.k2.consolelauncher.shortcuts.presentation.AddMenuKt;
import com.k2.consolelauncher.shortcuts.presentation.GameStartArt;
import com.k2.consolelauncher.shortcuts.presentation.GameStartOverlayKt;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchLambda implements b83 {
    /**
     * Selects the case in invoke; any id outside 0 to 28 runs the default branch.
     */
    public final int dispatchId;
    /**
     * Captured objects whose types depend on dispatchId; every case reads all three.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Binds case 28: the context is checked with OverLauncherPauseModel.canShow before the two
     * callbacks run.
     */
    public SwitchLambda(OverLauncherPauseModel model, Context context, b83 onReady, b83 onDone) {
        this.dispatchId = 28;
        this.primary = context;
        this.secondary = onReady;
        this.tertiary = onDone;
    }

    @Override
    public final Object invoke() {
        int dispatchId = this.dispatchId;
        // i and i1 serve as 0 and 1 in cases 17 and 22, and case 24 reuses i for the logo width.
        int i = 0;
        int i1 = 1;
        GameStartImageRef ref = null;
        // result stays null unless a case assigns it, which is what case 8 returns when no bounds
        // are found.
        Object result = null;
        switch (dispatchId) {
            case 0:
                {
                    // Exports logs: the view model's clock supplies the time, and the file name is
                    // console-launcher-logs- plus that time in LogExport.fileNameFormatter plus
                    // .zip, which the chooser is asked to open for output.
                    FileChooser chooser = (FileChooser) this.primary;
                    LogExportViewModel model = (LogExportViewModel) this.secondary;
                    Resources resources = (Resources) this.tertiary;
                    List credits = AboutPageKt.credits;
                    UnitValue unit = UnitValue.INSTANCE;
                    Object outcome;
                    // Any Throwable from the clock, the formatting or openOutput is caught into a
                    // FailureResult instead of leaving invoke.
                    try {
                        DateTimeFormatter timestamp = LogExport.timeFormatter;
                        LocalDateTime time = (LocalDateTime) model.clock.invoke();
                        time.getClass();
                        DateTimeFormatter formatter = LogExport.fileNameFormatter;
                        String filename = "console-launcher-logs-" + time.format(formatter) + ".zip";
                        chooser.openOutput(filename);
                        outcome = unit;
                    } catch (Throwable e) {
                        outcome = new FailureResult(e);
                    }
                    // A caught failure leads to an error notification with text from a string
                    // resource; unit is returned either way.
                    if (ResultWrapper.exceptionOrNull(outcome) != null) {
                        NotificationQueue queue = NotificationManager.queue;
                        String string = resources.getString(2131886184);
                        string.getClass();
                        NotificationManager.showError(string, NotificationDuration.Normal);
                    }
                    return unit;
                }
            case 1:
                {
                    GameView view = (GameView) this.primary;
                    AchievementSort sort = (AchievementSort) this.secondary;
                    ArrayList list = (ArrayList) this.tertiary;
                    // Advances to the next sort with wrap-around: with three sorts and the current
                    // one at index 2, (2 + 1) % 3 = 0 picks the first; a sort missing from the
                    // list gives index -1 and also falls back to the first.
                    int indexOf = list.indexOf(sort);
                    AchievementSort nextSort = (AchievementSort) (indexOf < 0 ? ListAppender.first(list)
                            : list.get((indexOf + 1) % list.size()));
                    nextSort.getClass();
                    view.sort.setValue(nextSort);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    AddMenuItem item = (AddMenuItem) this.primary;
                    b83 onDismiss = (b83) this.secondary;
                    fd5 selected = (fd5) this.tertiary;
                    float a = AddMenuKt.menuSize;
                    // An item with a submenu becomes the selected item and the menu stays open; an
                    // item without one runs its onClick before the menu is dismissed.
                    if (item.submenu != null) {
                        selected.setValue(item);
                    } else {
                        item.onClick.invoke();
                        onDismiss.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    Action1 onPick = (Action1) this.primary;
                    AddablePlatform platform = (AddablePlatform) this.secondary;
                    b83 onDismiss = (b83) this.tertiary;
                    // The raw short name is wrapped in PlatformShortName before onPick sees it,
                    // and dismissal follows the pick.
                    onPick.invoke(PlatformShortName.of(platform.shortName));
                    onDismiss.invoke();
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    ReleaseHandle f = (ReleaseHandle) this.primary;
                    CountedResource g = (CountedResource) this.secondary;
                    Entry ko = (Entry) this.tertiary;
                    // The handle is released before the counter is touched.
                    f.release();
                    AtomicCounter counter = (AtomicCounter) g.counter;
                    int c1 = ko.slot;
                    AtomicInteger integer = counter;
                    int get;
                    // Decrement only while bits 27..30 of the counter still hold this entry's slot.
                    do {
                        get = integer.get();
                    } while (!integer.compareAndSet(get, (get >>> 27 & 0xf) == c1 ? get - 1 : get));
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    DismissTarget dq = (DismissTarget) this.primary;
                    qj1 scope = (qj1) this.secondary;
                    fd5 flag = (fd5) this.tertiary;
                    // When canDismiss is false nothing happens and flag keeps its value; otherwise
                    // a DismissTask for dq is handed to xx5.C with scope, and then flag is set to
                    // false.
                    if (dq.canDismiss()) {
                        xx5.C(scope, null, null, new DismissTask(dq, null, 0), 3);
                        flag.setValue(Boolean.FALSE);
                    }
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    SheetController cn = (SheetController) this.primary;
                    qj1 scope = (qj1) this.secondary;
                    SheetController cn1 = (SheetController) this.tertiary;
                    // confirmChange decides whether Expanded is allowed, and only then is a
                    // SheetTask for the third controller handed to xx5.C; TRUE is returned either
                    // way.
                    if ((Boolean) cn.confirmChange.invoke(dn7.Expanded)) {
                        xx5.C(scope, null, null, new SheetTask(cn1, null, 4), 3);
                    }
                    return Boolean.TRUE;
                }
            case 7:
                {
                    SheetController cn = (SheetController) this.primary;
                    Action2 eu = (Action2) this.secondary;
                    Action2 eu1 = (Action2) this.tertiary;
                    // Only stores the two actions on cn; neither is run here.
                    cn.primaryAction = eu;
                    cn.secondaryAction = eu1;
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    ScrollTargetNode bj = (ScrollTargetNode) this.primary;
                    li5 offset = (li5) this.secondary;
                    BoundsSource hf = (BoundsSource) this.tertiary;
                    // Returns null when boundsOf finds no bounds, otherwise what the responder
                    // resolves for them.
                    Rect2 eo = ScrollTargetNode.boundsOf(bj, offset, hf);
                    if (eo != null) {
                        return bj.responder.resolve(eo);
                    }
                    return result;
                }
            case 9:
                {
                    fd5 expanded = (fd5) this.primary;
                    Action1 onClose = (Action1) this.secondary;
                    fd5 flag = (fd5) this.tertiary;
                    // One call only collapses an expanded view; closeFindBack runs only when it is
                    // already collapsed.
                    if ((Boolean) expanded.getValue()) {
                        expanded.setValue(Boolean.FALSE);
                    } else {
                        BrowseSurfaceKt.closeFindBack(onClose, flag, expanded);
                    }
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    ClipboardAccess u = (ClipboardAccess) this.primary;
                    String s = (String) this.secondary;
                    b83 onDismiss = (b83) this.tertiary;
                    List credits = ChatPaneKt.items;
                    // The string is wrapped as StyledText, and u must be a PlatformClipboard for
                    // the copy; dismissal follows.
                    StyledText qo1 = new StyledText(s);
                    ((PlatformClipboard) u).setText(qo1);
                    onDismiss.invoke();
                    return UnitValue.INSTANCE;
                }
            case 11:
                {
                    Action1 onMessage = (Action1) this.primary;
                    ChatMessage message = (ChatMessage) this.secondary;
                    b83 onDismiss = (b83) this.tertiary;
                    List credits = ChatPaneKt.items;
                    // The message reaches onMessage before the menu is dismissed.
                    onMessage.invoke(message);
                    onDismiss.invoke();
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    ChatPaneActions actions = (ChatPaneActions) this.primary;
                    ChatMessage message = (ChatMessage) this.secondary;
                    b83 onDismiss = (b83) this.tertiary;
                    List credits = ChatPaneKt.items;
                    // Blocking goes through onBlock from the actions bundle, again before
                    // dismissal.
                    actions.onBlock.invoke(message);
                    onDismiss.invoke();
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    Action1 onSend = (Action1) this.primary;
                    KeyboardControl cw = (KeyboardControl) this.secondary;
                    fd5 text = (fd5) this.tertiary;
                    List credits = ChatPaneKt.items;
                    // Blank text sends nothing and stays in the field. Otherwise the text is sent,
                    // the field is cleared to an empty string, and the keyboard is hidden when a
                    // control was supplied, which must then be a DelegatingKeyboardControl.
                    if (!StringUtils.isBlank((String) text.getValue())) {
                        onSend.invoke((String) text.getValue());
                        text.setValue("");
                        if (cw != null) {
                            ((DelegatingKeyboardControl) cw).hide();
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    Action1 onSelect = (Action1) this.primary;
                    Choice choice = (Choice) this.secondary;
                    b83 onDismiss = (b83) this.tertiary;
                    CompositionLocalKey anchor = ClChoiceMenuKt.localMenuRowAnchor;
                    // Passes the choice's value rather than the Choice itself, then dismisses.
                    onSelect.invoke(choice.value);
                    onDismiss.invoke();
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    ClDialogShortcuts shortcuts = (ClDialogShortcuts) this.primary;
                    ButtonType type = (ButtonType) this.secondary;
                    ShortcutHandler g = (ShortcutHandler) this.tertiary;
                    LinkedHashMap map = shortcuts.shortcuts;
                    // Removes the entry only while type still maps to this exact handler instance,
                    // so a newer handler for the same button survives this cleanup.
                    if (map.get(type) == g) {
                        map.remove(type);
                    }
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    ContentFactory ev = (ContentFactory) this.primary;
                    ItemSource mj = (ItemSource) this.secondary;
                    ItemContext mb1 = (ItemContext) this.tertiary;
                    ItemBuilder b = ev.builder;
                    b.getClass();
                    // b.getClass() throws NullPointerException when no builder is set; otherwise
                    // the builder gets the context key and the source's list.
                    List list = mj.items();
                    return b.build(mb1.params.key, list);
                }
            case 17:
                {
                    ScrollIntoViewNode mf = (ScrollIntoViewNode) this.primary;
                    DeltaHolder ly = (DeltaHolder) this.secondary;
                    ScrollContext ej = (ScrollContext) this.tertiary;
                    UnitValue a = UnitValue.INSTANCE;
                    RequestQueue s0 = mf.requests;
                    // Resume pending requests from the newest one while their bounds are already visible.
                    while (true) {
                        ItemVector a1 = s0.items;
                        int i2 = a1.size;
                        if (i2 == 0) {
                            break;
                        }
                        if (i2 == 0) {
                            ExceptionThrowers.throwIllegalState("MutableVector is empty.");
                            return result;
                        }
                        i2--;
                        Object obj = a1.content[i2];
                        // Null bounds leave matches false, so that request is resumed and removed;
                        // e.g. with requests A, B, C where C is fully visible and B is not, C is
                        // resumed and the loop stops at B.
                        Rect2 eo = (Rect2) ((ScrollRequest) obj).bounds.invoke();
                        boolean matches = false;
                        if (eo != null) {
                            matches = !ScrollIntoViewNode.isFullyVisible(mf, eo, 0L, 0L, 3);
                        }
                        if (matches) {
                            break;
                        }
                        ItemVector a2 = s0.items;
                        Object obj2 = a2.removeAt(a2.size - 1);
                        ((ScrollRequest) obj2).continuation.resumeWith(a);
                    }
                    // Focus tracking ends once the focused bounds exist and are fully visible;
                    // null bounds keep it on.
                    if (mf.trackingFocus) {
                        b83 fn = mf.focusedBounds;
                        Rect2 eo = (Rect2) fn.invoke();
                        if ((eo == null || !ScrollIntoViewNode.isFullyVisible(mf, eo, 0L, 0L, 3) ? 0 : i1) != 0) {
                            mf.trackingFocus = false;
                        }
                    }
                    // The scroll delta is written into ly on every call, even when no request was
                    // resumed.
                    ly.delta = ScrollIntoViewNode.computeScrollDelta(mf, ej, 0L);
                    result = a;
                    return result;
                }
            case 18:
                {
                    IndicationNode c1 = (IndicationNode) this.primary;
                    ColorToken b = (ColorToken) this.secondary;
                    ColorToken b1 = (ColorToken) this.tertiary;
                    // The theme tokens and both ripple locals are read up front, even when the
                    // ripple layer ends up unused.
                    ThemeTokens ty = (ThemeTokens) BaseMessage.readLocal(c1, LocalThemeTokens.themeKey);
                    MotionTokens d = ty.motion;
                    RippleConfig iw = (RippleConfig) BaseMessage.readLocal(c1, RippleLocals.configKey);
                    RippleOverride nv = (RippleOverride) BaseMessage.readLocal(c1, RippleLocals.overrideKey);
                    // Each of the four layers is either an active one or a shared no-op instance,
                    // chosen by the node's showFocus, showRipple, showPress and showHover flags.
                    FocusLayer qv = c1.showFocus ? new ActiveFocusLayer() : NoFocusLayer.INSTANCE;
                    StringResources v;
                    if (c1.showRipple) {
                        RippleMode a = iw.mode;
                        if (a instanceof StaticRippleMode) {
                            // A static ripple uses alpha 0.1 unless the override carries
                            // alphaOverride, in which case the layer gets 0.0.
                            float f = nv != null && nv.alphaOverride != null ? 0.0f : 0.1f;
                            v = new AlphaRippleLayer(f);
                        } else {
                            // A mode that is neither static nor animated goes to
                            // ErrorThrower.fail, and the return after it yields null.
                            if (!(a instanceof AnimatedRippleMode)) {
                                ErrorThrower.fail("Unknown focus ripple theme configuration");
                                return result;
                            }
                            gk7 t0 = c1.shape;
                            // The animated layer gets the node's shape, both color tokens and the
                            // theme's fast and slow motion specs.
                            ScrollSpec wy = d.fastSpec();
                            ScrollSpec wy1 = d.slowSpec();
                            v = new AnimatedRippleLayer(t0, b, b1, wy, wy1);
                        }
                    } else {
                        v = NoRippleLayer.INSTANCE;
                    }
                    PressLayer r = c1.showPress ? new ActivePressLayer() : NoPressLayer.INSTANCE;
                    ChangedFlags a = c1.showHover ? new HoverLayer() : NoHoverLayer.INSTANCE;
                    result = new FocusIndication(qv, v, r, a);
                    return result;
                }
            case 19:
                {
                    DockReturnFocus focus = (DockReturnFocus) this.primary;
                    DockId id = (DockId) this.secondary;
                    FocusTarget f = (FocusTarget) this.tertiary;
                    LinkedHashMap map = focus.registry;
                    // Same identity check as the shortcut case: only this exact FocusTarget
                    // registration is removed for the dock id.
                    if (map.get(id) == f) {
                        map.remove(id);
                    }
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    BinaryInvokable p = (BinaryInvokable) this.primary;
                    RomFolder folder = (RomFolder) this.secondary;
                    Boolean value = (Boolean) ((fd5) this.tertiary).getValue();
                    // Unboxing throws NullPointerException when the state holds null, before p is
                    // called.
                    value.booleanValue();
                    p.invoke(folder, value);
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    DragTracker fw = (DragTracker) this.primary;
                    ReadableState a = (fd5) this.secondary;
                    ReadableState a1 = (fd5) this.tertiary;
                    Object fVar = a.getValue();
                    // Gives the drag position relative to the tracker's origin as rounded
                    // integers; e.g. x 112.0 with originX 100.0 yields 12.
                    float r2 = ((Number) fVar).floatValue() - fw.originX;
                    Integer integer = MathUtils.round(r2);
                    Integer integer1 = MathUtils.round(((Number) a1.getValue()).floatValue() - fw.originY);
                    return new TopPosePair(integer, integer1);
                }
            // The flag passed to updateTarget is true only for STARTED or an enum constant
            // declared after it; i is 0 here, so the other branch is false.
            case 22:
                ((TopVideoController) this.primary).updateTarget((String) this.secondary, ((LifecycleState) ((ReadableState) this.tertiary).getValue()).compareTo(LifecycleState.STARTED) >= 0 ? true : i != 0);
                return UnitValue.INSTANCE;
            case 23:
                {
                    SoundEffects effects = (SoundEffects) this.primary;
                    Action1 onDone = (Action1) this.secondary;
                    GameFolder folder = (GameFolder) this.tertiary;
                    // The close sound plays before onDone receives the folder's uri.
                    effects.playClose();
                    onDone.invoke(folder.uri);
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    GameStartAnimator animator = (GameStartAnimator) this.primary;
                    GameStartArt art = (GameStartArt) this.secondary;
                    GameStartState state = (GameStartState) this.tertiary;
                    String title = state.title;
                    // title must be non-null, while poster, wallpaper and logo each become a null
                    // reference when their model is missing.
                    title.getClass();
                    ImageModel c2 = art.logo;
                    PixelSize b1;
                    if (c2 != null) {
                        // Only the logo supplies the stored size.
                        b1 = c2.intrinsicSize();
                    } else {
                        b1 = null;
                    }
                    GameStartImageRef ref1 = null;
                    ImageModel posterModel = art.poster;
                    if (posterModel != null) {
                        ref1 = GameStartOverlayKt.toImageRef(posterModel);
                    }
                    GameStartImageRef ref2 = null;
                    ImageModel wallpaperModel = art.wallpaper;
                    if (wallpaperModel != null) {
                        ref2 = GameStartOverlayKt.toImageRef(wallpaperModel);
                    }
                    GameStartImageRef ref3 = null;
                    ImageModel c3 = art.logo;
                    if (c3 != null) {
                        ref3 = GameStartOverlayKt.toImageRef(c3);
                    }
                    // The size is packed as width in the high 32 bits and height in the low 32 bits.
                    if (b1 != null) {
                        // E.g. packed = (200L << 32) | 100 gives width 200 and height 100; without
                        // a logo both are 0.
                        i = (int) (b1.packed >> 32);
                    } else {
                        i = 0;
                    }
                    int i2;
                    if (b1 != null) {
                        i2 = (int) (b1.packed & 0xFFFFFFFFL);
                    } else {
                        i2 = 0;
                    }
                    // The result replaces animator.artRef instead of being returned.
                    animator.artRef = new GameStartArtRef(title, ref1, ref2, ref3, i, i2);
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    ResumeResetSuppressor suppressor = (ResumeResetSuppressor) this.primary;
                    UrlOpener el1 = (UrlOpener) this.secondary;
                    GitHub hub = (GitHub) this.tertiary;
                    LayoutValues a = GitHubViewsKt.layoutValues;
                    // Suppression is switched on before the URL for content/ra-tutorial.md is
                    // built and opened.
                    suppressor.setSuppressed(true);
                    el1.open(hub.buildFileUrl("content/ra-tutorial.md", false));
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    HomeEditorUiState state = (HomeEditorUiState) this.primary;
                    b83 onTrue = (b83) this.secondary;
                    b83 onFalse = (b83) this.tertiary;
                    // Exactly one of the two callbacks runs, chosen by menuOpen.
                    if (state.menuOpen) {
                        onTrue.invoke();
                    } else {
                        onFalse.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
            case 27:
                {
                    HomeGridUiState state = (HomeGridUiState) this.primary;
                    ShortcutViewState state1 = (ShortcutViewState) this.secondary;
                    b83 listSource = (b83) this.tertiary;
                    String id = state1.id;
                    String title = state1.title;
                    List list = (List) listSource.invoke();
                    HomeEditState editState = state.editState;
                    id.getClass();
                    title.getClass();
                    list.getClass();
                    HomeRemoval removal = state.removal;
                    if (removal != null) {
                        // The replacement id is looked up before removeTile runs, while the list
                        // still holds the tile being removed.
                        String replacement = HomeRemovalKt.findReplacementId(id, list);
                        // A successful direct removal selects the replacement and, outside edit
                        // mode, deactivates and resets the drag tracker. With no removal handler,
                        // or a failed removal, the code falls through to a confirmation dialog.
                        if (HomeRemovalKt.removeTile(removal, editState, id, title, list)) {
                            state.setSelectedId(replacement);
                            if (!editState.isEditing()) {
                                DragTracker a1 = state.dragTracker;
                                a1.active.setValue(Boolean.FALSE);
                                a1.reset();
                            }
                            return UnitValue.INSTANCE;
                        }
                    }
                    ShortcutDialogState.ConfirmRemoveHome home = new ShortcutDialogState.ConfirmRemoveHome(id, title, null);
                    state.dialogState.setValue(home);
                    return UnitValue.INSTANCE;
                }
            case 28:
                {
                    Context context = (Context) this.primary;
                    b83 onReady = (b83) this.secondary;
                    b83 onDone = (b83) this.tertiary;
                    // Both callbacks run, onReady first, only when canShow allows it; otherwise
                    // neither runs.
                    if (OverLauncherPauseModel.canShow(context)) {
                        onReady.invoke();
                        onDone.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    HomeShortcutsRepository repository = (HomeShortcutsRepository) this.primary;
                    ShortcutViewState state = (ShortcutViewState) this.secondary;
                    // Runs for every id not matched above. A true flag stores a SettingsEdit for
                    // the shortcut id in the settings store, and a false one adds the shortcut
                    // through the repository with true as the second argument.
                    if ((Boolean) ((fd5) this.tertiary).getValue()) {
                        String id = state.id;
                        id.getClass();
                        SettingsRepository settings = repository.settings;
                        SettingsEdit o1 = new SettingsEdit(id, 26);
                        settings.store.update(o1);
                    } else {
                        repository.addShortcut(state.id, true);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * Binds case 7: cn receives eu and eu1 as its two actions.
     */
    public SwitchLambda(SheetController cn, Action2 eu, Action2 eu1, Action2 eu3) {
        this.dispatchId = 7;
        this.primary = cn;
        this.secondary = eu;
        this.tertiary = eu1;
    }

    /**
     * General form for every other case; dispatchId must match the runtime types of the three
     * objects.
     */
    public SwitchLambda(Object o, Object o1, Object o2, int i) {
        this.dispatchId = i;
        this.primary = o;
        this.secondary = o1;
        this.tertiary = o2;
    }
}
