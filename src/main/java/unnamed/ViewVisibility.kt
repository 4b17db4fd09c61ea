@file:JvmName("ViewVisibility")

package unnamed

import android.view.View

/** VISIBLE when visible, else GONE. */
fun View.setViewVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
