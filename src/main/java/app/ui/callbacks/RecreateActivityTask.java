/*
 * Calls a stop method, found by reflection in ActivityRecreator, on the target, passing the stored
 * arguments and false, and adding a reason string when the three-parameter variant is available.
 */
package app.ui.callbacks;

import java.lang.reflect.Method;

public final class RecreateActivityTask
        implements Runnable {

    public final Object target;

    public final Object arguments;

    public RecreateActivityTask(Object target, Object arguments) {
        this.target = target;
        this.arguments = arguments;
    }

    @Override
    public void run() {
        // Exceptions raised inside the invoked method arrive wrapped in InvocationTargetException,
        // which is not a RuntimeException, so they fall to the last catch and are dropped.
        try {
            Method m = ActivityRecreator.performStopActivity3Params;
            if (m != null)
                m.invoke(target, arguments,
                        Boolean.FALSE, "AppCompat recreation");
            else ActivityRecreator.performStopActivity2Params.invoke(target, arguments, Boolean.FALSE);
        } catch (RuntimeException exc) {
            // A plain "Unable to stop" failure is passed on; anything else is ignored
            if (exc.getClass() == RuntimeException.class &&
                    (exc.getMessage() != null &&
                            exc.getMessage().startsWith("Unable to stop")))
                throw exc;
        } catch (Throwable ignored) {}
    }

}
