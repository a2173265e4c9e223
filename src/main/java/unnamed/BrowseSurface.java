/*
 * Lays out and draws the browse screen for one set of constraints. invoke first sizes tiles in one
 * of two ways: a non-compact Grid style fits a console grid of columns and rows into the space,
 * and every other case scales the metrics tile by icon type and size modifier. From that size it
 * derives the column count, list type, padding and gaps, and stores the count in the shared
 * single-element array $columnCountOut. It builds the list through BrowseShortcutList and hands
 * it, with the selection and detail, to BrowseSurfaceContent. On top it draws row-edge fades, the
 * letter-jump overlay, a loading indicator, an empty-state message and a part tied to approximate
 * data.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.core.model.ScreenConfig;
import com.k2.consolelauncher.core.model.ShortcutListType;
import com.k2.consolelauncher.core.model.ShortcutLocation;
import com.k2.consolelauncher.core.model.ShortcutViewType;
import com.k2.consolelauncher.feature.home.presentation.ShortcutGridLayout;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseConsoleGrid;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseDetail;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseDone;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseGridFit;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListStyle;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseMetrics;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseMetricsKt;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseScrollState;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseShortcutList;
import com.k2.consolelauncher.feature.home.presentation.browse.ComposableSingletons$BrowseSurfaceKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;
import com.k2.consolelauncher.feature.home.presentation.browse.LetterJumpOverlayKt;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.ClRingRoomScrollKt;

import java.util.Set;

/**
 * Each field holds one input captured at construction; invoke reads them on every call and never
 * reassigns them.
 */
public final class BrowseSurface implements q83 {
	public final boolean $compact;
	public final BrowseListStyle $listStyle;
	public final BrowseMetrics $metrics;
	public final ScreenConfig $config;
	public final float $topPadding;
	public final float $bottomPadding;
	public final float $densityScale;
	/**
	 * Single-element array that invoke fills with the chosen column count, so the code that passed
	 * it can read the result: the fitted count, 1, or Integer.MAX_VALUE, depending on the list
	 * style ordinal.
	 */
	public final int[] $columnCountOut;
	public final boolean $hasTopBar;
	public final BrowseListData $browseData;
	public final ClMotion $motion;
	public final r83 $selection;
	public final BrowseScrollState $scrollState;
	public final long $fadeColor;
	public final FindSheetState $findSheetState;
	public final BrowseDone $done;
	public final boolean $reorderable;
	public final BrowseItems $items;
	public final ShortcutLocation $location;
	public final e83 $onItemClick;
	public final b83 $onLongPress;
	public final Set $hiddenKeys;
	public final e83 $onFocus;
	public final e83 $onSelect;
	public final fd5 $dragState;
	public final BrowseDetail $detail;

