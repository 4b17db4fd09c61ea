package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bravonex.pridavio.databinding.FragmentTattooGroupBinding
import com.bravonex.pridavio.ui.adapter.recyclerview.tattoo.TattooTabAdapter
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager
import kotlinx.coroutines.launch
import java.util.Objects
import unnamed.TattooDataSource as TattooViewModel

class TattooGroupFragment : BaseContainerFragment<FragmentTattooGroupBinding, OutlineHost, ImageTattooPresenter>() {

    val tattooViewModel by viewModels<TattooViewModel>()
    val styleViewModel by viewModels<LoadingViewModel>()

    lateinit var mTabAdapter: TattooTabAdapter
    lateinit var mViewPagerAdapter: HairStateAdapter

    override fun createPresenter(host: BaseMvpFragment<*, *, *>) = ImageTattooPresenter(this, tattooViewModel, styleViewModel, viewLifecycleOwner)

    override fun getFragmentTag(): String
        = "TattooGroupFragment"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTattooGroupBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTabAdapter = TattooTabAdapter(Objects.requireNonNull(mContext))
        mViewPagerAdapter = HairStateAdapter(1, this).apply { data = emptyList() }

        with(binding) {

            scrollView.setScrollLayoutListener(TattooTabListener(this@TattooGroupFragment))
            ivBtnApply.setOnClickListener(TattooActionListener(this@TattooGroupFragment, 0))
            ivBtnCancel.setOnClickListener(TattooActionListener(this@TattooGroupFragment, 1))

            with(rvTab) {
                adapter = mTabAdapter
                itemAnimator = null
                layoutManager = CenterLayoutManager(mContext, 0, false)
            }


            with(mTabAdapter) {
                setOnItemClickListener(TattooTabListener(this@TattooGroupFragment))
            }

            with(viewPagerTattoo) {
                adapter = mViewPagerAdapter
                offscreenPageLimit = 1
                registerOnPageChangeCallback(TattooGroupPageChangeListener(this@TattooGroupFragment))
            }
        }

        tattooViewModel.tattooLiveData.observe(viewLifecycleOwner, TaggedFunction(7, UiUpdateFunction(8, this)))

        val tattooPresenter = presenter
        ModelUtils.getLifecycleFlow(tattooPresenter.scope).launch(
            block = { LoadTattooConfigCoroutine(tattooPresenter, 1).run() }
        )

        ShareEventLog.events.clear()
        ShareEventLog.pendingEvent = ""
    }

    override fun onBackPressed(): Boolean {
        val tattooPresenter = presenter
        (tattooPresenter.styleViewModel as LoadingViewModel).events.post(
            BooleanTimeout(true, tattooPresenter.cacheIdentify)
        )
        return true
    }

    /** The fragment's locale context, as the pages name it. */
    val mContext: android.content.ContextWrapper
        get() = localeContext
}
