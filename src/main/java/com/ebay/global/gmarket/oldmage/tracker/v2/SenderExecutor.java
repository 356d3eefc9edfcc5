/*
 * Runs queued send tasks on a fixed pool of four worker threads and lets callers pause and resume
 * them. Tasks wait in a priority queue, so commands passed to execute are taken in their natural
 * order and must be Comparable. Pausing does not stop tasks already running: each worker checks
 * the shared paused flag in beforeExecute and blocks on the lock's condition until resume signals
 * it. Every execute call logs the pool size and the number of unfinished tasks, and worker threads
 * log uncaught errors instead of rethrowing them.
 */
package com.ebay.global.gmarket.oldmage.tracker.v2;

import com.ebay.global.gmarket.oldmage.tracker.Tracker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 서비스 큐 hanlder.
 */
public class SenderExecutor extends ThreadPoolExecutor {

    /**
     * The lock guards paused; resumed is the condition that blocked workers wait on until resume
     * sets paused back to false.
     */
    private ReentrantLock lock = new ReentrantLock();
    private Condition     resumed = lock.newCondition();
    private boolean       paused;
    /**
     * Core and maximum size are both this value, so the pool stays at four threads.
     */
    private static int POOL_SIZE = 4;
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    private BlockingQueue<Runnable> queue;

    @SuppressWarnings("unchecked")
    protected SenderExecutor(BlockingQueue workQueue) {
        // Uses the given queue as the work queue and creates its workers from SenderThreadFactory.
        super(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, KEEP_ALIVE_UNIT, workQueue, new SenderThreadFactory());
    }

    public static SenderExecutor create() {
        // The queue is unbounded, so submitted tasks are always queued rather than rejected for
        // lack of space.
        PriorityBlockingQueue<Runnable> workQueue = new PriorityBlockingQueue<>();
        return new SenderExecutor(workQueue);
    }

    @Override
    protected void beforeExecute(Thread thread, Runnable task) {
        super.beforeExecute(thread, task);

        // 큐 중지 처리
        lock.lock();
        try {
            // The wait runs in a loop so a worker that wakes while paused is still true goes back
            // to waiting.
            while (paused) {
                resumed.await();
            }
        } catch (InterruptedException ie) {
            // Restores the interrupt flag on the worker thread, since await clears it when
            // throwing.
            thread.interrupt();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void execute(Runnable command) {
        super.execute(command);

        // 큐 실행 및 스레드 처리
        long remain = getTaskCount() - getCompletedTaskCount();
        long size = getPoolSize();
        Tracker.log(String.format("[QUEUE] running=%b pool=%d, remain=%d", !paused, size, remain));
    }

    /** 큐 정지. */
    public void pause() {
        Tracker.log(String.format("[QUEUE] pause()"));
        lock.lock();
        try {
            paused = true;
        } finally {
            lock.unlock();
        }
    }

    /** 큐 재개. */
    public void resume() {
        Tracker.log(String.format("[QUEUE] resume()"));
        lock.lock();
        try {
            paused = false;
            resumed.signalAll();
        } finally {
            lock.unlock();
        }
    }


    private static class SenderThreadFactory implements ThreadFactory {

        private static int threadCounter = 1;

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName("pds-sender-thread-" + threadCounter++);
            thread.setPriority(Thread.MAX_PRIORITY);
            // Uncaught errors from a task are only logged with their message.
            thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable e) {
                    Tracker.log(String.format("[SEND] error = " + e.getMessage()));
                }
            });
            return thread;
        }
    }
}