	public BrowseSurface(boolean compact, BrowseListStyle listStyle, BrowseMetrics metrics, ScreenConfig config, float topPadding, float bottomPadding, float densityScale, int[] columnCountOut, boolean hasTopBar, BrowseListData browseData, ClMotion motion, r83 selection, BrowseScrollState scrollState, long fadeColor, FindSheetState findSheetState, BrowseDone done, boolean reorderable, BrowseItems items, ShortcutLocation location, e83 onItemClick, b83 onLongPress, Set hiddenKeys, e83 onFocus, e83 onSelect, fd5 dragState, BrowseDetail detail) {
		this.$compact = compact;
		this.$listStyle = listStyle;
		this.$metrics = metrics;
		this.$config = config;
		this.$topPadding = topPadding;
		this.$bottomPadding = bottomPadding;
		this.$densityScale = densityScale;
		this.$columnCountOut = columnCountOut;
		this.$hasTopBar = hasTopBar;
		this.$browseData = browseData;
		this.$motion = motion;
		this.$selection = selection;
		this.$scrollState = scrollState;
		this.$fadeColor = fadeColor;
		this.$findSheetState = findSheetState;
		this.$done = done;
		this.$reorderable = reorderable;
		this.$items = items;
		this.$location = location;
		this.$onItemClick = onItemClick;
		this.$onLongPress = onLongPress;
		this.$hiddenKeys = hiddenKeys;
		this.$onFocus = onFocus;
		this.$onSelect = onSelect;
		this.$dragState = dragState;
		this.$detail = detail;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		BrowseMetrics metrics = this.$metrics;
		float gridSide = metrics.gridSide;
		float tileGap = metrics.tileGap;
		BrowseScrollState scrollState = this.$scrollState;
		sg4 gridState = scrollState.grid;
		ki0 constraints = (ki0) obj;
		tc3 composer = (tc3) obj2;
		int changed = (Integer) obj3;
		qd0 center = ag2.e0;
		// When the caller left bits 1–2 (mask 6) unset, they are filled from
		// composer.f(constraints): 4 if it reports true, else 2.
		if ((changed & 6) == 0) {
			changed |= composer.f(constraints) ? 4 : 2;
		}
		// composer.S gets bit 0 and whether the masked bits (0x13) differ from 18; when it returns
		// false the body is skipped and composer.V() runs instead.
		if (composer.S(changed & 1, (changed & 0x13) != 18)) {
			float radius = LaunchableViewKt.computeTileRadius(composer);
			float topInset = ((da2) composer.j(WindowInsetsModifiersKt.navigationBarsInsets)).c;
			BrowseListStyle gridStyle = BrowseListStyle.Grid;
			boolean compact = this.$compact;
			BrowseListStyle listStyle = this.$listStyle;
			ScreenConfig config = this.$config;
			float topPadding = this.$topPadding;
			float bottomPadding = this.$bottomPadding;
			BrowseConsoleGrid consoleGrid;
			// Only a non-compact surface in Grid style gets a console grid; every other case
			// leaves consoleGrid null and sizes tiles from the metrics tile further down.
			if (!compact && listStyle == gridStyle) {
				// Console-style grid: fit columns and rows of tiles into the available space.
				ShortcutViewType viewType = config.iconType;
				float sizeModifier = config.iconSizeModifier;
				float width = constraints.c();
				float height = constraints.b() - topInset - topPadding - bottomPadding;
				float aspect = viewType.aspectRatio;
				boolean drawer = viewType == ShortcutViewType.AppDrawer;
				float paddedHeight = height + 40.0F;
				boolean narrowPortrait;
				// narrowPortrait needs the padded height (height + 40) to rank above the width but
				// below 1.9 times it, and fewer than five columns from vz4.R(width / 104).
				if (da2.a(paddedHeight, width) > 0 && da2.a(paddedHeight, width * 1.9F) < 0) {
					narrowPortrait = vz4.R(width / 104.0F) < 5;
				} else {
					narrowPortrait = false;
				}
				int columns = vz4.R(width / 104.0F);
				int minColumns;
				// The same tall-but-not-too-tall shape raises the minimum column count from 4 to
				// 5, so a width yielding 3 columns is lifted to 5 there and to 4 otherwise.
				if (da2.a(paddedHeight, width) > 0 && da2.a(paddedHeight, width * 1.9F) < 0) {
					minColumns = 5;
				} else {
					minColumns = 4;
				}
				if (columns < minColumns) {
					columns = minColumns;
				}
				// scaleFloor is only read in narrow portrait, where scale = sizeModifier /
				// scaleFloor.
				float scaleFloor = narrowPortrait ? j45.A(sizeModifier, 0.4F, 0.5F) : 0.4F;
				// With startClearsRing the side margin is derived from one column's share of the
				// width, else from ko0.i(16, gridSide); innerWidth subtracts it on both sides.
				float side = metrics.startClearsRing ? metrics.gridSideFor(width / columns) : ((da2) ko0.i(16.0F, new da2(gridSide))).c;
				float innerWidth = width - side * 2.0F;
				float span = metrics.tileSpan(innerWidth, columns);
				float scale;
				if (narrowPortrait) {
					scale = sizeModifier / scaleFloor;
				} else {
					float baseScale = sizeModifier / this.$densityScale;
					// The blend runs from sizeModifier / densityScale toward sizeModifier / 0.4 by
					// (width − 411) / 189 passed through j45.A with 0 and 1: that fraction is 0 at
					// width 411, 0.5 at 505.5 and 1 at 600.
					scale = baseScale + (sizeModifier / 0.4F - baseScale) * j45.A((width - 411.0F) / 189.0F, 0.0F, 1.0F);
				}
				float tileSize = span * scale;
				float tileWidth;
				// Banners count how many fitted widths fit with the ring gap and use half that
				// count, at least 1, as columns: innerWidth 600, gap 20, width 100 gives 620 / 120
				// = 5.17, so 5 fit and 2 banner columns.
				if (viewType == ShortcutViewType.Banner) {
					float fittedWidth = metrics.fitTileWidth(tileSize, 3, innerWidth);
					float bannerGap = ((da2) dc8.n(ClRingRoom.forTile(fittedWidth), new da2(tileGap))).c;
					int fitCount = (int) ((innerWidth + bannerGap) / (fittedWidth + bannerGap) + 0.001F);
					int bannerColumns = Math.max(1, (fitCount < 1 ? 1 : fitCount) / 2);
					tileWidth = metrics.fitTileWidth(metrics.tileSpan(innerWidth, bannerColumns), bannerColumns, innerWidth);
				} else {
					tileWidth = metrics.fitTileWidth(tileSize, 3, innerWidth);
				}
				float ringGap = ((da2) dc8.n(ClRingRoom.forTile(tileWidth), new da2(tileGap))).c;
				// The + 0.001F stops a quotient that should be whole but lands just under it, such
				// as 4.9999, from truncating one column short; the count is then held at 1 or
				// more.
				int gridColumns = (int) ((innerWidth + ringGap) / (ringGap + tileWidth) + 0.001F);
				if (gridColumns < 1) {
					gridColumns = 1;
				}
				// columnGap starts from gridTileSize at the provisional tile width; cellWidth then
				// shares innerWidth evenly after removing gridColumns − 1 gaps, e.g. 600 wide, 5
				// columns, gap 20 gives (600 − 80) / 5 = 104.
				float columnGap = BrowseMetrics.gridTileSize(metrics, drawer, radius, aspect, tileWidth);
				float gapCount = gridColumns - 1;
				float columnCount = gridColumns;
				float cellWidth = (innerWidth - columnGap * gapCount) / columnCount;
				int attempts = 0;
				// Re-fit until the gap no longer grows, at most a few rounds.
				while (da2.a(BrowseMetrics.gridTileSize(metrics, drawer, radius, aspect, cellWidth), columnGap) > 0) {
					attempts++;
					// The counter breaks on its sixth increment, so at most five gap updates are
					// applied even if the gap keeps growing.
					if (attempts >= 6) {
						break;
					}
					columnGap = BrowseMetrics.gridTileSize(metrics, drawer, radius, aspect, cellWidth);
					cellWidth = ko0.a(columnGap, gapCount, innerWidth, columnCount);
				}
				// AppDrawer cells add twice the tile radius to the width to get the height; others
				// divide by the aspect ratio, e.g. width 120 at aspect 1.5 gives 80.
				float cellHeight = drawer ? radius * 2.0F + cellWidth : cellWidth / aspect;
				float edge = ClFocusTokens.focusRingRoom(cellHeight) + BrowseMetricsKt.ringOffset;
				float rowExtra = BrowseMetricsKt.rowExtra;
				// n rows need n·(cellHeight + gap + rowExtra) − gap, hence the added gap; with
				// height 500, edge 20, gap 10, cellHeight 100 and rowExtra 5 this gives (500 − 40
				// + 10) / 115 = 4.08, so 4 rows.
				int rows = (int) ((height - edge * 2.0F + columnGap) / (cellHeight + columnGap + rowExtra));
				if (rows < 1) {
					rows = 1;
				}
				float rowCount = rows;
				float extraTotal = rowExtra * rowCount;
				// leftover is the height the rows leave unused, 500 − 20 − 400 − 30 = 50 in that
				// example; the top offset is built from edge, half of it and the gap through gg9.I
				// and gg9.K.
				float leftover = height - extraTotal - rowCount * cellHeight - (rows - 1) * columnGap;
				float top = ((da2) gg9.I(new da2(edge), gg9.K(new da2(leftover / 2.0F), new da2(columnGap)))).c;
				// The one gap serves as both column and row gap, and the bottom offset is the top
				// offset plus all per-row extras.
				consoleGrid = new BrowseConsoleGrid(cellWidth, cellHeight, gridColumns, columnGap, columnGap, rows, side, top, top + extraTotal, null);
			} else {
				consoleGrid = null;
			}
			BrowseListStyle rowStyle = BrowseListStyle.Row;
			float tile;
			if (consoleGrid != null) {
				tile = consoleGrid.cell;
			} else {
				ShortcutViewType viewType = config.iconType;
				float sizeModifier = config.iconSizeModifier;
				// tile = metrics.tile × type scale × size scale, where the size scale is twice the
				// modifier but not below 0.5: base 100, ordinal 1 (0.78) and modifier 0.5 give 78,
				// while modifier 0.2 is raised to 0.5 and gives 39.
				float sizeScale = sizeModifier * 2.0F;
				if (sizeScale < 0.5F) {
					sizeScale = 0.5F;
				}
				float baseTile = metrics.tile;
				float typeScale;
				switch (viewType.ordinal()) {
					case 0:
						typeScale = 1.0F;
						break;
					case 1:
						typeScale = 0.78F;
						break;
					case 2:
						typeScale = 1.4F;
						break;
					case 3:
						typeScale = 1.0F;
						break;
					case 4:
						typeScale = 0.85F;
						break;
					default:
						// Ordinals outside 0–4 call cd2.f() and return null without drawing; the
						// two style switches below do the same for their ordinals.
						cd2.f();
						return null;
				}
				tile = baseTile * typeScale * sizeScale;
				if (listStyle == rowStyle && config.iconType == ShortcutViewType.AppDrawer) {
					tile = ((da2) dc8.n(84.0F, new da2(tile))).c;
				}
			}
			float available = constraints.c() - metrics.gridSideFor(tile);
			// scrollWidth takes from the width the tile-based side margin, a ring allowance from
			// dc8.n, the scroll rest width and the scroll edge; the non-console column fit works
			// inside it.
			float scrollWidth = available - (((da2) dc8.n(ClRingRoom.forTile(tile), new da2(gridSide))).c + metrics.scrollRestWidth + metrics.scrollEdge);
			BrowseGridFit fit;
			if (consoleGrid != null) {
				fit = new BrowseGridFit(consoleGrid.columns, consoleGrid.columnGap, null);
			} else {
				float fittedWidth = metrics.fitTileWidth(tile, 3, scrollWidth);
				float fitGap = ((da2) dc8.n(ClRingRoom.forTile(fittedWidth), new da2(tileGap))).c;
				// Columns are how many fitted widths plus gaps fit, at least 1: scrollWidth 700,
				// width 150 and gap 20 give 720 / 170 = 4.2, so 4.
				int fitColumns = (int) ((scrollWidth + fitGap) / (fitGap + fittedWidth));
				if (fitColumns < 1) {
					fitColumns = 1;
				}
				float minGap = ((da2) dc8.n(ClRingRoom.forTile(fittedWidth), new da2(tileGap))).c;
				// With more than one column the spare width is spread over the gaps, (700 − 600) /
				// 3 = 33.3 in that example, and passed to j45.E with minGap and a bound from
				// minGap and half the tile width; one column has no gap to divide by, so minGap is
				// used.
				float gap = fitColumns != 1
						? ((da2) j45.E(new da2((scrollWidth - fitColumns * fittedWidth) / (fitColumns - 1)), new da2(minGap),
						gg9.I(new da2(minGap), new da2(fittedWidth * 0.5F)))).c : minGap;
				fit = new BrowseGridFit(fitColumns, gap, null);
			}
			int styleOrdinal = listStyle.ordinal();
			int fitColumns = fit.columns;
			int columnCount;
			// Ordinal 0 uses the fitted columns, 1 a single column and 2 Integer.MAX_VALUE; the
			// result is stored in the shared array before layout continues.
			if (styleOrdinal != 0) {
				if (styleOrdinal != 1) {
					if (styleOrdinal != 2) {
						cd2.f();
						return null;
					}
					columnCount = Integer.MAX_VALUE;
				} else {
					columnCount = 1;
				}
			} else {
				columnCount = fitColumns;
			}
			this.$columnCountOut[0] = columnCount;
			// compactPortrait needs compact mode and a width ranking below the height; it sets a
			// top edge of 32 instead of 6 and is also passed to BrowseSurfaceContent.
			boolean compactPortrait = compact && da2.a(constraints.c(), constraints.b()) < 0;
			ShortcutGridLayout layout;
			if (compact) {
				float topEdge = compactPortrait ? 32.0F : 6.0F;
				wu5 padding = new wu5(6.0F, topEdge + topInset, 6.0F, 6.0F + bottomPadding);
				layout = new ShortcutGridLayout(padding, metrics.tileGap, 4.0F, null, null);
			} else {
				float start = consoleGrid != null ? consoleGrid.side : metrics.gridSideFor(tile);
				float end = consoleGrid != null ? consoleGrid.side : metrics.gridSideFor(tile);
				float topEdge = (consoleGrid != null ? consoleGrid.top : metrics.gridTop) + topInset + topPadding;
				// Without a console grid the bottom edge is 8, plus 32 when there is a top bar;
				// bottomPadding is added in either case.
				float bottomEdge = consoleGrid != null ? consoleGrid.bottom : 8.0F + (this.$hasTopBar ? 32.0F : 0.0F);
				wu5 padding = new wu5(start, topEdge, end, bottomEdge + bottomPadding);
				float fitGap = fit.gap;
				// Grid style spaces columns by the fit gap and other styles by the metrics tile
				// gap; rows use the console row gap, else 4 outside Grid style, else the fit gap.
				float horizontalGap = listStyle == gridStyle ? fitGap : tileGap;
				float verticalGap = fitGap;
				if (consoleGrid != null) {
					verticalGap = consoleGrid.rowGap;
				} else if (listStyle != gridStyle) {
					verticalGap = 4.0F;
				}
				layout = new ShortcutGridLayout(padding, horizontalGap, verticalGap, null, null);
			}
			int typeOrdinal = listStyle.ordinal();
			ShortcutListType listType;
			// The list type follows the same ordinals as the column count: 0 is a Grid of
			// fitColumns, 1 a Column, 2 the Row instance.
			if (typeOrdinal != 0) {
				if (typeOrdinal != 1) {
					if (typeOrdinal != 2) {
						cd2.f();
						return null;
					}
					listType = ShortcutListType.Row.instance;
				} else {
					listType = new ShortcutListType.Column(null, 1, null);
				}
			} else {
				listType = new ShortcutListType.Grid(new xh3(fitColumns), null, null, 6, null);
			}
			BrowseListData browseData = this.$browseData;
			BrowseIndex index;
			// Row style gets a fresh BrowseIndex built from fi2.c with the same item count; other
			// styles reuse the data's index.
			if (listStyle == rowStyle) {
				index = new BrowseIndex(fi2.c, browseData.index.itemCount, 0, 4, null);
			} else {
				index = browseData.index;
			}
			boolean rowLayout = listStyle == rowStyle;
			ShortcutViewType viewType = config.iconType;
			float slotSize;
			// AppDrawer slots add twice the radius; rowSlot then widens the slot by the aspect
			// ratio but never below 1, so aspect 1.5 on a 100 slot gives 150.
			if (viewType == ShortcutViewType.AppDrawer) {
				slotSize = radius * 2.0F + tile;
			} else {
				slotSize = tile;
			}
			float rowSlot = Math.max(1.0F, viewType.aspectRatio) * slotSize;
			// itemExtent feeds the ring-room spacing: rowSlot in row style, the console cell
			// height when that grid exists, else the tile.
			float itemExtent = tile;
			if (rowLayout) {
				itemExtent = rowSlot;
			} else if (consoleGrid != null) {
				itemExtent = consoleGrid.cellHeight;
			}
			float ringRoomSpacing = ClRingRoomScrollKt.ringRoomSpacing(itemExtent);
			float paddedSpacing = ringRoomSpacing + 40.0F;
			o81 listContent = mq1.Q(-1723654443,
					new BrowseShortcutList(this.$done, rowLayout, paddedSpacing, ringRoomSpacing, compact, topPadding,
					bottomPadding, listStyle, topInset, metrics, rowSlot, scrollState, index, this.$reorderable,
					this.$items, listType, this.$location, this.$onItemClick, this.$onLongPress, this.$hiddenKeys,
					this.$onFocus, this.$onSelect, layout, this.$dragState), composer);
			boolean loading = browseData.loading;
			boolean approximate = browseData.approximate;
			c85 modifier = c85.b;
			f85 fillMax = vs7.d(modifier, 1.0F);
			ClMotion motion = this.$motion;
			jk2 enter = motion.defaultFloatSpec();
			mn2 exit = mn2.b;
			r83 selection = this.$selection;
			BrowseDetail detail = this.$detail;
			// This content is gated on !loading and enters with the motion's default float spec.
			gg9.f(!loading, fillMax, enter, exit, null, mq1.Q(-797212872, new BrowseSurfaceContent(topPadding,
					bottomPadding, slotSize, paddedSpacing, listContent, selection, detail, listStyle, compact,
					compactPortrait), composer), composer, 196656, 16);
			ji0 box = ji0.a;
			if (listStyle == rowStyle) {
				// Each conditional part opens a group with its own key through c0 and closes it
				// with q(false) on every branch, so the composer sees the same nesting whichever
				// path runs.
				composer.c0(-1878852699);
				// Edge fades shown while the row can scroll further in that direction.
				f85 fadeSize;
				// With a selection the fade size comes from 6 × 2 + slotSize and each fade gets an
				// extra 8 through h35.Q; without one vs7.c is applied with 1.0.
				if (selection != null) {
					fadeSize = h35.Q(vs7.f(modifier, 6.0F * 2.0F + slotSize), 0.0F, 0.0F, 0.0F, 0.0F, 7);
				} else {
					fadeSize = vs7.c(modifier, 1.0F);
				}
				qd0 startAlign = selection != null ? ag2.g0 : ag2.d0;
				qd0 endAlign = selection != null ? ag2.i0 : ag2.f0;
				boolean fadeStart = gridState.e();
				long fadeColor = this.$fadeColor;
				if (fadeStart) {
					composer.c0(-1878368634);
					// The start fade runs from fadeColor to transparent over 40 units; the end
					// fade below reverses the two stops.
					f85 fade = vs7.q(h35.Q(box.a(modifier, startAlign), 0.0F, 0.0F, 0.0F, selection != null ? 8.0F : 0.0F, 7).f(fadeSize), 40.0F);
					s41[] colors = new s41[2];
					colors[0] = new s41(fadeColor);
					long transparent = s41.b(0.0F, fadeColor);
					colors[1] = new s41(transparent);
					yh0.a(mc9.i(fade, b52.i(e24.P(colors)), null, 6), composer, 0);
					composer.q(false);
				} else {
					composer.c0(-1877941950);
					composer.q(false);
				}
				if (gridState.b()) {
					composer.c0(-1877875796);
					f85 fade = vs7.q(h35.Q(box.a(modifier, endAlign), 0.0F, 0.0F, 0.0F, selection != null ? 8.0F : 0.0F, 7).f(fadeSize), 40.0F);
					s41[] colors = new s41[2];
					long transparent = s41.b(0.0F, fadeColor);
					colors[0] = new s41(transparent);
					colors[1] = new s41(fadeColor);
					yh0.a(ul6.Y(mc9.i(fade, b52.i(e24.P(colors)), null, 6), "browseRowFade"), composer, 0);
					composer.q(false);
				} else {
					composer.c0(-1877393374);
					composer.q(false);
				}
				composer.q(false);
			} else {
				composer.c0(-1877379486);
				composer.q(false);
			}
			LetterJumpOverlayKt.LetterJumpOverlay(scrollState, vs7.d(modifier, 1.0F), composer, 48);
			if (loading) {
				composer.c0(-1877191254);
				xx5.d(ul6.Y(vs7.m(box.a(modifier, center), 48.0F), "browseLoading"), 0L, null, composer, 0, 6);
				composer.q(false);
			} else {
				composer.c0(-1877075934);
				composer.q(false);
			}
			// The empty message needs no items and no loading, plus an active filter or
			// non-approximate data; approximate data with no filter shows nothing here.
			if (browseData.items.isEmpty() && !loading) {
				FindSheetState findSheetState = this.$findSheetState;
				if (findSheetState.hasActiveFilter() || !approximate) {
					composer.c0(-1876828306);
					// The resource is picked in order: approximate data first, then an active
					// filter, then the default.
					String message = v55.H(approximate ? 2131886269 : findSheetState.hasActiveFilter() ? 2131886268 : 2131886262, composer);
					t08 themeLocal = tz4.b;
					ri8 textStyle = ((pz4) composer.j(themeLocal)).b.h;
					long textColor = ((pz4) composer.j(themeLocal)).a.s;
					wh8.b(message, ul6.Y(box.a(modifier, center), "browseEmpty"), textColor, null, 0L, null, null, null, 0L, null, 0L, 0, false,
							0, 0, null, textStyle, composer, 0, 0, 131064);
					composer.q(false);
				} else {
					composer.c0(-1876241662);
					composer.q(false);
				}
			} else {
				composer.c0(-1876241662);
				composer.q(false);
			}
			// The last part is gated on browseData.approximate and is offset from the bottom by 8
			// plus bottomPadding.
			gg9.f(browseData.approximate, h35.Q(box.a(modifier, ag2.h0), 0.0F, 0.0F, 0.0F, 8.0F + bottomPadding, 7), motion.defaultFloatSpec(), motion.fastIntSpec(), null,
					ComposableSingletons$BrowseSurfaceKt.surface, composer, 196608, 16);
		} else {
			composer.V();
		}
		return cx8.a;
	}
}
