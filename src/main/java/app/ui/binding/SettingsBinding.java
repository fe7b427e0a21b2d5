/*
 * Binds a settings screen: a CoordinatorLayout root holding a RadioGroup, several FrameLayout
 * rows, text views, a ProgressBar, two divider views and a toolbar. bind checks twenty-two
 * children in a fixed order and keeps fifteen of them plus the root. The first missing id is
 * thrown as a NullPointerException. The root is stored twice, as root and as container, so both
 * fields point to the same view and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Only the group is kept; its three RadioButtons must exist for bind, but callers reach them
   * only through the group, for example by its checked id.
   */
  @NonNull
  public final RadioGroup aboutEnvironment;

  @NonNull
  public final FrameLayout aboutPrivacy;

  @NonNull
  public final FrameLayout aboutTerms;

  @NonNull
  public final FrameLayout accountSettings;

  @NonNull
  public final TextView adId;

  /**
   * Typed as plain View and not cast in bind, so any view class under notification_divider passes
   * the lookup.
   */
  @NonNull
  public final View notificationDivider;

  @NonNull
  public final TextView settingNotifyTurn;

  @NonNull
  public final ConstraintLayout settingNotifyView;

  /**
   * The same object as root, because bind passes one cast reference for both.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView settingsBottomtext;

  @NonNull
  public final TextView settingsCacheSize;

  @NonNull
  public final FrameLayout settingsCheckUpdate;

  @NonNull
  public final ProgressBar settingsCheckUpdateProgress;

  @NonNull
  public final FrameLayout settingsClearCache;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topDivider;

  /**
   * Types repeat (five FrameLayouts, four TextViews, two plain Views), so position alone ties each
   * argument to its field. root and container are separate parameters, though bind supplies the
   * same value for both.
   */
  public SettingsBinding(@NonNull CoordinatorLayout root, @NonNull RadioGroup aboutEnvironment,
      @NonNull FrameLayout aboutPrivacy, @NonNull FrameLayout aboutTerms,
      @NonNull FrameLayout accountSettings, @NonNull TextView adId,
      @NonNull View notificationDivider, @NonNull TextView settingNotifyTurn,
      @NonNull ConstraintLayout settingNotifyView, @NonNull CoordinatorLayout container,
      @NonNull TextView settingsBottomtext, @NonNull TextView settingsCacheSize,
      @NonNull FrameLayout settingsCheckUpdate, @NonNull ProgressBar settingsCheckUpdateProgress,
      @NonNull FrameLayout settingsClearCache, @NonNull Toolbar toolbar,
      @NonNull View topDivider) {
    this.root = root;
    this.aboutEnvironment = aboutEnvironment;
    this.aboutPrivacy = aboutPrivacy;
    this.aboutTerms = aboutTerms;
    this.accountSettings = accountSettings;
    this.adId = adId;
    this.notificationDivider = notificationDivider;
    this.settingNotifyTurn = settingNotifyTurn;
    this.settingNotifyView = settingNotifyView;
    this.container = container;
    this.settingsBottomtext = settingsBottomtext;
    this.settingsCacheSize = settingsCacheSize;
    this.settingsCheckUpdate = settingsCheckUpdate;
    this.settingsCheckUpdateProgress = settingsCheckUpdateProgress;
    this.settingsClearCache = settingsClearCache;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // Every required view is looked up by id; the first missing one is reported below.
    missingId: {
      id = R.id.about_environment;
      RadioGroup aboutEnvironment = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (aboutEnvironment == null) {
        break missingId;
      }

      // The three buttons are required but dropped after the check; only the RadioGroup is stored.
      id = R.id.about_environment1;
      RadioButton aboutEnvironment1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (aboutEnvironment1 == null) {
        break missingId;
      }

      id = R.id.about_environment2;
      RadioButton aboutEnvironment2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (aboutEnvironment2 == null) {
        break missingId;
      }

      id = R.id.about_environment3;
      RadioButton aboutEnvironment3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (aboutEnvironment3 == null) {
        break missingId;
      }

      id = R.id.about_privacy;
      FrameLayout aboutPrivacy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacy == null) {
        break missingId;
      }

      id = R.id.about_terms;
      FrameLayout aboutTerms = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutTerms == null) {
        break missingId;
      }

      id = R.id.account_settings;
      FrameLayout accountSettings = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }

      id = R.id.ad_id;
      TextView adId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adId == null) {
        break missingId;
      }

      id = R.id.notification_divider;
      // There is no cast here, so only the id has to match, not the view class.
      View notificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (notificationDivider == null) {
        break missingId;
      }

      // The notify arrow and title must exist but are not stored.
      id = R.id.setting_notify_right;
      ImageView settingNotifyRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyRight == null) {
        break missingId;
      }

      id = R.id.setting_notify_title;
      TextView settingNotifyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyTitle == null) {
        break missingId;
      }

      id = R.id.setting_notify_turn;
      TextView settingNotifyTurn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyTurn == null) {
        break missingId;
      }

      id = R.id.setting_notify_view;
      ConstraintLayout settingNotifyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingNotifyView == null) {
        break missingId;
      }

      // This cast does not update id. If the root is not a CoordinatorLayout, it throws
      // ClassCastException here, after the earlier lookups passed, rather than the missing-id
      // message.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.settings_bottomtext;
      TextView settingsBottomtext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsBottomtext == null) {
        break missingId;
      }

      id = R.id.settings_cache_size;
      TextView settingsCacheSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsCacheSize == null) {
        break missingId;
      }

      id = R.id.settings_check_update;
      FrameLayout settingsCheckUpdate = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsCheckUpdate == null) {
        break missingId;
      }

      id = R.id.settings_check_update_progress;
      ProgressBar settingsCheckUpdateProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (settingsCheckUpdateProgress == null) {
        break missingId;
      }

      id = R.id.settings_clear_cache;
      FrameLayout settingsClearCache = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsClearCache == null) {
        break missingId;
      }

      // The content LinearLayout is required but not stored.
      id = R.id.settings_content_view;
      LinearLayout settingsContentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsContentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The app bar is checked only for presence; its id is read from a different R class than the
      // rest.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // container fills both the root and container slots; reached only when all twenty-two
      // lookups succeeded.
      return new SettingsBinding(container, aboutEnvironment, aboutPrivacy,
          aboutTerms, accountSettings, adId, notificationDivider, settingNotifyTurn,
          settingNotifyView, container, settingsBottomtext, settingsCacheSize, settingsCheckUpdate,
          settingsCheckUpdateProgress, settingsClearCache, toolbar, topDivider);
    }
    // For example, if settings_clear_cache is absent, id still holds R.id.settings_clear_cache,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
