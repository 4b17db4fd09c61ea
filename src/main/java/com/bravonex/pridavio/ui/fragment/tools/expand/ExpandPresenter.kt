package com.bravonex.pridavio.ui.fragment.tools.expand

/**
 * The package path under which ToolTaskContinuation.kt imports the expand failure. The expand
 * presenter itself is unnamed.ExpandPresenter; this holder keeps only the exception that its cloud
 * request (requestExpand in ExpandPresenterTasks.kt) fails with, so runExpandTask reads the
 * server's code from it. StorageConfigManager's task listener still fails with
 * unnamed.ExpandPresenter.ExpandTaskException, which this type does not match (that run reports
 * Int.MIN_VALUE as the code).
 */
class ExpandPresenter private constructor() {

    /** A failed expand request, with the server's error code. */
    class ExpandTaskException(val errorCode: Int, message: String?) : Exception(message)
}
