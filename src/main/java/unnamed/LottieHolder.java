package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonex.pridavio.databinding.ItemRecommendBinding;

/**
 * A page of the recommend carousel (item_recommend): a Lottie animation, or a picture shown in the
 * same view. currentPath is the Lottie file the holder waits for ("" for a picture).
 */
public final class LottieHolder extends RecyclerView.ViewHolder {
    public final LottieRecommendAdapter adapter;
    public final LottieAnimationView animationView;
    public boolean isLottieFile;
    public String currentPath = "";

    public LottieHolder(LottieRecommendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.animationView = ItemRecommendBinding.bind(itemView).lottieRecommend;
    }
}
