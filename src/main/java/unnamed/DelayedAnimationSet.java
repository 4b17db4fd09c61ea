/*
 * Wraps one view animation so that the child stays in its parent's view transition after the
 * animation ends, and calls endViewTransition only once drawing has stopped or a pre-draw pass has
 * run. Every getTransformation call marks needsRedraw. run is first posted by the constructor and
 * keeps reposting itself while draws continue. When the wrapped animation reports its end, ended
 * is set and a one-shot pre-draw listener calls run, which ends the transition and sets finished.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import androidx.core.view.OneShotPreDrawListener;

// 延迟结束视图过渡的动画集
public final class DelayedAnimationSet extends AnimationSet implements Runnable {

    // 执行过渡的子视图
    public final View child;
    // 子视图所在的父容器
    public final ViewGroup parent;
    // 是否需要绘制
    public boolean needsRedraw = true;
    // 是否完成
    public boolean finished;
    // 是否结束
    public boolean ended;

    public DelayedAnimationSet(Animation animation, ViewGroup parent, View child) {
        super(false);

        this.parent = parent;
        this.child = child;

        //添加动画
        addAnimation(animation);

        //加入延迟队列
        parent.post(this);
    }

    @Override
    public boolean getTransformation(long env, Transformation param) {
        //重置动画状态
        needsRedraw = true;
        if (ended) {
            // After the end, true keeps this set alive until run has called endViewTransition;
            // from then on false lets it stop.
            return !finished;
        }
        //继续动画播放
        if (!super.getTransformation(env, param)) {
            //动画结束
            ended = true;
            OneShotPreDrawListener.add(parent, this);
        }
        return true;
    }

    @Override
    public void run() {
        //动画结束或不再绘制时结束视图过渡，否则继续等待
        if (ended || !needsRedraw) {
            parent.endViewTransition(child);
            finished = true;
        } else {
            //需要绘制
            needsRedraw = false;
            parent.post(this);
        }
    }

    @Override
    public boolean getTransformation(long env, Transformation param, float f) {

        //重置动画状态
        needsRedraw = true;
        if (ended) {
            return !finished;
        }
        //继续动画播放
        if (!super.getTransformation(env, param, f)) {
            //动画结束
            ended = true;
            OneShotPreDrawListener.add(parent, this);
        }
        return true;
    }
}
