package observer;

import rx.Subscriber;

/**
 * Subscriber for the result of one request; the end of the stream is reported through
 * onComplete.
 */
public abstract class ResultObserver<T> extends Subscriber<T> {

    public abstract void onComplete();

    /**
     * Subclasses still implement onNext and onError; completion arrives through onComplete.
     */
    @Override
    public void onCompleted() {
        onComplete();
    }
}
