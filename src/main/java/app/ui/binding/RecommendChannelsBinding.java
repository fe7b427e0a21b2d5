package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import elritix.io.component.widget.NestedScrollableRecyclerView;

/**
 * The layout is a single list, so rootList and list refer to the same object.
 */
public final class RecommendChannelsBinding implements d1.a_2 {
  @NonNull
  public final NestedScrollableRecyclerView rootList;

  @NonNull
  public final NestedScrollableRecyclerView list;

  public RecommendChannelsBinding(@NonNull NestedScrollableRecyclerView rootList,
      @NonNull NestedScrollableRecyclerView list) {
    this.rootList = rootList;
    this.list = list;
  }

  @Override
  @NonNull
  public final View b() {
    return rootList;
  }

  @NonNull
  public static RecommendChannelsBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a NestedScrollableRecyclerView.
    NestedScrollableRecyclerView list = (NestedScrollableRecyclerView) rootView;

    return new RecommendChannelsBinding((NestedScrollableRecyclerView) rootView, list);
  }
}
