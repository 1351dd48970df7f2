/*
 * Runs queued ThriftRequests on a fixed pool of RequestWorker threads that share one priority
 * queue. For each request it opens a compact-protocol Thrift client from the ServiceEntry
 * registered under that request's domain. Every enqueued request is wrapped in a RequestHandle and
 * kept in pendingRequests, guarded by this object's lock, until its worker finishes or
 * cancelRequests removes it. Services and the header store must be set before start(), and the
 * store's headers are attached to every socket opened.
 */
package com.cyvofen.client.business.thrift;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import android.support.v4.util.ArrayMap;
import app.net.HeaderParams;
import app.net.TcpSocket;
import app.net.ThriftTransport;
import app.net.UrlFormatter;

public class ThriftServiceProxy {

    private HeaderParams headerStore;
    private ArrayList<RequestWorker> workers;
    private PriorityBlockingQueue<RequestHandle> queue;
    private Map<String, com.cyvofen.client.business.thrift.ThriftServiceProxy.ServiceEntry> services = new ArrayMap<>();
    /**
     * Handles that are enqueued but not yet finished or cancelled; this is how cancelRequests
     * finds requests by tag. Guarded by this.
     */
    private Set<RequestHandle> pendingRequests = new HashSet<>();

    private int threadCount;

    public static class ServiceEntry {
        public String domain;
        public UrlFormatter address;
        public TServiceClientFactory<?> clientFactory;

        public ServiceEntry(String domain, UrlFormatter address, TServiceClientFactory<?> clientFactory) {
            this.domain = domain;
            this.address = address;
            this.clientFactory = clientFactory;
        }
    }

    public ThriftServiceProxy() {
        // Four worker threads by default.
        this(4);
    }

    public ThriftServiceProxy(int threadCount) {
        this.threadCount = threadCount;
        this.workers = new ArrayList<>(this.threadCount);
        this.queue = new PriorityBlockingQueue<>();
    }

    public void enqueue(ThriftRequest<?, ?> request) {
        if (request != null) {
            RequestHandle handle = new RequestHandle(request);
            synchronized (this) {
                // Added to the pending set before the queue, so a worker cannot finish and remove
                // the handle before it is added, which would leave a stale entry.
                pendingRequests.add(handle);
            }
            queue.add(handle);
        }
    }

    /*
     * cancel a group request by the same tag
     * */
    public void cancelRequests(String tag) {
        synchronized (this) {
            Iterator<RequestHandle> iterator = pendingRequests.iterator();
            while (iterator.hasNext()) {
                RequestHandle requestHandle = iterator.next();
                // TextUtils.equals treats two nulls as equal, so a null tag matches handles whose
                // request has no tag or has already been cancelled.
                if (TextUtils.equals(requestHandle.getTag(), tag)) {
                    // The cancelled handle stays in the queue; when a worker takes it, run() finds
                    // no request and skips it.
                    requestHandle.cancel();
                    iterator.remove();
                }
            }
        }
    }

    public TServiceClient obtainClient(String domain) throws TTransportException {
        com.cyvofen.client.business.thrift.ThriftServiceProxy.ServiceEntry entry = getService(domain);
        if (entry == null) {
            throw new TTransportException("service domain not exists " + domain);
        }

        // A fresh socket is built for every call. Headers are attached and the transport opened
        // before the protocol and client are built on top of it.
        TcpSocket socket = new TcpSocket(entry.address);
        TTransport transport = new ThriftTransport(socket);

        socket.setHeaderParams(headerStore);
        socket.setMode(1);
        transport.open();

        TCompactProtocol protocol = new TCompactProtocol(transport);
        return entry.clientFactory.getClient(protocol);
    }

    public void closeClient(TServiceClient client) {
        TTransport clientInput = client.getInputProtocol().getTransport();
        TTransport clientOutput = client.getOutputProtocol().getTransport();

        clientInput.close();
        clientOutput.close();
    }


    void removePending(RequestHandle handle) {
        if (handle != null) {
            synchronized (this) {
                pendingRequests.remove(handle);
            }
        }
    }

    public com.cyvofen.client.business.thrift.ThriftServiceProxy.ServiceEntry getService(String domain) {
        return services.get(domain);
    }

    public void setHeader(String key, String value) {
        // Requires setHeaderStore() to have been called first, since headerStore starts out null.
        headerStore.put(key, value);
    }

    public void addService(com.cyvofen.client.business.thrift.ThriftServiceProxy.ServiceEntry service) {
        services.put(service.domain, service);
    }

    public void removeHeader(String key) {
        headerStore.remove(key);
    }


    public void setHeaderStore(HeaderParams headerStore) {
        this.headerStore = headerStore;
    }

    public void start() {
        // Stopping first means a second start() replaces the old workers instead of adding more.
        stop();

        RequestWorker thread;
        for (int i = 0; i < this.threadCount; ++i) {
            thread = new RequestWorker(this, queue);
            workers.add(thread);
            thread.start();
        }
    }

    public void stop() {
        for (RequestWorker worker : workers) {
            worker.stopWorker();
        }

        // Clearing the queue discards handles no worker has taken yet, so they never run.
        workers.clear();
        queue.clear();
    }

}
