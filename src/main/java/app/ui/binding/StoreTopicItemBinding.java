/*
 * Inflates and binds a store topic item. inflate builds R.layout.store_topic_item and passes its
 * root to bind. bind requires a ShapeableImageView cover and a TextView name and keeps both beside
 * the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class StoreTopicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView topicName;

  public StoreTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.cover = cover;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so the root gets parent's layout parameters, and
   * adds it only when attachToParent is true. bind then runs on that root, so a missing child
   * throws after any addView.
   */
  public static StoreTopicItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fields are named cover and topicName, but the IDs are store_item_book_topic_cover and
      // store_item_book_topic_name; search the layout by ID, not by field name.
      ShapeableImageView storeItemBookTopicCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_topic_cover);
      if (storeItemBookTopicCover == null) {
        id = R.id.store_item_book_topic_cover;
        break missingId;
      }

      TextView storeItemBookTopicName = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_topic_name);
      if (storeItemBookTopicName == null) {
        id = R.id.store_item_book_topic_name;
        break missingId;
      }

      return new StoreTopicItemBinding((ConstraintLayout) rootView, storeItemBookTopicCover,
          storeItemBookTopicName);
    }
    // Reached only when one of the two lookups returned null; the cover is checked first, so it is
    // named when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
