/*
 * Hosts the tattoo editing screen: a horizontal tab strip of tattoo groups above a pager of group
 * pages, with apply and cancel buttons. The tattoo view model belongs to this fragment, while the
 * style view model comes from the parent fragment; both go to the presenter. View setup wires the
 * adapters and listeners, observes the tattoo LiveData and launches config loading in the
 * presenter's scope. Back and the two buttons report the outcome as BooleanTimeout events on the
 * style view model.
 */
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
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter

class TattooGroupFragment : BaseContainerFragment<FragmentTattooGroupBinding, OutlineHost, ImageTattooPresenter>() {

    val tattooViewModel by viewModels<TattooViewModel>()
    /**
     * Scoped to the parent fragment, so this screen and its parent share one instance.
     */
    val styleViewModel by viewModels<LoadingViewModel>({ requireParentFragment() })

    lateinit var mTabAdapter: TattooTabAdapter
    lateinit var mViewPagerAdapter: HairStateAdapter

    /**
     * viewLifecycleOwner throws if it is read before the view exists, so the presenter can only be
     * created after onCreateView.
     */
    override fun createPresenter(host: BaseMvpFragment<*, *, *>) = ImageTattooPresenter(this, tattooViewModel, styleViewModel, viewLifecycleOwner)

    override fun getFragmentTag(): String
        = "TattooGroupFragment"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTattooGroupBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireNonNull throws a NullPointerException if the locale context is null.
        mTabAdapter = TattooTabAdapter(Objects.requireNonNull(mContext))
        // The pager starts with no pages.
        mViewPagerAdapter = HairStateAdapter(1, this).apply { data = emptyList<Any>() }

        with(binding) {

            // The same listener class serves panel height changes here and tab clicks below.
            scrollView.setScrollLayoutListener(TattooTabListener(this@TattooGroupFragment))
            ivBtnApply.setOnClickListener(TattooActionListener(this@TattooGroupFragment, 0))
            ivBtnCancel.setOnClickListener(TattooActionListener(this@TattooGroupFragment, 1))

            with(rvTab) {
                adapter = mTabAdapter
                // With no item animator, rebinding the selected tab does not play the default
                // change animation.
                itemAnimator = null
                // Orientation 0 is horizontal, and the layout is not reversed.
                layoutManager = CenterLayoutManager(mContext, 0, false)
            }


            with(mTabAdapter) {
                setOnItemClickListener(TattooTabListener(this@TattooGroupFragment))
            }

            with(viewPagerTattoo) {
                adapter = mViewPagerAdapter
                // Keeps one page on each side of the current page attached.
                offscreenPageLimit = 1
                registerOnPageChangeCallback(TattooGroupPageChangeListener(this@TattooGroupFragment))
            }
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and do not stack
        // up when it is recreated.
        tattooViewModel.tattooLiveData.observe(viewLifecycleOwner, TaggedFunction(7, UiUpdateFunction(8, this)))

        val tattooPresenter = presenter
        ModelUtils.getLifecycleFlow(tattooPresenter.scope).launch(
            block = { LoadTattooConfigCoroutine(tattooPresenter, 1).run() }
        )

        // Shared event log state is reset each time the view is created.
        ShareEventLog.events.clear()
        ShareEventLog.pendingEvent = ""
    }

    override fun onBackPressed(): Boolean {
        val tattooPresenter = presenter
        (tattooPresenter.styleViewModel as LoadingViewModel).events.post(
            BooleanTimeout(true, tattooPresenter.cacheIdentify)
        )
        // Returning true marks the back press as consumed.
        return true
    }

    /** The fragment's locale context, as the pages name it. */
    val mContext: android.content.ContextWrapper
        get() = localeContext
}

/**
 * The tattoo screen's tab clicks and panel slides: a tab opens its group's page, and sliding the
 * panel gives the pages the visible height.
 */
class TattooTabListener(private val fragment: TattooGroupFragment) : OnItemClickListener, SliderListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.mTabAdapter.setSelectedPosition(position)
        // The tab is highlighted first. The pager then jumps without smooth scrolling, so
        // intermediate pages are not passed through.
        fragment.binding.viewPagerTattoo.setCurrentItem(position, false)
    }

    override fun onHeightChanged(currentHeight: Float, delta: Float, alpha: Int) {
        val pager = fragment.binding.viewPagerTattoo
        val params = pager.layoutParams
        // The float height is truncated toward zero. Reassigning layoutParams makes the pager lay
        // out again at the new height.
        params.height = currentHeight.toInt()
        pager.layoutParams = params
    }
}

/**
 * The tattoo screen's apply (kind 0) and cancel (kind 1) buttons. Apply closes the screen as back
 * does, posting the keep event with the screen's cache id; cancel posts it with false.
 */
class TattooActionListener(private val fragment: TattooGroupFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 0 is handled as cancel.
        if (kind == 0) {
            fragment.onBackPressed()
        } else {
            val presenter = fragment.presenter
            presenter.styleViewModel.events.post(BooleanTimeout(false, presenter.cacheIdentify))
        }
    }
}
