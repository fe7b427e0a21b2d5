/*
 * Wraps a layout whose root is itself a FlowLayout, so the root and content fields point at the
 * same object. inflate creates the view and passes it to bind, which only checks for null and
 * casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import elritix.io.component.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;

public final class FlowLayoutBinding implements ViewBinding {
  @NonNull
  public final FlowLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  public FlowLayoutBinding(@NonNull FlowLayout rootView, @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static FlowLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the inflated view as the value
    // handed to bind. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(com.ficcaopop.com.R.layout.flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlowLayout flowLayout = (FlowLayout) rootView;

    return new FlowLayoutBinding(flowLayout, flowLayout);
  }
}
