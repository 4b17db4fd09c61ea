package com.bramerel.baseutils.mmkv

import android.content.Context
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import unnamed.MmkvInitCoroutine

/**
 * Initializes MMKV once and publishes how far it got: IdeState until someone asks, InitingState
 * while it runs, then success or the error it met.
 */
object MmkvInitializer {

    class IdeState : MmkvException()

    class InitingState : MmkvException()

    @JvmField
    val state = MutableStateFlow<Result<Unit>>(Result.failure(IdeState()))

    fun initialize(context: Context) {
        state.value = runCatching {
            MMKV.initialize(context.applicationContext)
            Unit
        }
    }

    /**
     * Blocks until MMKV is initialized (starting it when nobody has), at most one second.
     */
    @JvmStatic
    fun ensureInitialized(context: Context) {
        runBlocking { MmkvInitCoroutine(context).invokeSuspend() }
    }
}
