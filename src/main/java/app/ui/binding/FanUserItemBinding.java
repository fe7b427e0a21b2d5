/*
 * Binds one fan-list row whose root is a ConstraintLayout, holding an avatar, a shaped head image,
 * a level image, a name, a rank image and a rank number. bind finds the six children by id in a
 * fixed order and casts each to its widget type. It throws naming the first id that returns null;
 * on success getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FanUserItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView fanUserAvatar;

  public final ShapeableImageView fanUserHead;

  public final AppCompatImageView fanUserLevel;

  public final AppCompatTextView fanUserName;

  public final AppCompatImageView fanUserRank;

  public final AppCompatTextView fanUserRankNum;

  public FanUserItemBinding(ConstraintLayout rootView,
      AppCompatImageView fanUserAvatar, ShapeableImageView fanUserHead,
      AppCompatImageView fanUserLevel, AppCompatTextView fanUserName,
      AppCompatImageView fanUserRank, AppCompatTextView fanUserRankNum) {
    this.rootView = rootView;
    this.fanUserAvatar = fanUserAvatar;
    this.fanUserHead = fanUserHead;
    this.fanUserLevel = fanUserLevel;
    this.fanUserName = fanUserName;
    this.fanUserRank = fanUserRank;
    this.fanUserRankNum = fanUserRankNum;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup overwrites id before searching, so the value left in id after a break is exactly
   * the view that was absent. A child found under the right id but of another type, such as a
   * plain ImageView where ShapeableImageView is expected, fails with ClassCastException instead of
   * the missing-view message.
   */
  public static FanUserItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fan_user_avatar;
      AppCompatImageView fanUserAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fanUserAvatar == null) {
        break missingId;
      }

      id = R.id.fan_user_head;
      ShapeableImageView fanUserHead = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (fanUserHead == null) {
        break missingId;
      }

      id = R.id.fan_user_level;
      AppCompatImageView fanUserLevel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fanUserLevel == null) {
        break missingId;
      }

      id = R.id.fan_user_name;
      AppCompatTextView fanUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fanUserName == null) {
        break missingId;
      }

      id = R.id.fan_user_rank;
      AppCompatImageView fanUserRank = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fanUserRank == null) {
        break missingId;
      }

      id = R.id.fan_user_rank_num;
      AppCompatTextView fanUserRankNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fanUserRankNum == null) {
        break missingId;
      }

      // The root cast requires the row layout's top element to be a ConstraintLayout.
      return new FanUserItemBinding((ConstraintLayout) rootView, fanUserAvatar, fanUserHead,
          fanUserLevel, fanUserName, fanUserRank, fanUserRankNum);
    }
    // Only the first absent view is reported; later ones are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
