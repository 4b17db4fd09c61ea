package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.bravonex.pridavio.databinding.ItemRecommendBinding
import com.bumptech.glide.Glide

/**
 * The recommendation dialog's pages: one per resource url, a Lottie animation for a .json url and
 * an image otherwise. With more than one url the pages loop: the count is unbounded and a
 * position maps to url position % size. A tap on a page goes to onItemClick.
 */
class RecommendPagerAdapter(
    val urls: List<String>,
    val onItemClick: View.OnClickListener,
) : RecyclerView.Adapter<RecommendPagerAdapter.PageHolder>() {

    class PageHolder(val binding: ItemRecommendBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = if (urls.size > 1) Int.MAX_VALUE else urls.size

    fun realPosition(position: Int): Int = if (urls.isEmpty()) 0 else position % urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val binding = ItemRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 needs pages that fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val url = urls[realPosition(position)]
        val view = holder.binding.lottieRecommend
        view.setOnClickListener(onItemClick)
        if (url.endsWith(".json")) {
            Glide.with(view).clear(view)
            view.setAnimationFromUrl(url)
            view.repeatCount = LottieDrawable.INFINITE
            view.playAnimation()
        } else {
            view.cancelAnimation()
            Glide.with(view).load(url).into(view)
        }
    }
}
