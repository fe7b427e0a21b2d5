/*
 * Binds the views of a top-three fans panel inside a constraint layout: name texts, avatar images
 * and reward containers for the ranks. bind checks every required child by id in a fixed sequence.
 * It jumps out of the labelled block at the first null lookup so the common error path can report
 * it by resource name. Once all are found, it casts the root and builds an instance from the
 * names, the avatars, and the second and third reward containers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TopFansBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView fansName1;

  public final TextView fansName2;

  public final TextView fansName3;

  public final ShapeableImageView fansHead1;

  public final ShapeableImageView fansHead2;

  public final ShapeableImageView fansHead3;

  public final RelativeLayout fansReward2;

  public final RelativeLayout fansReward3;

  public TopFansBinding(ConstraintLayout rootView, TextView fansName1,
      TextView fansName2, TextView fansName3,
      ShapeableImageView fansHead1, ShapeableImageView fansHead2,
      ShapeableImageView fansHead3, RelativeLayout fansReward2,
      RelativeLayout fansReward3) {
    this.rootView = rootView;
    this.fansName1 = fansName1;
    this.fansName2 = fansName2;
    this.fansName3 = fansName3;
    this.fansHead1 = fansHead1;
    this.fansHead2 = fansHead2;
    this.fansHead3 = fansHead3;
    this.fansReward2 = fansReward2;
    this.fansReward3 = fansReward3;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Checks follow the id names in alphabetical order, not rank order: icon_fan_rank_three is
   * checked before icon_fan_rank_two, so if both are absent the error names icon_fan_rank_three.
   */
  public static TopFansBinding bind(View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId:
    {
      // Each lookup returns null when no view with that id is found under the root, and that null
      // is the signal to break.
      id = R.id.icon_fan_rank_one;
      ImageView iconFanRankOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFanRankOne == null) {
        break missingId;
      }

      id = R.id.icon_fan_rank_three;
      ImageView iconFanRankThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFanRankThree == null) {
        break missingId;
      }

      id = R.id.icon_fan_rank_two;
      ImageView iconFanRankTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFanRankTwo == null) {
        break missingId;
      }

      id = R.id.textView_fansName1;
      TextView fansName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fansName1 == null) {
        break missingId;
      }

      id = R.id.textView_fansName2;
      TextView fansName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fansName2 == null) {
        break missingId;
      }

      id = R.id.textView_fansName3;
      TextView fansName3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fansName3 == null) {
        break missingId;
      }

      id = R.id.top_fans_head1;
      ShapeableImageView fansHead1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (fansHead1 == null) {
        break missingId;
      }

      id = R.id.top_fans_head2;
      ShapeableImageView fansHead2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (fansHead2 == null) {
        break missingId;
      }

      id = R.id.top_fans_head3;
      ShapeableImageView fansHead3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (fansHead3 == null) {
        break missingId;
      }

      id = R.id.top_fans_reward1;
      RelativeLayout fansReward1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fansReward1 == null) {
        break missingId;
      }

      id = R.id.top_fans_reward2;
      RelativeLayout fansReward2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fansReward2 == null) {
        break missingId;
      }

      id = R.id.top_fans_reward3;
      RelativeLayout fansReward3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fansReward3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException only after all the child checks have passed.
      return new TopFansBinding((ConstraintLayout) rootView, fansName1, fansName2, fansName3,
          fansHead1, fansHead2, fansHead3, fansReward2, fansReward3);
    }
    // getResourceName turns the id into a package:id/name string, for example one ending in
    // id/top_fans_reward3, and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
