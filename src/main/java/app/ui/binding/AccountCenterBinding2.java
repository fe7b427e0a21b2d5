/*
 * Wraps an inflated account-center layout, whose root is a CoordinatorLayout, and exposes its
 * child views to callers as final fields. The static bind method looks up each required child by
 * ID in a fixed order and casts it to its expected widget type. Only after every lookup succeeds
 * does it pass the kept views to the constructor. Callers inflate the layout, call bind on its
 * root, and then read the fields or getRoot; the object never changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;

public final class AccountCenterBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout readingPreference;

  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final AppCompatEditText nickName;

  @NonNull
  public final ConstraintLayout nickNameContainer;

  @NonNull
  public final TextView profileLoginout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topHeader;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ConstraintLayout userIdGroup;

  /**
   * Stores the given views as they are, with no checks of its own; bind is the path that ensures
   * each one was found and has the declared type.
   */
  public AccountCenterBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout readingPreference,
      @NonNull AppCompatImageView clearText, @NonNull AppCompatEditText nickName,
      @NonNull ConstraintLayout nickNameContainer, @NonNull TextView profileLoginout,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topHeader, @NonNull TextView userId,
      @NonNull ConstraintLayout userIdGroup) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.readingPreference = readingPreference;
    this.clearText = clearText;
    this.nickName = nickName;
    this.nickNameContainer = nickNameContainer;
    this.profileLoginout = profileLoginout;
    this.toolbar = toolbar;
    this.topHeader = topHeader;
    this.userId = userId;
    this.userIdGroup = userIdGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCenterBinding2 bind(@NonNull View rootView) {
    // Set before every search, so that after a failed search it still holds the ID of the view
    // that was missing.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the exception
    // below. Reaching the return means all fourteen lookups found a view.
    missingId: {
      id = R.id.account_center_header_avatar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID. A view with the ID but of another class makes the cast throw ClassCastException
      // instead.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This view, like nick_name_des, topPanel and user_nick_name_group, must be present for bind
      // to succeed, yet no field keeps a reference to it.
      id = R.id.account_center_header_avatar_view;
      AppCompatImageView accountCenterHeaderAvatarView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (accountCenterHeaderAvatarView == null) {
        break missingId;
      }

      id = R.id.cl_reading_preference;
      ConstraintLayout readingPreference = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (readingPreference == null) {
        break missingId;
      }

      id = R.id.clear_text;
      AppCompatImageView clearText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.nick_name;
      AppCompatEditText nickName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_container;
      ConstraintLayout nickNameContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nickNameContainer == null) {
        break missingId;
      }

      id = R.id.nick_name_des;
      TextView nickNameDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickNameDes == null) {
        break missingId;
      }

      id = R.id.profile_loginout;
      TextView profileLoginout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileLoginout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_header;
      ConstraintLayout topHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      // This ID comes from another package's R class rather than this app's, so the layout's
      // AppBarLayout must carry that exact identifier.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_id_group;
      ConstraintLayout userIdGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userIdGroup == null) {
        break missingId;
      }

      id = R.id.user_nick_name_group;
      ConstraintLayout userNickNameGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNickNameGroup == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with a different root type throws here
      // even when every child was found.
      return new AccountCenterBinding2((CoordinatorLayout) rootView, avatar, readingPreference,
          clearText, nickName, nickNameContainer, profileLoginout, toolbar, topHeader, userId,
          userIdGroup);
    }
    // Example: if clear_text is absent, id still holds R.id.clear_text, and getResourceName yields
    // a name of the form package:id/clear_text. The message then reads "Missing required view with
    // ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
