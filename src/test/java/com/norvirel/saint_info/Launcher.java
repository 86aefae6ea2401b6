/*
 * Starts the app from its launcher intent under Robolectric. It creates the splash activity,
 * waits, runs the main looper's pending work, then starts whatever activity the splash requested
 * and prints each of its list rows.
 */
package com.norvirel.saint_info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as a launcher does. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Real-time sleep; idling afterwards runs the posted tasks so the splash can request its
        // next activity.
        Thread.sleep(5500);
        ShadowLooper.idleMainLooper();
        // If the splash started nothing, getNextStartedActivity gives null and start fails on it.
        ListView list = (ListView) start(shadowOf(splash).getNextStartedActivity()).findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Prints each row's toString, which for Data is the name.
            System.out.println(list.getItemAtPosition(i));
        }
    }

    private Activity start(Intent intent) throws Exception {
        // The activity class comes from the intent's component name; setup drives it through
        // create, start and resume.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }
}
