/*
 * A background thread that repeatedly takes the highest-priority handle from the shared queue and
 * runs it against the proxy, until stopWorker() interrupts it.
 */
package com.cyvofen.client.business.thrift;

import android.util.Log;

import java.util.concurrent.BlockingQueue;

public class RequestWorker extends Thread {

    private boolean stopped = false;

    private final com.cyvofen.client.business.thrift.ThriftServiceProxy proxy;
    private final BlockingQueue<RequestHandle> queue;

    RequestWorker(com.cyvofen.client.business.thrift.ThriftServiceProxy proxy, BlockingQueue<RequestHandle> queue) {
        this.proxy = proxy;
        this.queue = queue;
    }

    public void stopWorker() {
        // The flag is set before interrupting, so the catch below sees it once the interrupt
        // arrives.
        stopped = true;
        this.interrupt();
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            RequestHandle request = null;
            try {
                request = queue.take();
                if (request == null) {
                    continue;
                }

            } catch (InterruptedException e) {
                // An interrupt without stopWorker() is ignored and the loop goes back to waiting.
                // With the flag set, the thread exits, even if the interrupt came while a request
                // was running and take() only sees it on the next call.
                if (stopped) {
                    Log.d("rtaylor", "stop thread worker " + this.getId());
                    return;
                }
                continue;
            }

            request.run(this, proxy);
        }

    }

}
