/*
 * Adapts a drawer-browser call into a two-argument function object. The constructor captures
 * nineteen values for one render of the drawer screen. Each invoke takes a tc3 as its first
 * argument and requires an Integer as its second. It then passes the stored values, that tc3 and a
 * freshly computed flag value to AppDrawerScreenKt.DrawerBrowser. The captured state never
 * changes, so repeated invocations repeat the same call with the same inputs.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.AppDrawerScreenKt;
import com.k2.consolelauncher.feature.home.presentation.DrawerPick;
import com.k2.consolelauncher.feature.home.presentation.DrawerSection;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseControls;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListStyle;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;

import java.util.List;
import java.util.Set;

public final class AppDrawerScreenContent implements ComposableFunction2 {
    public final BrowseListData browseListData;
    public final FindSheetState findSheetState;
    public final FindSheetActions findSheetActions;
    public final boolean isSearchActive;
    public final Action1 onSelect;
    public final DrawerSection drawerSection;
    public final ClickAction onDismiss;
    public final ClickAction onBack;
    public final BrowseControls browseControls;
    public final List items;
    public final f85 listState;
    public final BrowseListStyle listStyle;
    public final ClickAction onItemClick;
    public final Action1 onItemLongClick;
    public final Set selectedKeys;
    public final Action1 onSectionChange;
    public final ClickAction onPick;
    public final boolean isEditing;
    public final DrawerPick drawerPick;

    /**
     * Each argument is assigned to the field of the same name, so invoke forwards exactly what the
     * caller supplied here.
     */
    public AppDrawerScreenContent(BrowseListData browseListData, FindSheetState findSheetState, FindSheetActions findSheetActions, boolean isSearchActive, Action1 onSelect, DrawerSection drawerSection, ClickAction onDismiss, ClickAction onBack, BrowseControls browseControls, List items, f85 listState, BrowseListStyle listStyle, ClickAction onItemClick, Action1 onItemLongClick, Set selectedKeys, Action1 onSectionChange, ClickAction onPick, boolean isEditing, DrawerPick drawerPick, int changed) {
        this.browseListData = browseListData;
        this.findSheetState = findSheetState;
        this.findSheetActions = findSheetActions;
        this.isSearchActive = isSearchActive;
        this.onSelect = onSelect;
        this.drawerSection = drawerSection;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.browseControls = browseControls;
        this.items = items;
        this.listState = listState;
        this.listStyle = listStyle;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.selectedKeys = selectedKeys;
        this.onSectionChange = onSectionChange;
        this.onPick = onPick;
        this.isEditing = isEditing;
        this.drawerPick = drawerPick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a tc3 fails here with ClassCastException before anything is
        // drawn.
        final tc3 composer = (tc3) obj;
        ((Integer) obj2).getClass();
        // The flag value comes from ChangedFlags.update(1) on every call, not from the Integer
        // argument, whose value is only type-checked.
        final int changedFlags = ChangedFlags.update(1);
        // The arguments follow the constructor's order with composer and changedFlags last, and
        // must keep matching DrawerBrowser's parameter order because several of them share a type.
        AppDrawerScreenKt.DrawerBrowser(
                browseListData,
                findSheetState,
                findSheetActions,
                isSearchActive,
                onSelect,
                drawerSection,
                onDismiss,
                onBack,
                browseControls,
                items,
                listState,
                listStyle,
                onItemClick,
                onItemLongClick,
                selectedKeys,
                onSectionChange,
                onPick,
                isEditing,
                drawerPick,
                composer,
                changedFlags);
        // The call's effect happens inside DrawerBrowser, so only the unit value is returned.
        return UnitValue.INSTANCE;
    }
}
