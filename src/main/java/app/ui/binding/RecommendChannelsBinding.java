/*
 * Binds a layout whose root view is itself a NestedScrollableRecyclerView, with no children looked
 * up. inflate builds R.layout.recommend_home_channels and optionally adds it to parent, and bind
 * wraps the root, storing the same object in both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import elritix.io.component.widget.NestedScrollableRecyclerView;

public final class RecommendChannelsBinding implements androidx.viewbinding.ViewBinding {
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
  public final View getRoot() {
    return rootList;
  }

  public static RecommendChannelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ficcaopop.com.R.layout.recommend_home_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendChannelsBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is another view type.
    NestedScrollableRecyclerView list = (NestedScrollableRecyclerView) rootView;

    return new RecommendChannelsBinding((NestedScrollableRecyclerView) rootView, list);
  }
}
