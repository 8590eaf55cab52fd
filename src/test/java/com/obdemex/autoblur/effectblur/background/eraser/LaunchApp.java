/*
 * Runs LaunchScreen.launch through JUnitCore without a build tool, passing an optional output path
 * in the "screenshot" property, printing each failure trace and exiting with 0 on success or 1
 * otherwise.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the launcher activity under Robolectric and saves a screenshot: java ... LaunchApp [out.png] */
public class LaunchApp {
    public static void main(String[] args) {
        // The property must be set before the run, because launch reads it.
        if (args.length > 0) System.setProperty("screenshot", args[0]);
        Result r = new JUnitCore().run(Request.method(LaunchScreen.class, "launch"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
