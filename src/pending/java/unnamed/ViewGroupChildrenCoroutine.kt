package unnamed

import android.view.View
import android.view.ViewGroup

// Yields the view itself, then every view nested below it.
fun View.selfAndDescendants(): Sequence<View> = sequence {
    val v = this@selfAndDescendants
    yield(v)
    // Only a ViewGroup has children, so a plain View yields just itself.
    if (v is ViewGroup) {
        yieldAll(ViewTreeIterator(ChildViewSource(7, v)))
    }
}
