package unnamed

// The tattoo pages name one class under several names; these point the other names at it.

/** The edit state the tattoo pages share through their parent fragment. */
typealias TattooViewModel = BodyFitViewModel

/** The loading and event state of the edit screen. */
typealias EditViewModel = LoadingViewModel

/** The tattoo groups, as the group pages name them. */
typealias TattooGroupViewModel = TattooDataSource

/** A tattoo group page's own state. */
typealias TattooRuntime = TattooDataSource

/** The tattoo item: the presenters, pages and renderer name it TextSticker, its edit property textStyle. */
typealias TattooItem = TextSticker

/**
 * The edit screen's first chance at a back press: it keeps it while it is busy (a task holds a
 * UI flag or the loading shows), so a page closes only when the screen is idle.
 */
fun ImageBaseEditActivity.handleBackPressed(): Boolean = hasUiFlags() || isLoadingVisible()

/** The colour page, as the edit page names it. */
typealias TattooColorFragment = TattooEditColorFragment
