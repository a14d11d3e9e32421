/*
 * Measures the time since the inherited start mark, prints it and shows it as a short toast, then
 * restarts the mark.
 */
package com.ellebex.app.tool;

import android.app.Activity;
import android.widget.Toast;

import com.ellebex.core.tool.Time;

public class Tost extends Time {

    private Activity activity;

    public Tost(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void of(String tag) {
        // Converts milliseconds to seconds, for example 1500 ms gives 1.5.
        final float t = (System.currentTimeMillis() - start) / 1000f;
        System.out.println("Time of " + tag + " : " + t);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), "Time of " + tag + " : " + t, Toast.LENGTH_SHORT).show();
            }
        });
        start();
    }
}
