package unnamed

import com.bravonex.pridavio.data.itembean.UnlockBean

// The names the AI beauty presenter gives to members of its edit screen (BaseEditFragment),
// joined here to the members that do the work, so the presenter's lines stay as they are.

/** Runs a task on the render (GL) thread: postToRenderer. */
fun BaseEditFragment<*, *, *>.runOnRenderThread(runnable: Runnable) = postToRenderer(runnable)

/** Sets or clears a UI flag of the host (4: busy while a face is prepared): setItemVisible. */
fun BaseEditFragment<*, *, *>.setViewState(flag: Int, show: Boolean) = setItemVisible(flag, show)

/** Whether the preview is animating, so the touch view ignores gestures meanwhile. */
fun BaseEditFragment<*, *, *>.setAnimating(animating: Boolean) {
    touchControlView?.setAnimating(animating)
}

/** Shows the unlock state of a tool's current settings: applyItemElement. */
fun BaseEditFragment<*, *, *>.setUnlockState(tool: Int, unlockBean: UnlockBean) = applyItemElement(tool, unlockBean)
