package unnamed

import android.app.Application
import android.content.Context
import com.ixdaza.ai_flash.AiFlashFlow
import com.ixdaza.ai_flash.AiFlashPortRepository
import org.koin.core.KoinApplication
import org.koin.core.definition.Definition
import org.koin.dsl.module

/**
 * The Koin application declaration AppApplication starts with. kind 1: the application's
 * module, with the application as its Context, the one TokenService, the ai_task gateway and the
 * ai_flash definitions.
 */
class KoinModuleConfig(val application: Application, val kind: Int) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        // The storage library's start-up (not in the first commit): the configuration its upload
        // and download backends reach (the gateway's definition needs it).
        IoUtils.lazyStorage = lazy { LibConfig() }
        koinApplication.modules(module {
            single<Context> { application }
            single { TokenService(application) }
            // ai_task (the first commit's module 22: DependencyFactory 2, a gateway per request),
            // with the prepare step and media type detector it resolves (module 19's ModuleFactory
            // 18 and 21, which the first commit lacks).
            single { PrepareApi() }
            single { MediaTypeDetector() }
            factory<TaskApiGateway>(definition = DependencyFactory(2) as Definition<TaskApiGateway>)
            // ai_flash (the first commit's module 23: DependencyFactory 3 and 4): a flash flow per
            // request (FlashPresenter's lazy, ServiceSupplier 10), its port repository once.
            factory<AiFlashFlow>(definition = DependencyFactory(3) as Definition<AiFlashFlow>)
            single<AiFlashPortRepository>(definition = DependencyFactory(4) as Definition<AiFlashPortRepository>)
            // The repository's port tool, per request as module 22 binds it; not its DependencyFactory
            // 0, which resolves SharedService and RequestEnvironment (no module defines them) and the
            // auth client (DependencyFactory 8), whose SerializableConverter (module 19's ModuleFactory
            // 26) the first commit lacks. Nothing in the build reads the port tool.
            factory { PortTool() }
        })
    }
}
