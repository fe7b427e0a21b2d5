// Stand-in for com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper (Sensors
// Analytics auto-track plugin, not in the served SensorsAnalyticsSDK aar). The plugin injects these
// calls into click handlers; here they record nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {}

    public static void trackMenuItem(MenuItem menuItem) {}

    public static void trackDialog(DialogInterface dialogInterface, int which) {}

    public static void trackRadioGroup(RadioGroup radioGroup, int checkedId) {}

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {}

    public static void trackDrawerOpened(View drawerView) {}

    public static void trackDrawerClosed(View drawerView) {}
}
