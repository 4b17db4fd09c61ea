package unnamed

import com.bravonex.pridavio.data.itembean.home.HomeRecommendItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine HomeFragment launches on its first resume: picks the recommendation for this
 * start off the main thread (RecommendAndRedeemCoroutine, mode 0) and hands it, or null, to the
 * home page.
 */
class BeautyRecommendLoader(
    val presenter: HomePresenter,
    val isProUser: Boolean,
    val continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val pick = RecommendAndRedeemCoroutine(presenter, isProUser, null, 0) as suspend (CoroutineScope) -> Any?
        val item = withContext(Dispatchers.IO) { pick(this) } as HomeRecommendItem?
        (presenter.view as HomeFragment).setRecommendItem(item)
    }
}
