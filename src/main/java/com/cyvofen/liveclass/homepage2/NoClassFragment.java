/*
 * Shows the no-class screen with a bind-phone button: the layout is inflated, its fields are bound
 * with ButterKnife once the view exists, and a click opens the bind-phone dialog with whatever
 * callback the host set through setBindPhoneCallback.
 */
package com.cyvofen.liveclass.homepage2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.homepage2.miniclass.BindPhoneHelper;

public class NoClassFragment extends Fragment {
    @BindView(R.id.bind_phone)
    TextView bindPhone;

    private BindPhoneHelper.BindPhoneCallback bindPhoneCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.bind_phone)
    void onBindPhoneClick() {
        // getContext is null once the fragment is detached, so the click is ignored then.
        Context context = getContext();
        if (context == null) {
            return;
        }

        BindPhoneHelper.showBindPhoneDialog(context, bindPhoneCallback);
    }

    /**
     * The dialog gets whatever callback is stored at click time, null if this was never called.
     */
    public void setBindPhoneCallback(BindPhoneHelper.BindPhoneCallback bindPhoneCallback) {
        this.bindPhoneCallback = bindPhoneCallback;
    }
}
