package unnamed

/** The outcome FeedbackDialogHelper reports to its listener. */
enum class FeedbackEvent {
    Submitted,
    SubmitFailed
}
