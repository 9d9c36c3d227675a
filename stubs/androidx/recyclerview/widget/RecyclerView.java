package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the RecyclerView library class: a ViewGroup that lays out nothing. */
public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Lays out nothing, unlike the library's RecyclerView, which delegates layout to its
     * LayoutManager.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
