/*
 * A fragment whose single button opens the mini-class web page for the link held in
 * LiveClassState. The view is inflated in onCreateView and bound in onViewCreated, which attaches
 * the click handler. The handler reads the link at click time and shows a server-failure toast
 * instead when no URL is available.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import app.lesson.LiveClassState;
import app.norvavik.ClassLinkInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.UiUtils;

public class ChooseClassFragment extends Fragment {

    @OnClick(R.id.btn_choose_class)
    void onChooseClassClick() {
        ClassLinkInfo linkInfo = LiveClassState.getInstance().getMiniClass();
        // A missing link info gives a null url, which then goes through the same emptiness check
        // as an empty link.
        String url = linkInfo == null ? null : linkInfo.getUrl();

        Context context = getContext();
        // getContext returns null once the fragment is detached, so a click is ignored then.
        if (context == null) {
            return;
        }
        if (ContainerUtil.isEmpty(url)) {
            UiUtils.showLongToastById(context, R.string.server_failed);
            return;
        }

        // The URL and mode travel to MiniClassWebPage as intent extras under key_url and key_mode.
        Intent intent = new Intent(context, MiniClassWebPage.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_mode", 3);
        CommonUtil.startActivity(context, intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here, once the view exists, is what connects btn_choose_class to
        // onChooseClassClick.
        ButterKnife.bind(this, view);
    }
}
