/*
 * Runs one of twenty-nine behaviours through a single two-argument function, chosen by the kind
 * fixed at construction. Kinds 0 to 19 take a composer and a changed bitmask, check whether the
 * composer should run, and either skip the group or emit text, icons or small layouts. Kinds 20 to
 * 22 are small character and string helpers. Kinds 23 to 28 build controls objects from a
 * dependency scope, and every other kind merges a context element into an execution context. Each
 * call runs exactly one branch, and the UI branches return the shared unit value.
 */
package unnamed;

import android.content.Context;

import com.k2.consolelauncher.controls.FilePersonPlayHistory;
import com.k2.consolelauncher.controls.GameRunningGateway;
import com.k2.consolelauncher.controls.PinHasher;
import com.k2.consolelauncher.controls.PinLockStore;
import com.k2.consolelauncher.controls.PinPolicy;
import com.k2.consolelauncher.controls.ProfileRepository;
import com.k2.consolelauncher.controls.ProfileRepositoryImpl;
import com.k2.consolelauncher.controls.ProfileStorage;
import com.k2.consolelauncher.controls.di.ControlsModuleKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoOverlayKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperReactorBadgeKt;
import com.k2.consolelauncher.frontend.data.platforms.model.ContentFragments;
import com.k2.consolelauncher.settings.presentation.customize.PackPageKt;
import com.k2.consolelauncher.ui.theme.ColorKt;

import java.util.Objects;

/**
 * Instances differ only by kind; any number outside 0 to 28, negative ones included, selects the
 * context merge in the default branch.
 */
public final class ComposeContentLambda6 implements TwoArgFunction {
    public final int kind;
    
