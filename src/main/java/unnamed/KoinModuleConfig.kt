package unnamed

import android.app.Application
import android.content.Context
import com.ixdaza.ai_flash.AiFlashFlow
import com.ixdaza.ai_flash.AiFlashPortRepository
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * The Koin application declaration AppApplication starts with. kind 1: the application's
 * module, with the application as its Context, the one TokenService and the ai_flash definitions.
 */
class KoinModuleConfig(val application: Application, val kind: Int) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.modules(module {
            single<Context> { application }
            single { TokenService(application) }
            // ai_flash (the first commit's DependencyFactory 3 and 4): a flash flow per request
            // (FlashPresenter's lazy, ServiceSupplier 10), its port repository once.
            factory { AiFlashFlow(get(), TaskApiGateway()) }
            single { AiFlashPortRepository(ImageServerRouter.getBaseUrl("flash"), AiTaskConfig(), PortTool()) }
        })
    }
}
