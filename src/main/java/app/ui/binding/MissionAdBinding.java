/*
 * Binds a mission advertisement layout whose root is a constraint layout, exposing two text views,
 * a finish image and a limit chronometer. An instance can come from inflate, which inflates the
 * layout and then delegates to bind, or from bind on an existing tree. bind checks five ids in
 * order and throws an exception naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.framework.common.widgets.LimitChronometer;

import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MissionAdBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView adButtonComplete;

  public final AppCompatTextView adDesc;

  public final ImageView adFinish;

  public final LimitChronometer adTiming;

  public MissionAdBinding(ConstraintLayout rootView,
      AppCompatTextView adButtonComplete, AppCompatTextView adDesc,
      ImageView adFinish, LimitChronometer adTiming) {
    this.root = rootView;
    this.adButtonComplete = adButtonComplete;
    this.adDesc = adDesc;
    this.adFinish = adFinish;
    this.adTiming = adTiming;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates with attachToParent false and then adds the view itself, so bind always receives the
   * layout's own root rather than the parent. When attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  public static MissionAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mission_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MissionAdBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mission_ad_button_complete;
      AppCompatTextView adButtonComplete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adButtonComplete == null) {
        break missingId;
      }

      id = R.id.mission_ad_desc;
      AppCompatTextView adDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      // The description image must exist for bind to succeed, yet it is not passed to the
      // constructor, so this binding offers no reference to it.
      id = R.id.mission_ad_desc_img;
      AppCompatImageView missionAdDescImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (missionAdDescImg == null) {
        break missingId;
      }

      id = R.id.mission_ad_finish;
      ImageView adFinish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adFinish == null) {
        break missingId;
      }

      id = R.id.mission_ad_timing;
      LimitChronometer adTiming = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
      if (adTiming == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a tree with any other root type
      // throws ClassCastException.
      return new MissionAdBinding((ConstraintLayout) rootView, adButtonComplete, adDesc, adFinish,
          adTiming);
    }
    // Turns the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
