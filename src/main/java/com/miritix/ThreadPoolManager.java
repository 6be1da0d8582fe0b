/*
 * Keeps one process-wide fixed pool of ten threads behind a lazily created instance. The static
 * exec and getThreadPool both reach it through getInstance, and reset swaps in a fresh pool.
 */
package com.miritix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    public static int MAX_CACHE_SIZE = 20;
    private static ThreadPoolManager instance;

    private ExecutorService mThreadPool;


    public int THREAD_POOL_SIZE = 10;


    public ThreadPoolManager() {
        mThreadPool = Executors.newFixedThreadPool(THREAD_POOL_SIZE);

    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) instance = new ThreadPoolManager();
        return instance;
    }

    public void reset() {
        ExecutorService oldPool = mThreadPool;
        // The new pool is installed before the old one is stopped, so exec calls made meanwhile
        // still find a live pool; shutdownNow then interrupts the old pool's tasks.
        mThreadPool = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
        oldPool.shutdownNow();
    }

    public static ExecutorService getThreadPool() {
        return getInstance().mThreadPool;
    }

    public static void exec(final Runnable task) {
        // Each task is wrapped so that anything it throws is printed here instead of escaping into
        // the pool's worker thread.
        getInstance().mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                }catch(Throwable t){
                    t.printStackTrace();
                }
            }
        });
    }
}
