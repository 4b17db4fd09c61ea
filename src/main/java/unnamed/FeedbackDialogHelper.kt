package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import lornenor.pictureeditor.photoeditor.R

/**
 * Sends a report on an AI result from ResultFeedbackDialog: the ticked reasons, the user's text
 * and the result's url go out by mail, as the app's other feedback does (FeedbackClickListener).
 * The listener hears Submitted once the mail app is started, or SubmitFailed with the message
 * when no app can send it.
 */
class FeedbackDialogHelper(private val context: Context) {

    var listener: ((FeedbackEvent, String?) -> Unit)? = null

    fun show(reasons: List<String>, retried: Boolean, url: String, isReferrer: Boolean, content: String) {
        val body = StringBuilder()
        for (reason in reasons) {
            body.append(reason).append('\n')
        }
        if (content.isNotEmpty()) {
            body.append('\n').append(content).append('\n')
        }
        if (url.isNotEmpty()) {
            body.append('\n').append(if (isReferrer) "referrer: " else "url: ").append(url).append('\n')
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "AIReport " + context.getString(R.string.feedback_subject))
        intent.putExtra(Intent.EXTRA_TEXT, body.toString())
        val chooser = Intent.createChooser(intent, null)
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
            listener?.invoke(FeedbackEvent.Submitted, null)
        } catch (e: ActivityNotFoundException) {
            listener?.invoke(FeedbackEvent.SubmitFailed, e.message)
        }
    }

    /** Drops the listener; nothing is reported after this. */
    fun dismiss() {
        listener = null
    }
}
