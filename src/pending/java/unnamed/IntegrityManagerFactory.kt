package unnamed

import android.content.Context

/**
 * Play Integrity's factory of the standard integrity token requester, one per process. Kept out of
 * the build until its NameResolver / MultiTypeHandler wiring stands; AppApplication and
 * GoogleIntegrityManager call getInstance.
 */
object IntegrityManagerFactory {
    /**
     * One instance is shared process-wide. It is created under the class lock from the
     * application context when available, falling back to the given context when it is null.
     */
    @JvmStatic
    fun getInstance(context: Context): IntegrityTokenRequester? {
        val remote = synchronized(NameResolver::class.java) {
            if (NameResolver.remote == null) {
                val applicationContext = context.applicationContext
                NameResolver.remote = MultiTypeHandler(applicationContext ?: context)
            }
            NameResolver.remote
        }
        return (remote!!.delegate as ScopedProvider).get() as IntegrityTokenRequester?
    }
}
