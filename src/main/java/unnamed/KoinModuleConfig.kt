package unnamed

import android.app.Application
import android.content.Context
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * The Koin application declaration AppApplication starts with. kind 1: the application's
 * module, with the application as its Context and the one TokenService.
 */
class KoinModuleConfig(val application: Application, val kind: Int) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.modules(module {
            single<Context> { application }
            single { TokenService(application) }
        })
    }
}
