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
