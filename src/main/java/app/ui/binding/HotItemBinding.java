/*
 * Binds a hot-item row rooted at a LinearLayoutCompat. It requires an image at item_hot_img and a
 * text at item_hot_word and keeps both. If the image is missing, the text is never looked up, and
 * the error names item_hot_img.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class HotItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final TextView itemWord;

  public HotItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemImage, @NonNull TextView itemWord) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemWord = itemWord;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatImageView itemHotImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.item_hot_img);
      if (itemHotImg == null) {
        id = R.id.item_hot_img;
        break missingId;
      }

      TextView itemHotWord = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_hot_word);
      if (itemHotWord == null) {
        id = R.id.item_hot_word;
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a different root type throws
      // ClassCastException here.
      return new HotItemBinding((LinearLayoutCompat) rootView, itemHotImg, itemHotWord);
    }
    // getResourceName converts the recorded int ID to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
