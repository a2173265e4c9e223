/*
 * Runs one of 27 unrelated callbacks from a single e83 implementation. invoke switches on the case
 * id fixed at construction and reads up to four captured objects from final fields, casting each
 * to the type that case expects. The cases build list or grid entries (profiles, hidden apps, icon
 * pack icons, theme variants, browse items), react to focus, layout and image-load events, and
 * advance an animation frame. Others bind and run SQL statements on a connection, record dates in
 * a preference store, pack text into a word buffer, or register focus targets. Each constructor
 * puts its arguments into the slots in its own order, so a case works only when built with the
 * slot layout it reads, and any exception a case throws leaves invoke unwrapped.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.NotificationDuration;
import com.k2.consolelauncher.core.domain.NotificationManager;
import com.k2.consolelauncher.core.domain.NotificationsGateway;
import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.components.ClSliderMath;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargetKt$themeDevFocusTarget$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargets;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListBrowse;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.profiles.ProfileSwitcherState;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$3;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.retroachievements.data.ProgressStatus;
import com.k2.consolelauncher.retroachievements.data.RetroUtilsKt;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.settings.presentation.pages.NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.pages.NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.settings.presentation.pages.NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$3;
import com.k2.consolelauncher.settings.presentation.pages.NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformAchievementsViewModel;
import com.k2.consolelauncher.themes.data.IconPack;
import com.k2.consolelauncher.themes.data.MetaThemePackGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.retroachivements.api.data.pojo.user.GetUserProgress;

public final class LambdaDispatcher implements e83
{
    /**
     * Set at construction and never changed. invoke casts the captured fields by this value, so a
     * case id whose expected types don't match the captured objects fails with ClassCastException
     * on the first call, not at construction. Any id without its own case, such as 26, runs the
     * default branch.
     */
    public final int caseId;
    /**
     * The four slots are untyped and each case gives them its own meaning. Their numbering does
     * not follow constructor order: the general constructor stores its second argument in
     * captured3 and its third in captured2.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    /**
     * Fixed to case 8. The label goes to captured1, the callback to captured2, the alternate label
     * to captured3 and the toggle state to captured4, which is the slot layout case 8 reads back.
     */
    public LambdaDispatcher(String label, String alternateLabel, fd5 toggleState, e83 callback) {
        caseId = 8;
        captured1 = label;
        captured3 = alternateLabel;
        captured4 = toggleState;
        captured2 = callback;
    }

/**
 * The input is cast per case, and cases 13, 4, 5 and the default ignore it. Most cases return the
 * shared cx8.a value. Case 3 returns Boolean.TRUE, case 9 returns null and case 21 returns a
 * Boolean or null. Cases 13, 5, 4 and the default return newly built objects.
 */
