/*
 * Runs one of five two-argument callbacks, picked by the constructor that built the object: kind 0
 * hosts the home screen inside FocusPlayerHost, kind 1 sorts one GlanceModifier element into a
 * holder for its type and applies backgrounds to RemoteViews, kind 2 moves a dock entry and saves
 * the new order, and kinds 3 and 4 forward to PlayerInstallCard and ReorderableList. Each
 * constructor fills the nine slots in its own layout, so invoke must read them back with the
 * matching casts, and a slot's meaning changes from kind to kind.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.k2.consolelauncher.core.AppState;
import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.data.SettingsRepository;
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager;
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.presentation.components.PlayerInstallCardsKt;
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerHostKt;
import com.k2.consolelauncher.feature.home.HomeScreenContent;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.settings.domain.ReorderState;
import com.k2.consolelauncher.settings.presentation.components.ReorderableListKt;
import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Holder of several two-argument lambdas; the captured values are stored in the fields
// and the lambda body is selected by kind.
public final class HomeComposeLambda implements p83 {
    /**
     * Set only by the constructors, to a value from 0 to 4; invoke sends every value outside 0 to
     * 3 to the default branch.
     */
    public final int kind;
    /**
     * Every constructor fills all nine slots, but not in parameter order for kind 4, so any new
     * field use must follow the constructor of that kind.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object second;
    public final Object ninth;

    /**
     * Builds kind 1; invoke writes its findings into the c field of the mo6 holders passed here,
     * so these holders are where the results of this lambda appear.
     */
    public HomeComposeLambda(mo6 clickableRef, mo6 firstModifierRef, mo6 secondModifierRef, Context context,
            RemoteViews views, j14 viewInfo, mo6 mergedModifierRef, mo6 spareRef, mo6 valueRef, qs8 state,
            mo6 otherRef, mo6 thirdModifierRef, mo6 fourthModifierRef) {
        this.kind = 1;
        this.first = clickableRef;
        this.second = firstModifierRef;
        this.third = secondModifierRef;
        this.fourth = views;
        this.fifth = viewInfo;
        this.sixth = mergedModifierRef;
        this.seventh = valueRef;
        this.eighth = thirdModifierRef;
        this.ninth = fourthModifierRef;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // result starts as cx8.a and is what each branch returns.
        cx8 result = cx8.a;
        switch (kind) {
            case 0: {
                a08 firstState = (a08) first;
                HomeShortcutsRepository shortcutsRepository = (HomeShortcutsRepository) third;
                AppState appState = (AppState) fourth;
                ActiveDisplayTracker displayTracker = (ActiveDisplayTracker) fifth;
                GameStartAnimator startAnimator = (GameStartAnimator) sixth;
                Context context = (Context) seventh;
                SettingsRepository settingsRepository = (SettingsRepository) eighth;
                a08 secondState = (a08) second;
                p83 content = (p83) ninth;
                // In this branch p1 is the composer and p2 the changed bit mask.
                tc3 composer = (tc3) p1;
                int changed = (Integer) p2;
                // S receives bit 0 of changed and whether its low two bits differ from 2; for
                // changed = 2 the second argument is false, and whenever S returns false, V is
                // called instead of composing.
                if (composer.S(1 & changed, (changed & 3) != 2)) {
                    // The captured values are wrapped in a HomeScreenContent, turned into
                    // composable content by mq1.Q with a fixed integer, and passed to
                    // FocusPlayerHost.
                    FocusPlayerHostKt.FocusPlayerHost(
                            mq1.Q(1568512857, new HomeScreenContent(firstState, shortcutsRepository, appState,
                                    displayTracker, startAnimator, context, settingsRepository, secondState, content),
                                    composer), composer, 6);
                } else {
                    composer.V();
                }
                return result;
            }
            case 1: {
                mo6 clickableRef = (mo6) first;
                mo6 firstModifierRef = (mo6) second;
                mo6 secondModifierRef = (mo6) third;
                RemoteViews views = (RemoteViews) fourth;
                j14 viewInfo = (j14) fifth;
                mo6 mergedModifierRef = (mo6) sixth;
                mo6 valueRef = (mo6) seventh;
                mo6 thirdModifierRef = (mo6) eighth;
                mo6 fourthModifierRef = (mo6) ninth;
                // Only p2, the modifier element being visited, is used; p1 plays no part in this
                // branch.
                nf3 modifier = (nf3) p2;
                // For most types a later element replaces an earlier one in its holder, only
                // clickables log a warning on replacement, and su5 elements are merged instead of
                // replaced.
                if (modifier instanceof i9) {
                    if (clickableRef.c != null) {
                        Log.w("GlanceAppWidget",
                                "More than one clickable defined on the same GlanceModifier, only the last one will be used.");
                    }
                    clickableRef.c = modifier;
                } else if (modifier instanceof m99) {
                    firstModifierRef.c = modifier;
                } else if (modifier instanceof el3) {
                    secondModifierRef.c = modifier;
                } else if (modifier instanceof s90) {
                    s90 background = (s90) modifier;
                    int viewId = viewInfo.a;
                    if (background instanceof s90) {
                        // A gv2 color is converted by m44.v0 and set directly; a ys6 color holds a
                        // resource id, applied through cq6.d as a color from API 31 on and as a
                        // background resource before that; any other color type is only logged.
                        d51 color = background.a;
                        if (color instanceof gv2) {
                            views.setInt(viewId, "setBackgroundColor", m44.v0(((gv2) color).a));
                        } else if (color instanceof ys6) {
                            int resourceId = ((ys6) color).a;
                            if (Build.VERSION.SDK_INT >= 31) {
                                cq6.d(views, viewId, "setBackgroundColor", resourceId);
                            } else {
                                views.setInt(viewId, "setBackgroundResource", resourceId);
                            }
                        } else {
                            Log.w("GlanceAppWidget", "Unexpected background color modifier: " + color);
                        }
                    } else {
                        cd2.f();
                        result = null;
                    }
                } else if (modifier instanceof su5) {
                    // With an su5 already stored, each of the six parts is combined pairwise
                    // through its a method, current part first, added part second; the first su5
                    // seen is stored as it is.
                    su5 current = (su5) mergedModifierRef.c;
                    su5 merged;
                    if (current != null) {
                        su5 added = (su5) modifier;
                        merged = new su5(current.a.a(added.a), current.b.a(added.b), current.c.a(added.c),
                                current.d.a(added.d), current.e.a(added.e), current.f.a(added.f));
                    } else {
                        merged = (su5) modifier;
                    }
                    mergedModifierRef.c = merged;
                } else if (modifier instanceof yi1) {
                    // Only the inner a value of a yi1 is kept, not the element.
                    valueRef.c = ((yi1) modifier).a;
                } else if (!(modifier instanceof ht) && !(modifier instanceof uc)) {
                    if (modifier instanceof oi2) {
                        thirdModifierRef.c = modifier;
                    } else if (modifier instanceof ae7) {
                        fourthModifierRef.c = modifier;
                    } else {
                        Log.w("GlanceAppWidget", "Unknown modifier '" + modifier + "', nothing done.");
                    }
                }
                return result;
            }
            case 2: {
                List orderedKnownIds = (List) first;
                Iterable orderedIds = (List) second;
                Set unknownIds = (Set) third;
                e83 shouldKeepId = (e83) fourth;
                DockState dockState = (DockState) fifth;
                SoundEffects soundEffects = (SoundEffects) sixth;
                Haptics haptics = (Haptics) seventh;
                View view = (View) eighth;
                HomeSettingsManager settingsManager = (HomeSettingsManager) ninth;
                // from and to are positions in orderedKnownIds.
                int from = (Integer) p1;
                int to = (Integer) p2;
                Set dockIds = DockStateKt.dockIds;
                // The move removes at from and inserts at to: for [A, B, C, D] with from 0 and to
                // 2, removing gives [B, C, D] and inserting A at 2 gives [B, C, A, D]. Either
                // index out of range throws IndexOutOfBoundsException before any state changes.
                ArrayList reordered = o41.q1(orderedKnownIds);
                reordered.add(to, reordered.remove(from));
                // keptIds is orderedIds in its own order with every id found in unknownIds
                // dropped.
                ArrayList keptIds = new ArrayList<>();
                for (Object id : orderedIds) {
                    if (!unknownIds.contains((DockId) id)) {
                        keptIds.add(id);
                    }
                }
                // Reorderable ids take the new order; the others keep their slots.
                ArrayList finalEntries = new ArrayList<>(p41.j0(keptIds, 10));
                int next = 0;
                // Each id that shouldKeepId accepts is replaced by the next entry of reordered;
                // for kept ids [X, A, Y, B, C, D] where only X and Y are rejected and reordered is
                // [B, C, A, D], the result is [X, B, Y, C, A, D]. More accepted ids than entries
                // in reordered would throw.
                for (DockId id : (ArrayList<DockId>) keptIds) {
                    if ((Boolean) shouldKeepId.invoke(id)) {
                        id = (DockId) reordered.get(next);
                        next++;
                    }
                    finalEntries.add(id);
                }
                // Both dock state values are set before the move sound, the haptic tick on view
                // and the store update, which persists finalEntries through a j82 value.
                dockState.allIds.setValue(finalEntries);
                dockState.reorderedIds.setValue(reordered);
                soundEffects.playMove();
                haptics.tick(view);
                settingsManager.store.update(new j82(3, finalEntries));
                return result;
            }
            case 3: {
                tc3 composer = (tc3) p1;
                // The slots are passed in the order the kind 3 constructor stored them, with
                // a55.D(1) as the final integer argument.
                PlayerInstallCardsKt.PlayerInstallCard((String) first, (ArrayList) second, (String) third,
                        (String) fourth, (e83) fifth, (b83) sixth, (f85) seventh, (String) eighth, (String) ninth,
                        composer, a55.D(1));
                return result;
            }
            default: {
                tc3 composer = (tc3) p1;
                // ninth is passed before seventh and eighth because the kind 4 constructor put
                // itemContent in ninth, modifier in seventh and content in eighth; reading other
                // slots here would hand values of the wrong type to ReorderableList.
                ReorderableListKt.ReorderableList((ArrayList) first, (ReorderState) second, (e83) third,
                        (e83) fourth, (b83) fifth, (b83) sixth, (p83) ninth, (f85) seventh, (o81) eighth,
                        composer, a55.D(100663297));
                return result;
            }
        }
    }

    /**
     * Builds kind 0; firstState goes to first and secondState to second, the order in which invoke
     * passes them to HomeScreenContent.
     */
    public HomeComposeLambda(a08 firstState, HomeShortcutsRepository shortcutsRepository, AppState appState,
            ActiveDisplayTracker displayTracker, GameStartAnimator startAnimator, Context context,
            SettingsRepository settingsRepository, a08 secondState, p83 content) {
        this.kind = 0;
        this.first = firstState;
        this.third = shortcutsRepository;
        this.fourth = appState;
        this.fifth = displayTracker;
        this.sixth = startAnimator;
        this.seventh = context;
        this.eighth = settingsRepository;
        this.second = secondState;
        this.ninth = content;
    }

    /**
     * Builds kind 3; the first nine arguments fill the slots first to ninth in parameter order.
     */
    public HomeComposeLambda(String title, ArrayList items, String subtitle, String description,
            e83 onSelect, b83 onDismiss, f85 modifier, String confirmLabel, String cancelLabel, int changed) {
        this.kind = 3;
        this.first = title;
        this.second = items;
        this.third = subtitle;
        this.fourth = description;
        this.fifth = onSelect;
        this.sixth = onDismiss;
        this.seventh = modifier;
        this.eighth = confirmLabel;
        this.ninth = cancelLabel;
    }

    /**
     * Builds kind 4; the callbacks fill second to sixth, while itemContent, modifier and content
     * take ninth, seventh and eighth.
     */
    public HomeComposeLambda(ArrayList items, ReorderState reorderState, e83 moveItem, e83 onDragStart,
            b83 onDragEnd, b83 onDragCancel, p83 itemContent, f85 modifier, o81 content, int changed) {
        this.kind = 4;
        this.first = items;
        this.second = reorderState;
        this.third = moveItem;
        this.fourth = onDragStart;
        this.fifth = onDragEnd;
        this.sixth = onDragCancel;
        this.ninth = itemContent;
        this.seventh = modifier;
        this.eighth = content;
    }

    /**
     * Builds kind 2; the arguments fill the slots in parameter order and hold everything a move
     * needs, from the id lists to the store that saves them.
     */
    public HomeComposeLambda(List orderedKnownIds, List orderedIds, Set unknownIds, e83 shouldKeepId,
            DockState dockState, SoundEffects soundEffects, Haptics haptics, View view,
            HomeSettingsManager settingsManager) {
        this.kind = 2;
        this.first = orderedKnownIds;
        this.second = orderedIds;
        this.third = unknownIds;
        this.fourth = shouldKeepId;
        this.fifth = dockState;
        this.sixth = soundEffects;
        this.seventh = haptics;
        this.eighth = view;
        this.ninth = settingsManager;
    }
}
