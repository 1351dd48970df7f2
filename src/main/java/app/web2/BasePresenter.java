/*
 * Holds a view reference and a shared set of Rx subscriptions; destroy unsubscribes all of them
 * and then drops the view.
 */
package app.web2;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V> {
    protected V view;
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    public void addSubscription(final Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void setView(final V view) {
        this.view = view;
    }

    public void clearView() {
        this.view = null;
    }

    public void destroy() {
        // clear, unlike unsubscribe, leaves the composite usable, so subscriptions added later
        // still register.
        subscriptions.clear();
        clearView();
    }
}
