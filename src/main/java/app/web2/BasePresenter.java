package app.web2;

import o7.i_2;

import z7.b_2;

public class BasePresenter<V> {
    protected V view;
    protected final b_2 subscriptions = new b_2();

    public void addSubscription(final i_2 subscription) {
        subscriptions.a(subscription);
    }

    public void setView(final V view) {
        this.view = view;
    }

    public void clearView() {
        this.view = null;
    }

    public void destroy() {
        subscriptions.b();
        clearView();
    }
}
