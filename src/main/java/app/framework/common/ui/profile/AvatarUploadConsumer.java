/*
 * Lets one RxJava Consumer serve three jobs chosen by id. Ids 0 and 1 pass the value to a stored
 * Function1, and id 1 null-checks it first. Any other id finishes an avatar upload on a
 * ProfileFragment. It shows a completion toast, loads the avatar file into the binding's avatar
 * view with Glide, dismisses the upload dialog, and then logs the event to the Facebook logger and
 * the platform analytics, in that order.
 */
package app.framework.common.ui.profile;

import com.bumptech.glide.Glide;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.AppEventsLogger;
import com.ficcaopop.com.R;

import group.deny.app.analytics.AnalyticsRegistry;
import group.deny.platform_api.PlatformAnalytics;

import java.io.File;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;

import app.ui.binding.AccountCenterBinding2;

import androidx.viewbinding.ViewBinding;

public final class AvatarUploadConsumer implements io.reactivex.functions.Consumer {

    public final int id;

    /**
     * Must be a Function1 for ids 0 and 1 and a ProfileFragment for any other id. A mismatch
     * throws ClassCastException at the cast in accept.
     */
    public final Object target;

    public AvatarUploadConsumer(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            case 1:
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                // obj is ignored here. The image shown comes from the view model's avatarSubject, not
                // from the accepted value.
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Toast.makeText(profileFragment.getContext(), profileFragment.getString(R.string.user_info_page_upload_complete), Toast.LENGTH_SHORT).show();
                // The cast means avatarSubject has to hold a File or null. Any other type throws
                // ClassCastException before the dialog is dismissed.
                RequestBuilder<Bitmap> request = Glide.with(profileFragment).asBitmap().load((File) profileFragment.getViewModel().getAvatarSubject().getValue());
                ViewBinding binding = profileFragment.binding;
                // binding must be non-null, so this branch has to run while the fragment's view
                // exists. Otherwise checkNotNull throws before the dialog is dismissed.
                Intrinsics.checkNotNull(binding);
                request.into(((AccountCenterBinding2) binding).avatar);
                profileFragment.getUploadDialog().dismiss();
                AppEventsLogger appEventsLogger = AnalyticsRegistry.fbLogger;
                // Both analytics fields must be set before an upload completes. If fbLogger is
                // null this throws and the platform call never runs, even though the toast, image
                // load and dismiss have already happened.
                if (appEventsLogger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                    throw null;
                }
                appEventsLogger.logEvent("profile_update_avatar");
                PlatformAnalytics platformAnalytics = AnalyticsRegistry.analytics;
                if (platformAnalytics != null) {
                    platformAnalytics.profileUpdateAvatar();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                    throw null;
                }
        }
    }
}
