/*
 * Builds the lounge home screen: a hero band at the top showing a card's art, title and page dots,
 * and a lazy column of shelves below whose items depend on the selected tab. The caller owns
 * focus: it passes focusedKey and focusedCard, and the screen looks that key up in the current
 * tab's key list to pick a LoungeScrollTarget, which a launched effect hands to
 * scrollToLoungeTarget. Key lists from buildLoungeKeys and the per-tab mappings must list keys in
 * the same order the LazyColumn emits items, or scroll indices point at the wrong shelf. On the
 * ForYou tab, Back scrolls to the top and returns focus to the hero band.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ProfilePicture
import com.k2.consolelauncher.feature.home.domain.LoungeCard
import com.k2.consolelauncher.feature.home.domain.LoungeContent
import com.k2.consolelauncher.feature.home.domain.LoungeFriend
import com.k2.consolelauncher.feature.home.domain.LoungeRow
import com.k2.consolelauncher.feature.home.domain.LoungeTab
import com.k2.consolelauncher.feature.home.presentation.applySurfaceKind
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun FriendItem(
	friend: LoungeFriend,
	metrics: LoungeMetrics,
	onFocused: () -> Unit
) {
	// Set by onFocusChanged; drives the scale, the stronger background alpha and the focus
	// indicator together.
	var focused by remember { mutableStateOf(false) }
	val shape = ClTheme.tokens.shapes.capsule
	val contentColor = ClTheme.tokens.onArt.ink
	val alphas = ClTheme.tokens.alphas
	val size = metrics.friendAvatar
	// Padding scales with the avatar: a 48dp avatar gives 8dp on start, top and bottom and 24dp
	// after the text.
	val inset = size / 6f
	Row(
		modifier = Modifier
			.focusScaleModifier(focused)
			.background(contentColor.copy(alpha = if (focused) alphas.high else alphas.subtle), shape)
			.clFocusIndicator(shape, focused, contentColor, Color.Transparent, rotating = false)
			.onFocusChanged { state ->
				focused = state.isFocused
				// onFocused fires only on gaining focus, not on losing it.
				if (state.isFocused) {
					onFocused()
				}
			}
			.focusable()
			.padding(start = inset, top = inset, end = size / 2f, bottom = inset),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The initial is drawn first and ProfilePicture is laid over it when avatarUrl is
		// non-null, so the letter shows until or unless a picture covers it; an empty name gives
		// an empty initial.
		Box(
			modifier = Modifier
				.size(size)
				.clip(shape)
				.applySurfaceKind(SurfaceKind.ControlTonal, RectangleShape),
			contentAlignment = Alignment.Center
		) {
			// Initial shown underneath the avatar
			Text(
				text = friend.name.take(1),
				color = MaterialTheme.colorScheme.onTertiaryContainer,
				style = MaterialTheme.typography.labelLarge
			)
			friend.avatarUrl?.let { ProfilePicture(it, Modifier.size(size), shape) }
		}
		Column(modifier = Modifier.padding(start = inset)) {
			Text(
				text = friend.name,
				color = contentColor,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = MaterialTheme.typography.labelLarge
			)
			// The activity line, with its small success-coloured dot, appears only for a non-null
			// activity.
			friend.activity?.let { activity ->
				Row(verticalAlignment = Alignment.CenterVertically) {
					Box(modifier = Modifier.size(7.dp).background(ClTheme.tokens.status.success, shape))
					Text(
						text = activity,
						modifier = Modifier.padding(start = 4.dp),
						color = contentColor.copy(alpha = alphas.secondary),
						overflow = TextOverflow.Ellipsis,
						maxLines = 1,
						style = MaterialTheme.typography.labelSmall
					)
				}
			}
		}
	}
}

@Composable
fun FriendsShelf(
	friends: List<LoungeFriend>,
	metrics: LoungeMetrics,
	onFocused: () -> Unit
) {
	Column {
		val contentColor = ClTheme.tokens.onArt.ink
		Text(
			text = stringResource(R.string.lounge_friends),
			modifier = Modifier.padding(start = metrics.edge, top = 8.dp),
			color = contentColor.copy(alpha = ClTheme.tokens.alphas.secondary),
			style = MaterialTheme.typography.titleSmall
		)
		// Leaves room for the focus ring around each tile
		val vertical = ClFocusTokens.scaledSize(metrics.friendAvatar.value).dp + 4.dp
		// Tiles are spaced three quarters of rowGap apart, with the shelf's edge inset on both
		// ends.
		LazyRow(
			contentPadding = PaddingValues(metrics.edge, vertical, metrics.edge, vertical),
			horizontalArrangement = Arrangement.spacedBy(metrics.rowGap * 0.75f, Alignment.Start)
		) {
			// Items have no key, so tiles are tracked by position in the list.
			items(friends) { friend ->
				FriendItem(friend, metrics, onFocused)
			}
		}
	}
}

@Composable
fun LoungeContentScreen(
	tab: LoungeTab,
	active: Boolean,
	content: LoungeContent,
	friends: List<LoungeFriend>,
	heroCards: List<LoungeCard>,
	heroIndex: Int,
	focusedKey: String?,
	focusedCard: LoungeCard?,
	heroTitle: String?,
	heroSubtitle: String?,
	heroContent: @Composable (LoungeCard?, Modifier) -> Unit,
	shelfContent: @Composable (String?, List<LoungeCard>, Modifier) -> Unit,
	onHeroClick: () -> Unit,
	onPreviousHero: () -> Unit,
	onNextHero: () -> Unit,
	onHeroMenu: () -> Unit,
	onFocusKey: (String?) -> Unit,
	focusRequester: FocusRequester,
	metrics: LoungeMetrics,
	modifier: Modifier,
	onHeroCardFocused: (LoungeCard?) -> Unit,
	onFriendFocused: () -> Unit
) {
	val motion = rememberClMotion()
	// One LazyListState per tab, each remembered in a fixed call order, so every tab keeps its own
	// scroll position across tab switches; getValue cannot fail because all four tabs are present.
	val listStates = mapOf(
		LoungeTab.ForYou to rememberLazyListState(),
		LoungeTab.Games to rememberLazyListState(),
		LoungeTab.Apps to rememberLazyListState(),
		LoungeTab.Library to rememberLazyListState()
	)
	val listState = listStates.getValue(tab)
	// heroIndex is clamped into the card range, so with 3 cards an index of 5 picks card 2; with
	// no cards lastIndex is -1, the range becomes 0..0 and getOrNull returns null.
	val fallbackCard = heroCards.getOrNull(heroIndex.coerceIn(0, heroCards.lastIndex.coerceAtLeast(0)))
	// Built regardless of tab because Back handling needs the ForYou position; forYouIndex is -1
	// on other tabs, for a null key or a key not in the list.
	val forYouKeys = remember(content, friends) { buildLoungeKeys(content, friends) }
	val forYouIndex = if (tab == LoungeTab.ForYou) forYouKeys.indexOf(focusedKey) else -1
	// True only while the hero band holds focus; it forces the ForYou target to the first item.
	var scrollingToTop by remember { mutableStateOf(false) }
	// Each branch mirrors the items the LazyColumn below emits for that tab; Library emits none,
	// so it never has a target.
	val tabKeys = remember(tab, content, friends) {
		when (tab) {
			LoungeTab.ForYou -> buildLoungeKeys(content, friends)
			LoungeTab.Games -> content.platforms.map { it.key }
			LoungeTab.Apps -> content.apps.chunked(10).indices.map { "apps:$it" }
			LoungeTab.Library -> emptyList()
		}
	}
	val focusedIndex = tabKeys.indexOf(focusedKey)
	// ForYou always aligns the focused shelf to the top; Games and Apps top-align only the first
	// shelf and otherwise scroll just enough to show the shelf.
	val target = when (tab) {
		LoungeTab.ForYou -> when {
			scrollingToTop -> LoungeScrollTarget(0, true)
			focusedIndex < 0 -> null
			else -> LoungeScrollTarget(focusedIndex, true)
		}
		LoungeTab.Games, LoungeTab.Apps ->
			if (focusedIndex >= 0) LoungeScrollTarget(focusedIndex, focusedIndex == 0) else null
		LoungeTab.Library -> null
	}
	// Keyed on tab and target, so a new target cancels a scroll still in flight and starts a new
	// one.
	LaunchedEffect(tab, target) {
		if (target != null) {
			scrollToLoungeTarget(listState, target, motion)
		}
	}
	val scope = rememberCoroutineScope()
	// derivedStateOf reads firstVisibleItemIndex, so enabling Back follows scrolling without
	// recomposing the screen; remember is keyed on tab so the captured listState matches the tab.
	val backEnabled by remember(tab, forYouIndex) {
		derivedStateOf {
			tab == LoungeTab.ForYou && (forYouIndex > 0 || listState.firstVisibleItemIndex > 0)
		}
	}
	BackHandler(enabled = backEnabled) {
		// Captured before launching because forYouIndex may change while the scroll runs; focus
		// returns to the hero only if a shelf below the first was focused, so a scrolled list with
		// the first shelf focused just scrolls.
		val refocus = forYouIndex > 0
		scope.launch {
			scrollToLoungeTarget(listState, LoungeScrollTarget(0, true), motion)
			if (refocus) {
				// requestFocus throws when the requester is not attached to a node, and
				// runCatching discards that failure.
				runCatching { focusRequester.requestFocus() }
			}
		}
	}
	// Tabs other than ForYou darken the hero and shrink the band from heroBand to rowsBand, which
	// gives the list below more height.
	val dimmed = tab != LoungeTab.ForYou
	val dimAlpha = if (dimmed) ClTheme.tokens.alphas.high else 0f
	val speed = ClMotionSpeed.Default
	val dim by animateFloatAsState(dimAlpha, motion.effectsSpec(speed), label = "loungeDim")
	val bandHeight by animateDpAsState(
		if (dimmed) metrics.rowsBand else metrics.heroBand,
		motion.spatialSpec(speed),
		label = "loungeBand"
	)
	// The focused card takes the hero only when both a key and a card are focused; otherwise the
	// clamped fallback card shows.
	val heroCard = if (focusedKey != null && focusedCard != null) focusedCard else fallbackCard
	// Reference comparison: if focusedCard is the very same instance as the fallback, the hero
	// counts as unfocused and the page dots stay visible.
	val showingFocused = heroCard !== fallbackCard
	val restedCard = rememberRested(heroCard, 300L)
	// Only primary is replaced, for the shelves drawn under the nested theme below.
	val colorScheme = MaterialTheme.colorScheme.copy(primary = ClTheme.tokens.onArt.ink)
	BoxWithConstraints(modifier = modifier.fillMaxSize()) {
		// The hero band is the focusRequester's target; gaining focus clears the focused key and
		// reports the fallback card, and losing focus clears scrollingToTop.
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.height(bandHeight)
				.focusRequester(focusRequester)
				.onFocusChanged { state ->
					scrollingToTop = state.isFocused
					if (state.isFocused) {
						onFocusKey(null)
						onHeroCardFocused(fallbackCard)
					}
				}
				.onPreviewKeyEvent { event ->
					if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
					// Only key-down events are handled; left and right page the hero and Menu
					// opens its menu, all consumed, while other keys pass on so up and down still
					// move focus.
					when (event.key) {
						Key.DirectionLeft -> {
							onPreviousHero()
							true
						}
						Key.DirectionRight -> {
							onNextHero()
							true
						}
						Key.Menu -> {
							onHeroMenu()
							true
						}
						else -> false
					}
				}
				.clickable(onClick = onHeroClick)
		) {
			// Layers in order: art, then the dim overlay, whose alpha is 0 on ForYou, then the
			// title block on top.
			heroContent(restedCard, Modifier.matchParentSize())
			Box(modifier = Modifier.matchParentSize().background(Color.Black.copy(alpha = dim)))
			AnimatedVisibility(
				visible = tab == LoungeTab.ForYou,
				modifier = Modifier.align(Alignment.BottomStart),
				enter = fadeIn(motion.effectsSpec(speed)),
				exit = fadeOut(motion.effectsSpec(speed))
			) {
				Column(modifier = Modifier.padding(start = metrics.edge, bottom = 8.dp)) {
					heroTitle?.let {
						Text(
							text = it,
							overflow = TextOverflow.Ellipsis,
							maxLines = 1,
							style = MaterialTheme.typography.titleLarge
						)
					}
					heroSubtitle?.let {
						Text(
							text = it,
							overflow = TextOverflow.Ellipsis,
							maxLines = 1,
							style = MaterialTheme.typography.bodyMedium
						)
					}
					// Dots show only for the fallback card and only with more than one card; the
					// dot at heroIndex is drawn at full alpha.
					if (!showingFocused && heroCards.size > 1) {
						Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
							heroCards.indices.forEach { index ->
								Box(
									modifier = Modifier
										.size(6.dp)
										.background(
											ClTheme.tokens.onArt.ink.copy(
												alpha = if (index == heroIndex) 1f else ClTheme.tokens.alphas.subtle
											),
											CircleShape
										)
								)
							}
						}
					}
				}
			}
		}
		MaterialTheme(colorScheme = colorScheme) {
			// Anchored to the bottom with height maxHeight minus the animated band, so the list
			// grows as the band shrinks and the two never overlap.
			LazyColumn(
				state = listStates.getValue(tab),
				modifier = Modifier
					.align(Alignment.BottomStart)
					.fillMaxWidth()
					.height(maxHeight - bandHeight)
			) {
				// Item keys here must equal the entries of tabKeys in the same order, since the
				// scroll target is an index into that list.
				when (tab) {
					LoungeTab.ForYou -> {
						if (content.recent.isNotEmpty()) {
							item(key = "continue") {
								// focusedKey goes in as the shelf subtitle, and the shelf counts
								// as expanded when it equals this item's key.
								ContentShelf(null, focusedKey, content.recent, shelfContent, metrics, focusedKey == "continue", focusedCard)
							}
						}
						if (content.apps.isNotEmpty()) {
							item(key = "apps") {
								ContentShelf(null, focusedKey, content.apps, shelfContent, metrics, focusedKey == "apps", focusedCard)
							}
						}
						addRowItems(content.platforms, shelfContent, metrics, focusedKey, focusedCard)
						if (friends.isNotEmpty()) {
							item(key = "friends") {
								FriendsShelf(friends, metrics, onFriendFocused)
							}
						}
					}
					LoungeTab.Games -> addRowItems(content.platforms, shelfContent, metrics, focusedKey, focusedCard)
					// Apps are split into shelves of 10: 23 apps give apps:0 and apps:1 with 10
					// each and apps:2 with 3.
					LoungeTab.Apps -> content.apps.chunked(10).forEachIndexed { index, chunk ->
						item(key = "apps:$index") {
							ContentShelf(null, focusedKey, chunk, shelfContent, metrics, focusedKey == "apps:$index", focusedCard)
						}
					}
					LoungeTab.Library -> {}
				}
			}
		}
	}
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ContentShelf(
	title: String?,
	subtitle: String?,
	items: List<LoungeCard>,
	content: @Composable (String?, List<LoungeCard>, Modifier) -> Unit,
	metrics: LoungeMetrics,
	expanded: Boolean,
	card: LoungeCard?
) {
	Column {
		if (title != null) {
			val color = ClTheme.tokens.onArt.ink
			// Animates 0 to 1 as the shelf expands, blending both the title colour and its text
			// style between the two ends.
			val progress by animateFloatAsState(
				if (expanded) 1f else 0f,
				rememberClMotion().effectsSpec(ClMotionSpeed.Default),
				label = "loungeShelfTitle"
			)
			val typography = MaterialTheme.typography
			val secondaryColor = color.copy(alpha = ClTheme.tokens.alphas.secondary)
			Text(
				text = title,
				modifier = Modifier
					.padding(start = metrics.edge, top = 8.dp, end = metrics.edge)
					.semantics { selected = expanded },
				color = lerp(secondaryColor, color, progress),
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = lerp(typography.titleSmall, typography.titleMediumEmphasized, progress)
			)
		}
		// The content gets about 5% of the card height plus 6dp above and below: a 100dp card
		// gives roughly 122dp.
		val cardHeight = metrics.cardHeight
		// Leaves room around the cards for their focus effect
		content(
			subtitle,
			items,
			Modifier.fillMaxWidth().height((0.050000012f * cardHeight + 6.dp) * 2f + cardHeight)
		)
		// The subtitle row exists only when metrics reserve label space.
		if (metrics.label > 0.dp) {
			// Shows the card's source and key joined by a middle dot, dropping a null source, only
			// on the expanded shelf; other shelves pass null so their subtitle animates out.
			LoungeSubtitle(
				card?.takeIf { expanded }?.let { listOfNotNull(it.source, it.key).joinToString(" \u00b7 ") },
				metrics
			)
		}
	}
}

@Composable
fun LoungeSubtitle(text: String?, metrics: LoungeMetrics) {
	val motion = rememberClMotion()
	// Keeps the last text so it stays visible while the subtitle animates out
	var shownText by remember { mutableStateOf("") }
	// Updated during composition only for non-null text, so a null leaves the previous text in
	// place.
	if (text != null) {
		shownText = text
	}
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.height(metrics.label)
			.padding(start = metrics.edge, end = metrics.edge),
		contentAlignment = Alignment.CenterStart
	) {
		val speed = ClMotionSpeed.Default
		// Fading and collapsing together keeps the row's height change smooth.
		AnimatedVisibility(
			visible = text != null,
			enter = fadeIn(motion.effectsSpec(speed)) + expandVertically(motion.spatialSpec(speed)),
			exit = fadeOut(motion.effectsSpec(speed)) + shrinkVertically(motion.spatialSpec(speed))
		) {
			Text(text = shownText)
		}
	}
}

/**
 * Order must match the ForYou items emitted by LoungeContentScreen: continue, apps, each platform
 * row, friends; empty content and no friends give an empty list, so no ForYou target is found.
 */
