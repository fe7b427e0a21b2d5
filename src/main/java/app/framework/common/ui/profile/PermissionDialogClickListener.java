/*
 * Handles a dialog button press. If the fragment's storage permission check fails, it requests the
 * stored permissions with request code 1; otherwise it opens the image picker. The button index i2
 * only goes to tracking, so every button takes the same path, and the click is reported
 * afterwards.
 */
package app.framework.common.ui.profile;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final String[] permissions;

    public final ProfileFragment fragment;

    public PermissionDialogClickListener(ProfileFragment profileFragment, String[] strArr) {
        this.fragment = profileFragment;
        this.permissions = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        ProfileFragment profileFragment = this.fragment;
        String[] strArr = this.permissions;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        Intrinsics.checkNotNullParameter(strArr, "$permissions");
        if (!profileFragment.checkStoragePermissions()) {
            // Copies permissions element by element into a new array of the same length, so
            // requestPermissions gets its own array. Both indexes advance together, so an empty
            // input gives an empty request.
            String[] strArr2 = new String[strArr.length];
            int length = strArr.length;
            int i3 = 0;
            int i4 = 0;
            while (i3 < length) {
                strArr2[i4] = strArr[i3];
                i3++;
                i4++;
            }
            profileFragment.requestPermissions(strArr2, 1);
        } else {
            profileFragment.openImagePicker();
        }
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i2);
    }
}
