package unnamed

/** One reason row of ResultFeedbackDialog: its text, the review type it belongs to, and whether it is ticked. */
class FeedbackReasonItem(
    @JvmField val textResId: Int,
    @JvmField val type: ReviewType,
    @JvmField val id: Int
) {
    @JvmField
    var isSelected = false
}
