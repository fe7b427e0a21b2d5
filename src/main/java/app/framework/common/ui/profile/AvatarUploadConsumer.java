package app.framework.common.ui.profile;

import com.airbnb.epoxy.l0_2;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.j_2;
import com.ficcaopop.com.R;

import group.deny.app.analytics.AnalyticsRegistry;
import group.deny.platform_api.PlatformAnalytics;

import java.io.File;

import pd.Function1;

import pg.ImageRequest;

import app.ui.binding.AccountCenterBinding2;

import d1.ViewBinding;

/**
 * Ids 0 and 1 forward the value to a Function1 target. Any other id treats the target as a
 * ProfileFragment and runs the upload-complete UI and analytics.
 */
public final class AvatarUploadConsumer implements cd.ValueConsumer {

    public final int id;

    public final Object target;

    public AvatarUploadConsumer(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ProfileViewModel$observerUpdateNick$disposable$1.dispatch((Function1) this.target, obj);
                return;
            case 1:
                Function1 function1 = (Function1) this.target;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                // obj is ignored here. The image shown comes from the view model's avatarFile, not
                // from the accepted value.
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                l0_2.j(profileFragment, "this$0");
                j_2.D(profileFragment.getContext(), profileFragment.getString(R.string.user_info_page_upload_complete));
                // The cast means avatarFile has to hold a File or null. Any other type throws
                // ClassCastException before the dialog is dismissed.
                ImageRequest request = (ImageRequest) j_2.N(profileFragment).j().W((File) profileFragment.getViewModel().avatarFile.getValue());
                ViewBinding binding = profileFragment.binding;
                l0_2.g(binding);
                request.O(((AccountCenterBinding2) binding).avatar);
                // The loading dialog closes only after the new avatar load has been requested.
                profileFragment.getLoadingDialog().dismiss();
                AppEventsLogger appEventsLogger = AnalyticsRegistry.fbLogger;
                // All UI work runs before the analytics checks. An unset Facebook logger or
                // platform analytics ends accept in an exception without leaving the dialog open.
                if (appEventsLogger == null) {
                    l0_2.A("mFbLogger");
                    throw null;
                }
                // The Facebook event is recorded before the platform check, so it is still logged
                // when platform analytics is unset.
                appEventsLogger.a("profile_update_avatar");
                PlatformAnalytics platformAnalytics = AnalyticsRegistry.analytics;
                if (platformAnalytics != null) {
                    platformAnalytics.logAvatarUpdated();
                    return;
                } else {
                    l0_2.A("mAnalytics");
                    throw null;
                }
        }
    }
}