    public ComposeContentLambda6(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int kind = this.kind;
        final EmptyModifier modifier = EmptyModifier.INSTANCE;
        final UnitValue unit = UnitValue.INSTANCE;
        // Only kinds 9 and 11 to 15 use this flag, and they only ever set it to true; it starts
        // false on each call, so a changed value whose low two bits are 2 leaves it false.
        boolean active = false;
        switch (kind) {
            // Adds element to context, replacing any element with the same key and keeping an
            // interceptor outermost. Example: context holds A and interceptor I, element is B;
            // remaining is A plus I, interceptor is I, rest is A, so the result is Joined(I,
            // Joined(B, A)). If the context held only an element with B's key, remaining is empty
            // and B itself is returned.
            default: {
                final ExecutionContext context = (ExecutionContext)obj;
                final ContextElement element = (ContextElement)obj2;
                // The getClass calls only force a NullPointerException on null arguments; the same
                // pattern repeats in the later branches.
                context.getClass();
                element.getClass();
                // Removing the old element with the same key means the new element replaces it
                // instead of appearing twice.
                final ExecutionContext remaining = context.minusKey(element.getKey());
                final EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
                if (remaining == empty) {
                    return element;
                }
                final InterceptorKey key = InterceptorKey.INSTANCE;
                final ContextInterceptor interceptor = (ContextInterceptor)remaining.get(key);
                // Without an interceptor, the element goes in front of whatever remains.
                if (interceptor == null) {
                    return new JoinedContext(element, remaining);
                }
                // Removing the interceptor from the rest lets it be re-added once, at the outer
                // position.
                final ExecutionContext rest = remaining.minusKey(key);
                // If the interceptor was the only other element, the result is just the
                // interceptor paired with the element.
                if (rest == empty) {
                    return new JoinedContext(interceptor, element);
                }
                return new JoinedContext(interceptor, new JoinedContext(element, rest));
            }
            // Builds a PinPolicy from the repository and lock store resolved in the scope; a new
            // PinHasher is created on each call rather than resolved, so it is not shared with
            // other consumers.
            case 28: {
                final DependencyScope scope = (DependencyScope)obj;
                final InjectionParameters parameters = (InjectionParameters)obj2;
                final DiModule module = ControlsModuleKt.controlsModule;
                scope.getClass();
                parameters.getClass();
                return new PinPolicy((ProfileRepository)scope.get(Reflection.factory.getOrCreateKotlinClass(ProfileRepository.class), null, null), new PinHasher(0, null, 3, null), (PinLockStore)scope.get(Reflection.factory.getOrCreateKotlinClass(PinLockStore.class), null, null), null, null, 24, null);
            }
            case 27: {
                final DependencyScope scope = (DependencyScope)obj;
                final InjectionParameters parameters = (InjectionParameters)obj2;
                final DiModule module = ControlsModuleKt.controlsModule;
                scope.getClass();
                parameters.getClass();
                // requireNonNull throws NullPointerException when the resolved Context reports no
                // files directory, so construction fails here instead of passing null into the
                // store.
                return new PinLockStore(Objects.requireNonNull(((Context)scope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null)).getFilesDir()));
            }
            case 26: {
                final DependencyScope scope = (DependencyScope)obj;
                final InjectionParameters parameters = (InjectionParameters)obj2;
                final DiModule module = ControlsModuleKt.controlsModule;
                scope.getClass();
                parameters.getClass();
                // Play history is rooted in the same files directory that is given to the lock
                // store in kind 27 and to profile storage in kind 23.
                return new FilePersonPlayHistory(Objects.requireNonNull(((Context)scope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null)).getFilesDir()));
            }
            case 25: {
                final DependencyScope scope = (DependencyScope)obj;
                final InjectionParameters parameters = (InjectionParameters)obj2;
                final DiModule module = ControlsModuleKt.controlsModule;
                scope.getClass();
                parameters.getClass();
                // The repository needs both ProfileStorage and GameRunningGateway from the scope;
                // kind 23 is the branch that builds a ProfileStorage.
                return new ProfileRepositoryImpl((ProfileStorage)scope.get(Reflection.factory.getOrCreateKotlinClass(ProfileStorage.class), null, null), (GameRunningGateway)scope.get(Reflection.factory.getOrCreateKotlinClass(GameRunningGateway.class), null, null), null, null, null, 28, null);
            }
            case 24: {
                final DependencyScope scope = (DependencyScope)obj;
                final InjectionParameters parameters = (InjectionParameters)obj2;
                final DiModule module = ControlsModuleKt.controlsModule;
                scope.getClass();
                parameters.getClass();
                // Takes nothing from the scope or parameters; each call returns a new
                // ControlsComponent.
                return new ControlsComponent();
            }
            case 23: {
                final DependencyScope scope = (DependencyScope)obj;
                final InjectionParameters parameters = (InjectionParameters)obj2;
                final DiModule module = ControlsModuleKt.controlsModule;
                scope.getClass();
                parameters.getClass();
                return new ProfileStorage(Objects.requireNonNull(((Context)scope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null)).getFilesDir()));
            }
            // Checks the argument types and rejects a null string or null integer, then returns
            // null for every input.
            case 22: {
                final String s = (String)obj;
                ((Integer)obj2).intValue();
                final FragmentSet fragments = ContentFragments.fragments;
                s.getClass();
                return null;
            }
            // A predicate that answers false for every character and index; wrong argument types
            // still fail the casts with ClassCastException.
            case 21: {
                ((Character)obj).getClass();
                ((Integer)obj2).getClass();
                return Boolean.FALSE;
            }
            // Returns the character at the given index of the holder's text, boxed on return. The
            // text must be a String and the index must be in 0 to length minus one, or charAt
            // throws StringIndexOutOfBoundsException. Example: text "abc" with index 1 gives 'b'.
            case 20: {
                final TextHolder holder = (TextHolder)obj;
                final int intValue = (int)obj2;
                holder.getClass();
                return ((String)holder.text).charAt(intValue);
            }
            // The low two bits of changed decide whether this work may be skipped. With changed 2
            // or 6, changed & 3 is 2, so enabled is false; with 0, 1 or 3 it is true.
            // shouldExecute also receives the low bit, and when it returns false, skipToGroupEnd
            // jumps over this group's content. The same gate opens every UI branch below.
            case 19: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Shows a string resource with every styling argument left at its default;
                    // kinds 18, 15, 6, 5, 4 and 1 differ from this only in the resource shown.
                    TextComposables.Text(StringResources.getString(2131889297, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 18: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    TextComposables.Text(StringResources.getString(2131889295, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 17: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The test tag lets UI tests locate this empty-state text, so the tag string
                    // must match what those tests query.
                    TextComposables.Text(StringResources.getString(2131889294, composer), ModifierTag.testTag(modifier, "widget_picker_empty"), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140);
                }
                return unit;
            }
            case 16: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The icon lives in a static field shared by all instances and calls, so the
                    // path below runs only while that field is null; setting it to null forces a
                    // rebuild on the next call.
                    final VectorImage cached = DbUtil.widgetsIcon;
                    VectorImage build;
                    // Builds the widgets icon once and caches it
                    if ((build = cached) == null) {
                        // All four dimensions are 24, so the path coordinates below are given
                        // within a 24-unit square.
                        final VectorImageBuilder builder = new VectorImageBuilder("Rounded.Widgets", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = PathDefaults.fillType;
                        final SolidBrush brush = new SolidBrush(ColorValues.defaultColor);
                        final VectorPathBuilder path = new VectorPathBuilder();
                        // The first three subpaths trace 8-unit squares with corner radius 1. The
                        // first spans x 13 to 21 and y 13 to 21, the second x 3 to 11 and y 13 to
                        // 21, and the third x 3 to 11 and y 3 to 11.
                        path.moveTo(13.0f, 14.0f);
                        path.verticalLineToRelative(6.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.verticalLineToRelative(-6.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.horizontalLineToRelative(-6.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.close();
                        path.moveTo(4.0f, 21.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.verticalLineToRelative(-6.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.lineTo(4.0f, 13.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.verticalLineToRelative(6.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.close();
                        path.moveTo(3.0f, 4.0f);
                        path.verticalLineToRelative(6.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(6.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.lineTo(11.0f, 4.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.lineTo(4.0f, 3.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        // The last subpath joins diagonal segments of 4.25 units with small
                        // curves, forming a diamond with rounded corners centred near x 16.7, y
                        // 7.3.
                        VectorPaths.closeThenLine(path, 15.95f, 2.4f, 11.7f, 6.64f);
                        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        path.lineToRelative(4.25f, 4.25f);
                        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        path.lineToRelative(4.25f, -4.25f);
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        path.lineTo(17.37f, 2.4f);
                        path.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f);
                        path.close();
                        VectorImageBuilder.addPath(builder, path.nodes, 0, brush, null, 1.0f, 0, 2, 1.0f, 14336);
                        build = builder.build();
                        DbUtil.widgetsIcon = build;
                    }
                    // The icon is drawn at 32 units, whatever the 24-unit path space.
                    IconComposables.Icon(build, null, SizeModifier.size(modifier, 32.0f), 0L, composer, 432, 8);
                }
                return unit;
            }
            case 15: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                if ((changed & 0x3) != 0x2) {
                    active = true;
                }
                if (!composer.shouldExecute(changed & 0x1, active)) {
                    composer.skipToGroupEnd();
                }
                else {
                    TextComposables.Text(StringResources.getString(2131887098, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 14: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                if ((changed & 0x3) != 0x2) {
                    active = true;
                }
                if (!composer.shouldExecute(changed & 0x1, active)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // fillMaxWidth gives the text the whole available width, so the alignment
                    // argument has room to take effect; kind 13 differs only in the resource
                    // shown.
                    TextComposables.Text(StringResources.getString(2131889309, composer), SizeModifier.fillMaxWidth(modifier, 1.0f), 0L, null, 0L, null, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 261116);
                }
                return unit;
            }
            case 13: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                if ((changed & 0x3) != 0x2) {
                    active = true;
                }
                if (!composer.shouldExecute(changed & 0x1, active)) {
                    composer.skipToGroupEnd();
                }
                else {
                    TextComposables.Text(StringResources.getString(2131889310, composer), SizeModifier.fillMaxWidth(modifier, 1.0f), 0L, null, 0L, null, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 261116);
                }
                return unit;
            }
            case 12: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                if ((changed & 0x3) != 0x2) {
                    active = true;
                }
                if (!composer.shouldExecute(changed & 0x1, active)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The badge takes its size from the promo overlay's touch-target constant, so
                    // changing that constant also resizes this badge.
                    WallpaperReactorBadgeKt.WallpaperReactorBadge(WallpaperPromoOverlayKt.touchTargetSize, ModifierTag.testTag(modifier, "wallpaperPromoDialogBadge"), composer, 54, 0);
                }
                return unit;
            }
            case 11: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                if ((changed & 0x3) != 0x2) {
                    active = true;
                }
                if (!composer.shouldExecute(changed & 0x1, active)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // All drawing is delegated to PackPage.
                    PackPageKt.PackPage(0, composer);
                }
                return unit;
            }
            case 10: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    final String string = StringResources.getString(2131889256, composer);
                    // The body style is read from the current theme each time this runs, rather
                    // than fixed.
                    final TextStyleSpec style = ((ThemeValues)composer.consume(ThemeLocals.THEME)).typography.bodyStyle;
                    TextComposables.Text(string, LazyFactory.padding(modifier, 12.0f), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131068);
                }
                return unit;
            }
            case 9: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                if ((changed & 0x3) != 2) {
                    active = true;
                }
                if (composer.shouldExecute(changed & 0x1, active)) {
                    // Builds a full-size box node by hand. The node must be started, created or
                    // reused, configured, given its child text, and then ended in that order;
                    // otherwise the text would not become the box's child.
                    final UiModifier filled = SizeModifier.fillMaxSize(modifier, 1.0f);
                    final BoxMeasurePolicy policy = BoxLayout.measurePolicy(Alignments.boxAlignment, false);
                    // Long.hashCode folds the 64-bit compound key into an int by xoring its two
                    // halves.
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final LocalMap localMap = composer.currentLocalMap();
                    final UiModifier materialized = ModifierUtils.materialize(composer, filled);
                    UiNodes.companion.getClass();
                    final NodeFactory factory = UiNodeSetters.nodeFactory;
                    composer.startNode();
                    // A new node is created when the composer is inserting; otherwise the node
                    // from an earlier run is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    // The node receives the measure policy, current locals, key hash, defaults and
                    // the materialized modifier before any child is emitted.
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, hashCode);
                    NodeUpdater.setDefault(UiNodeSetters.setDefaults, composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
                    final String text = StringResources.getString(2131886722, composer);
                    final CompositionLocalKey themeKey = ThemeLocals.THEME;
                    final TextStyleSpec style = ((ThemeValues)composer.consume(themeKey)).typography.bodyStyle;
                    // The colour is the theme's secondary text colour, while the style is the
                    // theme's body style.
                    TextComposables.Text(text, null, ((ThemeValues)composer.consume(themeKey)).colors.secondaryText, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
                    // endNode closes the box, so anything emitted after this point would be a
                    // sibling rather than a child.
                    composer.endNode(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    final VectorImage icon = HeaderIcons.icon();
                    final long accent = ((ThemeValues)composer.consume(ThemeLocals.THEME)).colors.accent;
                    // Padding comes first in the chain, so the 32-unit size is applied to the
                    // already padded modifier.
                    final UiModifier padded = LazyFactory.padding(modifier, 16.0f);
                    IconComposables.Icon(icon, null, SizeModifier.size(padded, 32.0f), accent, composer, 432, 0);
                }
                return unit;
            }
            case 7: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The tint comes from pickAccent rather than from the theme accent used by the
                    // header icon in kind 8.
                    final VectorImage icon = AccentIcons.icon();
                    final long pickAccent = ColorKt.pickAccent(composer);
                    final UiModifier padded = LazyFactory.padding(modifier, 10.0f);
                    IconComposables.Icon(icon, null, SizeModifier.size(padded, 28.0f), pickAccent, composer, 432, 0);
                }
                return unit;
            }
            case 6: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    TextComposables.Text(StringResources.getString(2131886884, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 5: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    TextComposables.Text(StringResources.getString(2131886885, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 4: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    TextComposables.Text(StringResources.getString(2131887485, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            case 3: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // No modifier is passed, so only the tint, taken from the theme's icon tint,
                    // is customised.
                    IconComposables.Icon(InfoIcons.icon(), null, null, ((ThemeValues)composer.consume(ThemeLocals.THEME)).colors.iconTint, composer, 48, 4);
                }
                return unit;
            }
            case 2: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    final HorizontalPlacement alignment = Alignments.columnAlignment;
                    // Children are stacked with 16 units between them and placed by the shared
                    // column alignment.
                    final ColumnPolicy policy = ColumnLayout.measurePolicy(new SpacedArrangement(16.0f, true, new SpacingLambda(12)), alignment, composer, 54);
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final LocalMap localMap = composer.currentLocalMap();
                    final UiModifier materialized = ModifierUtils.materialize(composer, modifier);
                    UiNodes.companion.getClass();
                    final NodeFactory factory = UiNodeSetters.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, hashCode);
                    NodeUpdater.setDefault(UiNodeSetters.setDefaults, composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
                    final UiModifier size = SizeModifier.size(modifier, 48.0f);
                    // On the first run, rememberedValue returns the DEFAULT sentinel, so a
                    // ModifierBlock is created and stored. Later runs get the same instance back,
                    // which keeps the modifier identical between runs.
                    final Object rememberedValue = composer.rememberedValue();
                    Object remembered;
                    if ((remembered = rememberedValue) == DefaultHolder.DEFAULT) {
                        remembered = new ModifierBlock(7);
                        composer.updateRememberedValue(remembered);
                    }
                    // A 48-unit indicator followed by the tagged text, both placed inside the
                    // column opened above.
                    ComposeUtilsKt.drawIndicatorWithDefaults(BlockModifier.with(size, (OneArgFunction)remembered), 0L, null, composer, 0, 6);
                    TextComposables.Text(StringResources.getString(2131887488, composer), ModifierTag.testTag(modifier, "onboarding-updates-optimising"), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140);
                    composer.endNode(true);
                }
                return unit;
            }
            case 1: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                else {
                    TextComposables.Text(StringResources.getString(2131887489, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            }
            // Either skips or does nothing; this kind never emits content.
            case 0: {
                final UiComposer composer = (UiComposer)obj;
                final int changed = (int)obj2;
                boolean enabled;
                if ((changed & 0x3) != 0x2) {
                    enabled = true;
                }
                else {
                    enabled = false;
                }
                if (!composer.shouldExecute(changed & 0x1, enabled)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
