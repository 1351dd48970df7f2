package com.cyvofen.liveclass.common;

import android.app.Activity;
import android.support.v4.app.Fragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base fragment that keeps the subscriptions made for its view and tracks whether the user is
 * looking at it.
 */
public class BaseFragment extends Fragment {

    /**
     * Subscriptions made while the view exists; they are dropped when the view is destroyed.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The last value given to setUserVisibleHint.
     */
    protected boolean visibleToUser;

    /**
     * How many times onResume has run; 1 on the first resume.
     */
    protected int resumeCount;

    public void addSubscription(Subscription subscription) {
        // Unsubscribed together with the others when the view is destroyed.
        subscriptions.add(subscription);
    }

    /**
     * @return the activity the fragment is attached to, or null once detached
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only recorded here; nothing in this class reacts to it.
        visibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Never reset, so a value above 1 means the fragment came back to the front.
        resumeCount++;
    }

    @Override
    public void onDestroyView() {
        // clear() keeps the container usable for the subscriptions of the next view.
        subscriptions.clear();
        super.onDestroyView();
    }
}
