/*
 * Wraps a layout whose only view is an EpoxyRecyclerView, exposing it both as the root and as
 * recyclerView; bind does a null check and a cast instead of any child lookup.
 */
package app.ui.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
  public final EpoxyRecyclerView rootView;

  public final EpoxyRecyclerView recyclerView;

  public RecyclerViewBinding(EpoxyRecyclerView rootView,
      EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RecyclerViewBinding bind(View rootView) {
    // Casting null would succeed silently, so this check makes a null root fail here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the recycler view.
    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;
    return new RecyclerViewBinding(recyclerView, recyclerView);
  }
}
