package unnamed

/**
 * Result of the save-original dialog on the expand screen (request key
 * "...SaveOriginalPhotoDialog.FragmentResultListener"); DialogResultHandler acts on it: "onStartClick"
 * expands again (the start button's click), "onSaveNowClick" saves the result now.
 */
class SaveOriginalResultListener(@JvmField val fragment: ExpandFragment) : DialogResultHandler()