@Override
@SuppressWarnings("unchecked")
public final Object invoke(Object input) {
        // rethrows checked exceptions (e.g. from closing a statement) unchanged
        try {
        switch (this.caseId) {
            case 8 -> {
                String label = (String) captured1;
                String alternateLabel = (String) captured3;
                a08 toggleState = (fd5) captured4;
                e83 callback = (e83) captured2;
                qe7 receiver = (qe7) input;
                // The toggle must hold a non-null Boolean, because unboxing a null here throws.
                // Only one action is offered: true gives the alternate label with action code 10,
                // false gives the plain label with action code 11.
                boolean showAlternate = (Boolean) toggleState.getValue();
                CallbackAction primaryAction = new CallbackAction(callback, 11);
                CallbackAction alternateAction = new CallbackAction(callback, 10);
                // e24.O receives exactly one pair, so receiver.b under key xd7.x gets a
                // single-entry list. For example, a true toggle yields (alternateLabel, action
                // 10).
                List actions = e24.O(showAlternate ? new sn1(alternateLabel, alternateAction) : new sn1(label, primaryAction));
                receiver.b(xd7.x, actions);
                return cx8.a;
            }
            case 18 -> {
                ProfileSwitcherState state = (ProfileSwitcherState) captured1;
                b23 focusRequester = (b23) captured3;
                e83 onSelect = (e83) captured2;
                b83 onAddPerson = (b83) captured4;
                ri4 scope = (ri4) input;
                // The same profiles list reference goes to the key, content-type and item-content
                // builders, and its size is read once here. If state.profiles is reassigned later,
                // the count already passed to scope.W stays as it was.
                List profiles = state.profiles;
                UnaryCallback keyFactory = new UnaryCallback(3);
                ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$1 contentType = ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$1.INSTANCE;
                int size = profiles.size();
                ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$2 keyLambda = new ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$2(keyFactory,
                        profiles);
                ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$3 contentTypeLambda = new ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$3(contentType,
                        profiles);
                ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$4 itemContent = new ProfileSwitcherContentKt$ProfileSwitcherContent$lambda$1$0$0$$inlined$items$default$4(profiles,
                        state, focusRequester, onSelect);
                scope.W(size, keyLambda, contentTypeLambda, new o81(itemContent, true, 802480018));
                AddPersonItem addPerson = new AddPersonItem(7, state, onAddPerson);
                // Registered after the profile entries, so the add-person entry comes after them
                // under the fixed key "add-person".
                ri4.V(scope, "add-person", new o81(addPerson, true, 1808103017), 2);
                return cx8.a;
            }
            case 25 -> {
                d14 inputModeSource = (d14) captured1;
                SoundEffects effects = (SoundEffects) captured3;
                Haptics haptics = (Haptics) captured2;
                fd5 focusedState = (fd5) captured4;
                f23 focusState = (f23) input;
                // The focus flag is copied on every change, gaining or losing focus, before any
                // feedback. Sound and haptic tick fire only on gaining focus while inputModeSource
                // reports a mode other than 1. A focus gain with mode 1 updates the flag silently,
                // and a focus loss never plays anything.
                focusedState.setValue(focusState.b());
                if (focusState.b() && ((e14) inputModeSource).a() != 1) {
                    effects.playFocus();
                    haptics.tick();
                }
                return cx8.a;
            }
            case 12 -> {
                List sizes = (List) captured1;
                ko6 counter = (ko6) captured3;
                List items = (List) captured2;
                fg4 state = (fg4) captured4;
                hd6 result = (hd6) input;
                m48 placeables = result.e;
                // A null placeable list counts as zero entries, so total stays 0 and 0 is still
                // appended to sizes.
                int count = placeables != null ? placeables.b() : 0;
                int total = 0;
                for (int index = 0; index < count; index++) {
                    wr5 orientation = state.q;
                    m48 current = result.e;
                    // Each entry is a packed pair. For 0x0000006400000032, a vertical layout adds
                    // 50 (the low half) and any other orientation adds 100 (the high half); a
                    // missing list at this index contributes 0.
                    long packed = current != null ? current.a(index) : 0L;
                    // vertical layouts sum the low (height) half, others the high (width) half
                    total += (int) (orientation == wr5.Vertical ? packed & 0xffffffffL : packed >> 32);
                }
                // When sizes is null the total is computed but not recorded anywhere.
                if (sizes != null) {
                    sizes.add(Integer.valueOf(total));
                }
                // counter advances by one per call until it equals items.size(), then stays put.
                // With three items and counter at 3, nothing changes.
                if (counter.c != items.size()) {
                    counter.c++;
                }
                return cx8.a;
            }
            case 1 -> {
                Animatable[] animatableRef = (Animatable[]) captured1;
                e83 onLoaded = (e83) captured2;
                fd5 painterState = (fd5) captured3;
                fd5 animatingState = (fd5) captured4;
                ww state = (ww) input;
                // The painter is published first. Any Animatable drawable is then stored into slot
                // 0 of the shared array so the array's owner can reach it. A non-drawable image,
                // or a drawable that is not Animatable, sets the slot to null and the animating
                // flag to false. The array needs at least one slot.
                painterState.setValue(state.a);
                mv3 image = state.b.a;
                qc2 drawableImage = image instanceof qc2 ? (qc2) image : null;
                Drawable drawable = drawableImage != null ? drawableImage.a : null;
                Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
                animatableRef[0] = animatable;
                animatingState.setValue(animatable != null);
                // onLoaded is optional. When present it is told TRUE on every call, whether or not
                // the image animates.
                if (onLoaded != null) {
                    onLoaded.invoke(Boolean.TRUE);
                }
                return cx8.a;
            }
            case 16 -> {
                List apps = (List) captured1;
                Set hidden = (Set) captured3;
                p83 onToggle = (p83) captured2;
                b23 focusRequester = (b23) captured4;
                ri4 scope = (ri4) input;
                HiddenAppKeyLambda keyFactory = new HiddenAppKeyLambda(16);
                NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$1 contentType = NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$1.INSTANCE;
                // Builds one entry per app, with keys and content types from builders that share
                // the apps list. The item content also gets the hidden set, the toggle callback
                // and the focus requester, and no trailing entry is added.
                int size = apps.size();
                NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$2 keyLambda = new NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$2(keyFactory,
                        apps);
                NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$3 contentTypeLambda = new NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$3(contentType,
                        apps);
                NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$4 itemContent = new NotificationsPageKt$HiddenAppsDialog$lambda$3$0$0$$inlined$items$default$4(apps,
                        hidden, onToggle, apps, focusRequester);
                scope.W(size, keyLambda, contentTypeLambda, new o81(itemContent, true, 802480018));
                return cx8.a;
            }
            case 24 -> {
                SoundEffects effects = (SoundEffects) captured1;
                ShortcutPlatformAchievementsViewModel model = (ShortcutPlatformAchievementsViewModel) captured3;
                e83 onOpen = (e83) captured2;
                Resources resources = (Resources) captured4;
                ShortcutData data = (ShortcutData) input;
                ShortcutEntity entity = data.entity;
                // The confirm sound plays before the lookup, so it sounds whether the shortcut
                // opens or the notice is shown.
                effects.playConfirm();

                // find the progress entry of this shortcut
                Iterator iterator = model.getProgressEntries().iterator();
                // A linear scan stops at the first entry whose shortcut id satisfies m44.v against
                // this entity's id. With no such entry, match stays null.
                bw5 match = null;
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (m44.v(((ShortcutData) ((bw5) candidate).c).entity.getId(), entity.getId())) {
                        match = (bw5) candidate;
                        break;
                    }
                }

                // A missing entry and an entry whose status is Unavailable are handled alike and
                // show the string-resource notice. Any other status opens the shortcut by its
                // boxed id.
                if (match != null && RetroUtilsKt.progressStatus((GetUserProgress.Response.Progress) match.X)
                        != ProgressStatus.Unavailable) {
                    onOpen.invoke(ShortcutId.box(entity.getId()));
                } else {
                    String message = resources.getString(2131886952);
                    NotificationManager.show(message, NotificationDuration.Normal);
                }
                return cx8.a;
            }
            case 11 -> {
                a08 frameTimeOverride = (fd5) captured1;
                vz3 transition = (vz3) captured3;
                jo6 durationScale = (jo6) captured2;
                qj1 scope = (qj1) captured4;
                long frameTime = (Long) input;
                // A non-null override replaces frameTime when computing play time. A restart below
                // still records the real frameTime as the start.
                a08 override = (a08) frameTimeOverride.getValue();
                long now = override != null ? ((Number) override.getValue()).longValue() : frameTime;
                long startTime = transition.c;
                kd5 animations = transition.a;
                // A restart happens on the first frame (start still Long.MIN_VALUE) or when the
                // scale read from the coroutine context differs from the cached one. Every
                // animation is flagged so it re-anchors its own start on its next evaluation, and
                // the new scale is cached.
                if (startTime == Long.MIN_VALUE || durationScale.c != qz4.D(scope.getCoroutineContext())) {
                    transition.c = frameTime;
                    Object[] content = animations.c;
                    int size = animations.Y;
                    for (int index = 0; index < size; index++) {
                        ((tz3) content[index]).e0 = true;
                    }
                    durationScale.c = qz4.D(scope.getCoroutineContext());
                }
                float scale = durationScale.c;
                // With a zero scale, every animation jumps to its initialValue and is flagged for
                // re-anchoring, instead of dividing by the scale. The running flag in transition.d
                // is not touched on this path.
                if (scale == 0.0F) {
                    Object[] content = animations.c;
                    int size = animations.Y;
                    for (int index = 0; index < size; index++) {
                        tz3 animation = (tz3) content[index];
                        Object initialValue = animation.Z.c;
                        animation.Y.setValue(initialValue);
                        animation.e0 = true;
                    }
                } else {
                    // Play time is elapsed time divided by the scale: with start 1000, now 1600
                    // and scale 2.0 it is 300. An animation flagged this frame records 300 as its
                    // own offset and is evaluated at 0. One anchored earlier at 100 is evaluated
                    // at 200.
                    long playTime = (long) ((now - transition.c) / scale);
                    Object[] content = animations.c;
                    int size = animations.Y;
                    boolean allFinished = true;
                    for (int index = 0; index < size; index++) {
                        tz3 animation = (tz3) content[index];
                        // Finished animations are skipped and keep their last value. An unfinished
                        // one gets its new value, then its finished flag, both from the same
                        // animationTime.
                        if (!animation.d0) {
                            animation.g0.b.setValue(Boolean.FALSE);
                            if (animation.e0) {
                                animation.e0 = false;
                                animation.f0 = playTime;
                            }
                            long animationTime = playTime - animation.f0;
                            Object newValue = animation.Z.e(animationTime);
                            animation.Y.setValue(newValue);
                            animation.d0 = animation.Z.b(animationTime);
                        }
                        if (!animation.d0) {
                            allFinished = false;
                        }
                    }
                    // The running flag ends true while at least one animation is unfinished, and
                    // false once all are, including when there are none.
                    transition.d.setValue(!allFinished);
                }
                return cx8.a;
            }
            case 0 -> {
                fm target = (fm) captured1;
                fo state = (fo) captured3;
                e83 onEnd = (e83) captured2;
                io6 interrupted = (io6) captured4;
                co scope = (co) input;
                fo targetState = target.c;
                qz4.X(scope, targetState);
                mx5 current = scope.e;
                // The current value is passed through target.c. When the result differs, the
                // target and the caller's state take it first, then onEnd runs, then scope.a() is
                // called and interrupted is set, so onEnd already sees the new value. When nothing
                // changes only onEnd runs. Either way onEnd, if present, runs exactly once.
                Object clamped = target.c(current.getValue());
                if (!m44.v(clamped, current.getValue())) {
                    targetState.X.setValue(clamped);
                    state.X.setValue(clamped);
                    if (onEnd != null) {
                        onEnd.invoke(target);
                    }
                    scope.a();
                    interrupted.c = true;
                } else if (onEnd != null) {
                    onEnd.invoke(target);
                }
                return cx8.a;
            }
            case 2 -> {
                String header = (String) captured1;
                Throwable error = (Throwable) captured3;
                String payload = (String) captured4;
                on6 writer = (on6) input;
                writer.c(header);
                // A null error writes an empty class name, so the record always holds both text
                // fields before the payload.
                writer.c(error != null ? error.getClass().getName() : "");

                // length-prefixed bytes, packed little-endian into 64-bit words
                byte[] bytes = j97.b(payload).getBytes(cx0.a);
                byte[] encoded = j97.a(bytes);
                // For a 10-byte encoding, wordCount is (10+7)>>>3 = 2. words[f] takes 10, bytes
                // 0–7 fill words[f+1] from the low byte up, and bytes 8–9 land in the low 16 bits
                // of words[f+2]. f then advances by 3. An empty encoding writes only the length
                // word.
                int wordCount = encoded.length + 7 >>> 3;
                // The array is written in place and never grown, so it needs at least wordCount+1
                // free slots starting at writer.f.
                long[] words = writer.d;
                words[writer.f] = encoded.length;
                // Zeroing comes first because the packing loop ORs bytes in. Leftover bits from
                // earlier use would otherwise mix into the new words.
                for (int index = 1; index <= wordCount; index++) {
                    words[writer.f + index] = 0L;
                }
                for (int index = 0; index < encoded.length; index++) {
                    // The 0xff mask stops sign extension, so a byte of -1 contributes 0xff rather
                    // than setting every upper bit.
                    words[writer.f + 1 + (index >>> 3)] |= (encoded[index] & 0xffL) << ((index & 7) << 3);
                }
                writer.f = wordCount + 1 + writer.f;
                return cx8.a;
            }
            case 13 -> {
                ei4 holder = (ei4) captured1;
                rh4 source = (rh4) captured3;
                o48 policy = (o48) captured2;
                id6 config = (id6) captured4;
                // Ignores the input. It installs a new hk6, built from source, policy and config,
                // into holder.c, replacing any previous one, then returns a ja wrapping the same
                // holder.
                holder.c = new hk6(source, policy, config);
                return new ja(holder, 10);
            }
            case 7 -> {
                n32 density = (n32) captured1;
                e83 colorFor = (e83) captured2;
                b83 currentValue = (b83) captured3;
                e83 strokeFor = (e83) captured4;
                kc2 drawScope = (kc2) input;
                // currentValue is invoked once for the stroke and again for the color, each read
                // taking whatever it returns at that moment. The stroke width from da2.c goes
                // through density.B0 before use.
                float strokePx = density.B0(((da2) strokeFor.invoke(currentValue.invoke())).c);
                // The stroke size is packed as two equal floats, strokePx bits in both the high
                // and the low half. For 4.0 both halves hold 0x40800000.
                kc2.v0(drawScope, ((s41) colorFor.invoke(currentValue.invoke())).a, 0L, 0L,
                        (long) Float.floatToRawIntBits(strokePx) << 32 | Float.floatToRawIntBits(strokePx) & 0xffffffffL,
                        null, 0.0F, 246);
                return cx8.a;
            }
            case 9 -> {
                yk3 storage = (yk3) captured1;
                String date = (String) captured3;
                String userAgent = (String) captured2;
                wc6 userAgentKey = (wc6) captured4;
                pc5 prefs = (pc5) input;
                Long zero = 0L;
                // There are two paths, depending on whether date equals the last date stored under
                // yk3.d. For the same date, a stored key is re-linked only when its value differs
                // from userAgent. A new date is appended, evicting the oldest entry first if
                // needed.
                if (((String) kh0.r0(prefs, yk3.d, "")).equals(date)) {
                    wc6 storedKey = storage.c(prefs, date);
                    // When storage.c finds nothing, or finds the same userAgent, nothing is
                    // written.
                    if (storedKey != null && !storedKey.a.equals(userAgent)) {
                        synchronized (storage) {
                            storage.d(prefs, date);
                            // The set is copied, extended and written back whole through prefs.f.
                            // Adding a date that is already present leaves the set unchanged.
                            HashSet dates = new HashSet<>((Collection) kh0.r0(prefs, userAgentKey, new HashSet<>()));
                            dates.add(date);
                            prefs.f(userAgentKey, dates);
                        }
                    }
                } else {
                    wc6 countKey = yk3.c;
                    // Eviction runs only when the stored count is exactly 29. For example, with
                    // count 29 the oldest entry is removed and 28 is written, then the new date
                    // brings the count back to 29.
                    long count = (Long) kh0.r0(prefs, countKey, zero);
                    // at the limit of 30 stored dates the oldest one is evicted first
                    if (count + 1L == 30L) {
                        synchronized (storage) {
                            // The count is read again inside the lock, and the decrement uses that
                            // fresh value.
                            long currentCount = (Long) kh0.r0(prefs, countKey, zero);
                            Set oldestSet = new HashSet<>();
                            String oldestKeyName = "";
                            String oldestDate = null;
                            // Scans every Set-valued preference across all keys and keeps the
                            // smallest string by compareTo. On ties the first one seen wins. With
                            // sets {"b"} and {"a","c"}, "a" and the second set's key name are
                            // chosen.
                            Iterator iterator = prefs.a().entrySet().iterator();
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                if (entry.getValue() instanceof Set) {
                                    Set value = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) value) {
                                        if (oldestDate != null && oldestDate.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        oldestKeyName = ((wc6) entry.getKey()).a;
                                        oldestSet = value;
                                        oldestDate = candidate;
                                    }
                                }
                            }
                            // Only the chosen string is removed, from a copy of its set that is
                            // written back under the same key name.
                            HashSet remaining = new HashSet<>(oldestSet);
                            remaining.remove(oldestDate);
                            prefs.f(new wc6(oldestKeyName), remaining);
                            count = currentCount - 1L;
                            prefs.e(yk3.c, count);
                        }
                    }
                    HashSet dates = new HashSet<>((Collection) kh0.r0(prefs, userAgentKey, new HashSet<>()));
                    dates.add(date);
                    prefs.f(userAgentKey, dates);
                    // The stored count is one past the value left by any eviction, and the last
                    // date under yk3.d is written last.
                    prefs.e(yk3.c, count + 1L);
                    prefs.e(yk3.d, date);
                }
                // Unlike most cases, this one returns null.
                return null;
            }
            case 15 -> {
                jo6 offset = (jo6) captured1;
                k95 dragHandler = (k95) captured3;
                f97 scrollScope = (f97) captured2;
                ha onOffset = (ha) captured4;
                co animationScope = (co) input;
                cx8 unit = cx8.a;
                // delta is how far the animated value has moved beyond the offset applied so far.
                float delta = ((Number) animationScope.e.getValue()).floatValue() - offset.c;
                if (!k15.c(delta)) {
                    // The result of dragHandler.e for delta is subtracted from delta. When k15.c
                    // rejects that remainder, animationScope.a() is called and offset is not
                    // advanced. Otherwise offset advances by the full delta.
                    if (!k15.c(delta - dragHandler.e(scrollScope, delta))) {
                        animationScope.a();
                        return unit;
                    }
                    offset.c += delta;
                }
                // onOffset sees the current offset and triggers animationScope.a() when it returns
                // true. This check also runs when k15.c rejects delta itself.
                if ((Boolean) onOffset.invoke(offset.c)) {
                    animationScope.a();
                }
                return unit;
            }
            case 3 -> {
                ClSliderSpec spec = (ClSliderSpec) captured1;
                a08 currentValue = (fd5) captured3;
                a08 onValueChange = (fd5) captured2;
                a08 onValueChangeFinished = (fd5) captured4;
                Float value = (Float) input;
                float rawValue = value;
                boolean stepped = spec.stepped;
                o31 range = spec.range;
                float coerced;
                // Stepped sliders normalize against the range and snap with spec.steps. Other
                // sliders pass the raw value and the range to j45.F.
                if (stepped) {
                    coerced = ClSliderMath.snapToStep(ClSliderMath.normalize(rawValue, range), range, spec.steps, true);
                } else {
                    coerced = ((Number) j45.F(value, range)).floatValue();
                }
                // The change callback fires only when the result differs exactly, as a float, from
                // the current value. The finished callback fires on every call. Both callbacks are
                // read from their states at call time.
                if (coerced != ((Number) currentValue.getValue()).floatValue()) {
                    ((e83) onValueChange.getValue()).invoke(coerced);
                }
                ((b83) onValueChangeFinished.getValue()).invoke();
                // Reports TRUE every time, including when the value did not change.
                return Boolean.TRUE;
            }
            case 5 -> {
                Set active = (Set) captured1;
                Object registration = captured3;
                Set pending = (Set) captured2;
                fd5 state = (fd5) captured4;
                // The registration is added to the active set before bw1 is built. Adding an
                // object already present leaves the set unchanged.
                active.add(registration);
                return new bw1(active, registration, pending, state);
            }
            case 10 -> {
                IconPack pack = (IconPack) captured1;
                b83 onItemClick = (b83) captured3;
                String primaryText = (String) captured2;
                String secondaryText = (String) captured4;
                wf4 scope = (wf4) input;
                // Grid entries come first, one per icon, followed by a single footer built from
                // the pack and both texts. An empty pack yields only the footer.
                ArrayList icons = pack.icons();
                IconPackGridLambda keyFactory = new IconPackGridLambda(22);
                IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$1 contentType = IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$1.INSTANCE;
                int size = icons.size();
                IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$2 keyLambda = new IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$2(keyFactory,
                        icons);
                IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$4 contentTypeLambda = new IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$4(contentType,
                        icons);
                IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$5 itemContent = new IconPackPanesKt$IconPackDetailContent$lambda$5$0$0$$inlined$items$default$5(icons,
                        onItemClick);
                scope.W(size, keyLambda, contentTypeLambda, new o81(itemContent, true, -1117249557));
                IconPackGridLambda footerSpan = new IconPackGridLambda(23);
                IconPackFooter footer = new IconPackFooter((Object) pack, primaryText, (Object) secondaryText, 6);
                wf4.V(scope, null, footerSpan, new o81(footer, true, 447591507), 5);
                return cx8.a;
            }
            case 17 -> {
                NotificationsGateway gateway = (NotificationsGateway) captured1;
                a08 nowPlayingState = (fd5) captured3;
                b83 clock = (b83) captured2;
                fd5 updatedState = (fd5) captured4;
                long position = (Long) input;
                // When something is playing, the shown position is updated at once. The seek
                // target is passed to j45.C with 0 and the duration as bounds, or Long.MAX_VALUE
                // when the duration is null, and stamped with the clock's time.
                NowPlaying progress = (NowPlaying) nowPlayingState.getValue();
                if (progress != null) {
                    long now = ((Number) clock.invoke()).longValue();
                    Long duration = progress.durationMs;
                    updatedState.setValue(NowPlaying.withPosition(progress,
                            j45.C(position, 0L, duration != null ? duration.longValue() : Long.MAX_VALUE), now));
                }
                // The gateway gets the position as given, and the seek is sent even when nothing
                // is playing.
                gateway.seekTo(position);
                return cx8.a;
            }
            case 4 -> {
                qj4 session = (qj4) captured1;
                qh8 host = (qh8) captured3;
                kh8 key = (kh8) captured2;
                ox3 owner = (ox3) captured4;
                // When session.b() is false, nothing is registered and only a new oj(1) is
                // returned.
                if (session.b()) {
                    w32 dispatcher = session.d;
                    ii1 first = session.v;
                    ii1 second = session.w;
                    // The callback receives holder before the handle exists. The handle goes into
                    // holder.c only after registration, so the callback can reach it later. The
                    // same handle is also stored in host.b and session.e.
                    mo6 holder = new mo6(0);
                    yz7 callback = new yz7(dispatcher, first, holder, 4);
                    p76 registry = host.a;
                    registry.a(key, owner, callback, second);
                    th8 handle = new th8(host, registry);
                    host.b.set(handle);
                    holder.c = handle;
                    session.e = handle;
                }
                return new oj(1);
            }
            case 19 -> {
                String sql = (String) captured1;
                String firstArg = (String) captured3;
                String secondArg = (String) captured2;
                List values = (List) captured4;
                d07 connection = (d07) input;
                j07 statement = connection.S(sql);
                try {
                    statement.Z(1, firstArg);
                    statement.Z(2, secondArg);
                    // Placeholders are numbered from 1. The two fixed arguments take 1 and 2, and
                    // values follow from 3, so values ["x","y"] bind to 3 and 4. sql needs one
                    // placeholder per bound argument.
                    int index = 3;
                    for (String value : (List<String>) values) {
                        statement.Z(index, value);
                        index++;
                    }
                    statement.R();
                } finally {
                    statement.close();
                }
                return cx8.a;
            }
            case 22 -> {
                String sql = (String) captured1;
                String firstArg = (String) captured2;
                List ids = (List) captured4;
                d07 connection = (d07) input;
                j07 statement = connection.S(sql);
                try {
                    statement.Z(1, firstArg);
                    // The fixed argument takes placeholder 1, and each id's value follows from 2
                    // in list order. This case never reads captured3.
                    int index = 2;
                    for (ShortcutId id : (List<ShortcutId>) ids) {
                        statement.Z(index, id.value);
                        index++;
                    }
                    statement.R();
                } finally {
                    statement.close();
                }
                return cx8.a;
            }
            case 20 -> {
                f87 scrollState = (f87) captured1;
                yb5 offsetState = (yb5) captured3;
                tb5 topState = (tb5) captured2;
                yb5 minOffsetState = (yb5) captured4;
                zc4 coordinates = (zc4) input;
                // Null coordinates, or a false coordinates.z(), write -1 into offsetState and
                // leave the minimum unchanged.
                if (coordinates != null) {
                    if (coordinates.z()) {
                        // The low 32 bits of coordinates.q(0L) are read as a float, topState is
                        // subtracted, vz4.R turns the result into an int, and the scroll value is
                        // added. If vz4.R gives 200 and the scroll value is 300, offset is 500.
                        int top = vz4.R(Float.intBitsToFloat((int) (coordinates.q(0L) & 0xffffffffL)) - ((ix5) topState).h());
                        int offset = scrollState.a.h() + top;
                        ((jx5) offsetState).i(offset);
                        jx5 minOffset = (jx5) minOffsetState;
                        // The minimum only ever moves down: 500 replaces a minimum of 600 but not
                        // one of 400.
                        if (offset < minOffset.h()) {
                            minOffset.i(offset);
                        }
                    } else {
                        ((jx5) offsetState).i(-1);
                    }
                } else {
                    ((jx5) offsetState).i(-1);
                }
                return cx8.a;
            }
            case 23 -> {
                BrowseIndex index = (BrowseIndex) captured1;
                ShortcutListBrowse browse = (ShortcutListBrowse) captured3;
                a08 itemsState = (fd5) captured2;
                o81 itemContent = (o81) captured4;
                wf4 scope = (wf4) input;
                // The heading entry is added only when an index exists and browse has a heading,
                // and it always comes before the items.
                if (index != null) {
                    p83 heading = browse.heading;
                    if (heading != null) {
                        HeadingSpanLambda span = new HeadingSpanLambda(13);
                        HeadingItem headingItem = new HeadingItem(5, heading);
                        scope.U("browse-heading", span, "heading", new o81(headingItem, true, 993983212));
                    }
                }
                // Items are read from their state on each call, and size, key builder and content
                // builder all use that same BrowseItems value.
                BrowseItems items = (BrowseItems) itemsState.getValue();
                int size = items.getSize();
                BrowseItemKey key = new BrowseItemKey(items, 16);
                BrowseItemContent content = new BrowseItemContent(8, items, itemContent);
                wf4.X(scope, size, key, new o81(content, true, -939480046), 12);
                return cx8.a;
            }
            case 21 -> {
                String imageId = (String) captured1;
                String subfolder = (String) captured3;
                String imageType = (String) captured2;
                String uri = (String) captured4;
                d07 connection = (d07) input;
                j07 statement = connection.S("SELECT owned FROM custom_images WHERE image_id = ? AND subfolder = ? AND image_type = ? AND uri = ?");
                try {
                    statement.Z(1, imageId);
                    statement.Z(2, subfolder);
                    statement.Z(3, imageType);
                    statement.Z(4, uri);
                    // There are three outcomes. No row or a NULL column gives null, 0 gives false,
                    // and any other value gives true, so an owned value of 2 returns true.
                    if (statement.R()) {
                        Integer owned;
                        if (statement.isNull(0)) {
                            owned = null;
                        } else {
                            owned = (int) statement.getLong(0);
                        }
                        if (owned != null) {
                            return owned.intValue() != 0;
                        }
                    }
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 6 -> {
                fd5 xState = (fd5) captured1;
                fd5 yState = (fd5) captured3;
                yb5 widthState = (yb5) captured2;
                yb5 heightState = (yb5) captured4;
                zc4 coordinates = (zc4) input;
                // Position is two floats packed in one long, x in the high half and y in the low
                // half. Size is two ints packed the same way, width high and height low. For a
                // size of 0x0000019000000064, width is 400 and height is 100.
                long position = coordinates.m(0L);
                xState.setValue(Float.intBitsToFloat((int) (position >> 32)));
                yState.setValue(Float.intBitsToFloat((int) (position & 0xffffffffL)));
                int width = (int) (coordinates.b() >> 32);
                ((jx5) widthState).i(width);
                int height = (int) (coordinates.b() & 0xffffffffL);
                ((jx5) heightState).i(height);
                return cx8.a;
            }
            case 14 -> {
                MetaThemePackGroup group = (MetaThemePackGroup) captured1;
                String selectedId = (String) captured3;
                e83 onSelect = (e83) captured2;
                String activeId = (String) captured4;
                wf4 scope = (wf4) input;
                // Adds one entry per variant of the group, whose item content gets the selected
                // id, the active id and onSelect. No other entries are added.
                List variants = group.variants;
                VariantListLambda keyFactory = new VariantListLambda(22);
                MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$1 contentType = MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$1.INSTANCE;
                int size = variants.size();
                MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$2 keyLambda = new MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$2(keyFactory,
                        variants);
                MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$4 contentTypeLambda = new MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$4(contentType,
                        variants);
                MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$5 itemContent = new MetaThemeVariantsPaneKt$MetaThemeVariantsContent$lambda$2$0$0$$inlined$items$default$5(variants,
                        selectedId, onSelect, activeId);
                scope.W(size, keyLambda, contentTypeLambda, new o81(itemContent, true, -1117249557));
                return cx8.a;
            }
            default -> {
                // registers a focus target; the returned disposable unregisters it
                ThemeDevFocusTargets targets = (ThemeDevFocusTargets) captured1;
                String name = (String) captured3;
                Integer order = (Integer) captured2;
                b23 focusRequester = (b23) captured4;
                FocusCallback callback = new FocusCallback(focusRequester, 4);
                ThemeDevFocusTargets.Registration registration;
                // The lock covers the order choice, the counter bump and the list add, so two
                // registrations never share an automatically assigned order.
                synchronized (targets) {
                    ThemeDevFocusTargets.Entry entry = new ThemeDevFocusTargets.Entry(name,
                            order != null ? order.intValue() : targets.nextOrder, callback);
                    // nextOrder is bumped even when an explicit order is given. With nextOrder 5
                    // and order 2, the entry gets 2 and nextOrder becomes 6.
                    targets.nextOrder++;
                    targets.entries.add(entry);
                    registration = new ThemeDevFocusTargets.Registration(targets, entry);
                }
                return new ThemeDevFocusTargetKt$themeDevFocusTarget$lambda$1$0$$inlined$onDispose$1(registration);
            }
        }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw is never reached. It only lets the branch
            // end in a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor with this slot mapping: first → captured1, second → captured3, third →
     * captured2, fourth → captured4. The swapped middle pair decides which slot each case reads a
     * given argument from.
     */
    public LambdaDispatcher(Object first, Object second, Object third, Object fourth, int caseId) {
        this.caseId = caseId;
        captured1 = first;
        captured3 = second;
        captured2 = third;
        captured4 = fourth;
    }

    /**
     * Variant with the callback second. Here the arguments land in slot order: callback →
     * captured2, second → captured3, third → captured4.
     */
    public LambdaDispatcher(Object first, e83 callback, Object second, Object third, int caseId) {
        this.caseId = caseId;
        captured1 = first;
        captured2 = callback;
        captured3 = second;
        captured4 = third;
    }

    /**
     * Fixed to case 12. sizes, counter, items and state go to captured1, captured3, captured2 and
     * captured4, the layout case 12 reads.
     */
    public LambdaDispatcher(ArrayList sizes, ko6 counter, List items, int unused, fg4 state) {
        caseId = 12;
        captured1 = sizes;
        captured3 = counter;
        captured2 = items;
        captured4 = state;
    }

    /**
     * Throws its argument as is. T is inferred as RuntimeException at the call site and the cast
     * is erased, so checked exceptions pass through without a throws clause or a wrapper. The
     * declared RuntimeException return lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
