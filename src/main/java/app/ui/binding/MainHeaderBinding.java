/*
 * Binds the main screen header: a search background, language, message and sign image views, the
 * message red dot and sign point views, a ViewPager2 with its MagicIndicator, and an AppBarLayout.
 * bind looks up eleven ids below a LinearLayoutCompat root and throws, naming the first id not
 * found. It builds the binding only when all eleven are present. The language code label and
 * search image must exist but are not kept. The constructor lists appBar last, although its field
 * is declared second.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.ficcaopop.com.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainHeaderBinding implements ViewBinding {
  /**
   * Unlike the other bindings, this one has a LinearLayoutCompat root, so bind throws
   * ClassCastException for a root of any other class.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View bgSearch;

  /**
   * Filled from the view found under the topPanel id in bind.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imgMainLanguage;

  @NonNull
  public final AppCompatImageView imgMainMessage;

  @NonNull
  public final AppCompatTextView imgMainMessageRedDot;

  @NonNull
  public final AppCompatImageView imgMainSign;

  @NonNull
  public final AppCompatImageView imgMainSignPoint;

  @NonNull
  public final ViewPager2 mainTypePager;

  @NonNull
  public final MagicIndicator mainTypeTab;

  /**
   * appBar comes last here. Because AppBarLayout is also a View, it would compile in bgSearch's
   * position, so argument order matters.
   */
  public MainHeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull View bgSearch,
      @NonNull AppCompatImageView imgMainLanguage, @NonNull AppCompatImageView imgMainMessage,
      @NonNull AppCompatTextView imgMainMessageRedDot, @NonNull AppCompatImageView imgMainSign,
      @NonNull AppCompatImageView imgMainSignPoint, @NonNull ViewPager2 mainTypePager,
      @NonNull MagicIndicator mainTypeTab, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.bgSearch = bgSearch;
    this.imgMainLanguage = imgMainLanguage;
    this.imgMainMessage = imgMainMessage;
    this.imgMainMessageRedDot = imgMainMessageRedDot;
    this.imgMainSign = imgMainSign;
    this.imgMainSignPoint = imgMainSignPoint;
    this.mainTypePager = mainTypePager;
    this.mainTypeTab = mainTypeTab;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_search;
      // No cast is made here, so any view class is accepted under bg_search.
      View bgSearch = ViewBindings.findChildViewById(rootView, id);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.img_main_language;
      AppCompatImageView imgMainLanguage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMainLanguage == null) {
        break missingId;
      }

      id = R.id.img_main_language_code;
      AppCompatTextView imgMainLanguageCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgMainLanguageCode == null) {
        break missingId;
      }

      id = R.id.img_main_message;
      AppCompatImageView imgMainMessage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMainMessage == null) {
        break missingId;
      }

      id = R.id.img_main_message_red_dot;
      AppCompatTextView imgMainMessageRedDot = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgMainMessageRedDot == null) {
        break missingId;
      }

      id = R.id.img_main_sign;
      AppCompatImageView imgMainSign = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMainSign == null) {
        break missingId;
      }

      id = R.id.img_main_sign_point;
      AppCompatImageView imgMainSignPoint = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMainSignPoint == null) {
        break missingId;
      }

      id = R.id.main_type_pager;
      ViewPager2 mainTypePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (mainTypePager == null) {
        break missingId;
      }

      id = R.id.main_type_tab;
      MagicIndicator mainTypeTab = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (mainTypeTab == null) {
        break missingId;
      }

      id = R.id.search_image;
      AppCompatImageView searchImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // The id constant is read from a library's R class rather than the app's; findChildViewById
      // matches only its integer value, and the view found must be an AppBarLayout or the cast
      // fails.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast comes last, so a missing view
      // is reported ahead of a wrong root type.
      return new MainHeaderBinding((LinearLayoutCompat) rootView, bgSearch, imgMainLanguage,
          imgMainMessage, imgMainMessageRedDot, imgMainSign, imgMainSignPoint, mainTypePager,
          mainTypeTab, appBar);
    }
    // id holds the constant from the last attempted lookup. For example, if search_image is
    // missing, the message ends with id/search_image, even if topPanel is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
