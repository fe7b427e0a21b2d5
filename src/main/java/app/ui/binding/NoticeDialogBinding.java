/*
 * Wraps an inflated notice dialog layout and keeps its checkbox and two text buttons as final
 * fields. bind requires five children, including the content and title text views, and builds the
 * binding only when all five are present. Otherwise it throws NullPointerException naming the
 * first missing ID. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ficcaopop.com.R;

import androidx.viewbinding.ViewBinding;

public final class NoticeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox noticeCheck;

  @NonNull
  public final TextView noticeTipsLeftBtn;

  @NonNull
  public final TextView noticeTipsRightBtn;

  public NoticeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox noticeCheck,
      @NonNull TextView noticeTipsLeftBtn, @NonNull TextView noticeTipsRightBtn) {
    this.rootView = rootView;
    this.noticeCheck = noticeCheck;
    this.noticeTipsLeftBtn = noticeTipsLeftBtn;
    this.noticeTipsRightBtn = noticeTipsRightBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Checks run in alphabetical ID order. If notice_content and notice_title are both missing,
    // the message names notice_content, and the id variable carries that failing ID to the throw
    // after the block.
    missingId: {
      id = R.id.notice_check;
      CheckBox noticeCheck = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noticeCheck == null) {
        break missingId;
      }

      id = R.id.notice_content;
      TextView noticeContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_tips_left_btn;
      TextView noticeTipsLeftBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noticeTipsLeftBtn == null) {
        break missingId;
      }

      id = R.id.notice_tips_right_btn;
      TextView noticeTipsRightBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noticeTipsRightBtn == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new NoticeDialogBinding((ConstraintLayout) rootView, noticeCheck, noticeTipsLeftBtn,
          noticeTipsRightBtn);
    }
    // Converts the failing numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
