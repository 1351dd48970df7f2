/*
 * Base class for a single Thrift call. A worker runs execute(), which opens a client for the
 * request's domain, calls doInBackground on the worker thread and closes the client. The result or
 * error is then delivered through onResult or onError on the main thread. Cancellation is an
 * atomic flag, checked before connecting, after the call and again on the main thread, so a cancel
 * seen at any of those points suppresses the callback.
 */
package com.cyvofen.client.business.thrift;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.transport.TTransportException;

public abstract class ThriftRequest<Client extends TServiceClient, Result> implements Comparable<ThriftRequest<Client, Result>> {

    public enum Priority {
        HIGH,
        NORMAL,
        LOW
    }

    private String domain;
    protected Thread worker;
    private Client client;

    private AtomicBoolean cancelled = new AtomicBoolean(false);
    private String tag = null;
    private Priority priority = Priority.NORMAL;
    /**
     * Created when the class loads and bound to the main looper, so callbacks run on the UI thread
     * whichever worker posts them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThriftRequest(String domain) {
        this.domain = domain;
    }

    public void cancel() {
        cancelled.set(true);
    }

    public String getDomain() {
        return this.domain;
    }

    public String getTag() {
        return this.tag;
    }

    @Override
    public int compareTo(ThriftRequest<Client, Result> another) {
        Priority left = this.getPriority();
        Priority right = another.getPriority();
        return left.ordinal() - right.ordinal();
    }

    public Priority getPriority() {
        return this.priority;
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    final void execute(ThriftServiceProxy service) {
        TServiceClient client = null;
        try {
            // Checked before opening a connection, so a request cancelled while still queued
            // causes no network traffic.
            if (isCancelled()) {
                return;
            }

            client = service.obtainClient(getDomain());
            this.client = (Client) client;
            Result result = doInBackground((Client) client);

            if (!isCancelled()) {
                postResult(result);
            }
        } catch (final Exception e) {
            if (!isCancelled()) {
                postError(e);
            }

        } finally {
            if (client != null) {
                service.closeClient(client);
            }
        }
    }


    final void postResult(final Result result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because cancel() can be called after the post but before the main
                // thread runs this.
                if (!isCancelled()) {
                    onResult(result);
                }
            }
        });
    }

    final void postError(final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isCancelled()) {
                    onError(e);
                }
            }
        });
    }

    protected abstract Result doInBackground(Client client) throws TTransportException;

    protected abstract void onResult(Result result);

    protected abstract void onError(Exception e);

}
