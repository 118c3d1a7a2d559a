package com.lorrero.dascom;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Stands in, for the tests, for the runtime's last handler of an uncaught exception, which ends
 * the app on a device: the handlers the app installs (Tinker's, the statistics SDK's) hand an
 * exception on to the one they found, which on a JVM is none. Here it is printed and thrown on,
 * so that a test whose screen crashes fails with the cause. Surefire's listener (pom.xml).
 */
public class CrashOnUncaught extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught in " + thread.getName() + ":");
            error.printStackTrace();
            throw new IllegalStateException("uncaught in " + thread.getName() + ": " + error, error);
        });
    }
}
