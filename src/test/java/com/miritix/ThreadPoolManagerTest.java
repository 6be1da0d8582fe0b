/*
 * Checks that a job which throws inside ThreadPoolManager lets no exception escape to a thread,
 * and that reset leaves a pool that still runs jobs. A default uncaught-exception handler collects
 * anything that escapes a pool thread. It is put back afterwards so later tests keep the JVM's own
 * handler.
 */
package com.miritix;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ThreadPoolManagerTest {

    @Test
    public void aThrowingJobIsSwallowedAndResetLeavesAWorkingPool() throws Exception {
        final List<Throwable> uncaught = new ArrayList<Throwable>();
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                uncaught.add(e);
            }
        });
        try {
            // Set before reset, because the test needs a one-thread pool by the time the throwing
            // job runs.
            ThreadPoolManager.getInstance().THREAD_POOL_SIZE = 1;
            ThreadPoolManager.getInstance().reset();
            ThreadPoolManager.exec(new Runnable() {
                public void run() {
                    throw new IllegalStateException("boom");
                }
            });
            runs();
            ThreadPoolManager.getInstance().reset();
            runs();
            // On the one-thread pool the throwing job runs before the latch job, so any escaped
            // exception would already have reached the handler.
            assertTrue(uncaught.isEmpty());
        } finally {
            // Restored even when an assertion fails, so a failing test does not leak its
            // collecting handler.
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    /**
     * Submits a job that counts down a latch, and fails the test unless the job runs within 5
     * seconds.
     */
    static void runs() throws InterruptedException {
        final CountDownLatch ran = new CountDownLatch(1);
        ThreadPoolManager.exec(new Runnable() {
            public void run() {
                ran.countDown();
            }
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