fun buildLoungeKeys(content: LoungeContent, friends: List<LoungeFriend>): List<String> {
	val keys = mutableListOf<String>()
	if (content.recent.isNotEmpty()) keys.add("continue")
	if (content.apps.isNotEmpty()) keys.add("apps")
	content.platforms.forEach { keys.add(it.key) }
	if (friends.isNotEmpty()) keys.add("friends")
	return keys
}

/**
 * Each row key becomes a LazyColumn item key, and LazyColumn needs unique keys, so row keys must
 * not repeat or equal "continue", "apps" or "friends".
 */
fun LazyListScope.addRowItems(
	rows: List<LoungeRow>,
	rowContent: @Composable (String?, List<LoungeCard>, Modifier) -> Unit,
	metrics: LoungeMetrics,
	focusedKey: String?,
	card: LoungeCard?
) {
	for (row in rows) {
		item(key = row.key) {
			ContentShelf(row.title, focusedKey, row.cards, rowContent, metrics, focusedKey == row.key, card)
		}
	}
}

internal suspend fun scrollToLoungeTarget(
	state: LazyListState,
	target: LoungeScrollTarget,
	motion: ClMotion
) {
	// Bring the item into the layout before measuring it
	if (state.layoutInfo.visibleItemsInfo.none { it.index == target.index }) {
		// Jumps without animation so the item gets laid out and can be measured.
		state.scrollToItem(target.index)
	}
	// A second pass corrects the position once the layout has settled
	repeat(2) {
		// Stops if the item is still not laid out.
		val item = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == target.index } ?: return
		val offset = item.offset
		val size = item.size
		val start = state.layoutInfo.viewportStartOffset
		val end = state.layoutInfo.viewportEndOffset
		// Top-alignment applies when requested, when the item starts above the viewport, or when
		// it is taller than the viewport; a fully visible item needs no scroll; otherwise only its
		// overflow is scrolled, so with a viewport from 0 to 1000 an item at 900 of size 300
		// scrolls by 200.
		val delta = if (target.topAligned || offset < start || size > end - start) {
			(offset - start).toFloat()
		} else if (offset + size <= end) {
			0f
		} else {
			(offset + size - end).toFloat()
		}
		// Offsets under one pixel count as settled.
		if (abs(delta) < 1f) return
		// With reduced motion the correction jumps instead of animating.
		if (motion.reduced) {
			state.scrollBy(delta)
		} else {
			state.animateScrollBy(delta, motion.spatialSpec(ClMotionSpeed.Slow))
		}
		// Waits one frame so layoutInfo reflects the scroll before the second pass measures again.
		withFrameNanos { }
	}
}
