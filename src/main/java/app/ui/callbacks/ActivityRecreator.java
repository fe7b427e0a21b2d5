package app.ui.callbacks;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The stop methods of the framework's ActivityThread that an activity recreation calls, looked up
 * once by reflection (as the support library's own, package-private, recreator does). A method the
 * platform does not have is null.
 */
final class ActivityRecreator {

    static final Method performStopActivity3Params = stopMethod(IBinder.class, boolean.class, String.class);

    static final Method performStopActivity2Params = stopMethod(IBinder.class, boolean.class);

    private ActivityRecreator() {
    }

    private static Method stopMethod(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
