/*
 * Binds a ConstraintLayout-rooted layout to its single PhotoView child. bind requires photo_view
 * and otherwise throws with its resource name. The created holder returns the original root from
 * getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import uk.co.senab.photoview.PhotoView;

public final class PhotoViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PhotoView photoView;

  public PhotoViewBinding(ConstraintLayout rootView, PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PhotoViewBinding bind(View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    // With a single lookup, the block breaks only for photo_view, so the error always names that
    // id.
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new PhotoViewBinding((ConstraintLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
