/*
 * Wraps a queued ThriftRequest so the proxy's queue can order it by priority and a worker can run
 * or cancel it. Cancelling drops the reference. After that the handle compares equal to every
 * other handle, reports a null tag and does nothing when run.
 */
package com.cyvofen.client.business.thrift;

public class RequestHandle implements Comparable<RequestHandle> {

    private ThriftRequest<?, ?> request;

    public RequestHandle(ThriftRequest<?, ?> request) {
        this.request = request;
    }

    public synchronized void cancel() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    @Override
    public int compareTo(RequestHandle another) {
        ThriftRequest<?, ?> thisRequest = this.request;
        ThriftRequest<?, ?> anotherRequest = another.request;
        if (thisRequest == null || anotherRequest == null) {
            return 0;
        }

        ThriftRequest.Priority left = thisRequest.getPriority();
        ThriftRequest.Priority right = anotherRequest.getPriority();
        // HIGH (0) minus LOW (2) gives -2, so the priority queue, which hands out its smallest
        // element first, serves HIGH requests before NORMAL and LOW.
        return left.ordinal() - right.ordinal();
    }

    public String getTag() {
        return this.request == null ? null : this.request.getTag();
    }

    public void run(Thread worker, com.cyvofen.client.business.thrift.ThriftServiceProxy service) {
        ThriftRequest<?, ?> localRequest;
        // The reference is copied under the lock so a concurrent cancel() cannot null it during
        // execution. From then on, cancellation reaches the request only through its own cancelled
        // flag.
        synchronized (this) {
            localRequest = this.request;
        }

        if (localRequest != null) {
            localRequest.worker = worker;
            localRequest.execute(service);
            localRequest.worker = null;

            service.removePending(this);
        }
    }

}
