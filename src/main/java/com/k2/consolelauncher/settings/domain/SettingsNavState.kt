package com.k2.consolelauncher.settings.domain

import androidx.compose.runtime.mutableStateOf

/**
 * Settings navigation: the [routes] list is the back stack, and [pageId] is the selected page.
 * Persistence goes through [serialize] and [restore].
 */
class SettingsNavState private constructor(
    stack: List<SettingsRoute>,
    page: String = "General",
) {
    /**
     * An empty stack becomes a single categories route, so routes is never empty at construction.
     */
    val routes = mutableStateOf(if (stack.isEmpty()) listOf(SettingsRoute.Categories) else stack)

    /**
     * With no page given, this defaults to "General", which is what the restore fallback relies
     * on.
     */
    val pageId = mutableStateOf(SettingsPageId(page))

    val currentRoutes: List<SettingsRoute> get() = routes.value

    /**
     * Opens on the categories, or on [startPage] itself when [startInPage] is set. A
     * [targetSettingKey] found in [index] opens its own page with the nested panes that hold it.
     */
    constructor(startPage: SettingsPageId, startInPage: Boolean, targetSettingKey: String?, index: SettingsIndex) : this(
        index.findSetting(targetSettingKey).let { def ->
            val page = def?.let { SettingsPageId(it.page) } ?: startPage
            if (startInPage || def != null) {
                listOf(SettingsRoute.Categories, SettingsRoute.Page(page)) +
                    def?.let { index.pathTo(it) }.orEmpty().map { SettingsRoute.Nested(page, it) }
            } else {
                listOf(SettingsRoute.Categories)
            }
        },
        index.findSetting(targetSettingKey)?.page ?: startPage.name,
    )

    /** The selected page's name. */
    fun pageName(): String = pageId.value.name

    /** Keep only the leading categories and page entries. */
    fun keepRootRoutes() {
        // Cuts at the first other route, so [Categories, Page, Nested, Nested] becomes
        // [Categories, Page].
        routes.value = currentRoutes.takeWhile { it is SettingsRoute.Categories || it is SettingsRoute.Page }
    }

    /**
     * Push a [SettingsRoute.Nested] onto the current page or nested screen:
     * current + one leaf.
     */
    fun pushNested(key: String) {
        // Only a Page or Nested on top can take a push. The new route inherits that page id; with
        // anything else on top, nothing changes.
        val pageId =
            when (val last = currentRoutes.lastOrNull()) {
                is SettingsRoute.Page -> last.id
                is SettingsRoute.Nested -> last.pageId
                else -> return
            }
        routes.value = currentRoutes + SettingsRoute.Nested(pageId, key)
    }

    fun navigateToPage(page: String) {
        pageId.value = SettingsPageId(page)
        // Both pageId and routes are replaced here, so the selected page and the stack always
        // agree after the call.
        routes.value = listOf(SettingsRoute.Categories, SettingsRoute.Page(SettingsPageId(page)))
    }

    /** Serialize the stack and the selected page. */
    fun serialize(): String =
        navJson.encodeToString(SavedSettingsNav.serializer(), SavedSettingsNav(currentRoutes, SettingsPageId(pageName())))

    companion object {
        /**
         * Never throws: anything it cannot decode becomes the categories screen.
         */
        fun restore(saved: String): SettingsNavState =
            runCatching {
                    // The selected page is restored alongside the stack. A decoded empty stack
                    // still gets categories through the constructor.
                    navJson.decodeFromString(SavedSettingsNav.serializer(), saved).let { SettingsNavState(it.stack, it.selected.name) }
                }.getOrElse { SettingsNavState(listOf(SettingsRoute.Categories)) }
    }
}
