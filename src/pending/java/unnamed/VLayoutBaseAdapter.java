package unnamed;

import androidx.recyclerview.widget.m0;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * Base adapter exposing a public VirtualLayoutManager field for subclasses.
 */
public abstract class VLayoutBaseAdapter extends m0 {
    public VirtualLayoutManager layoutManager;
}
