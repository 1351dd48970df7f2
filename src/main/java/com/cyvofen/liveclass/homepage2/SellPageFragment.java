/*
 * Web page fragment that points its inherited url at the sale page, carrying the user token and
 * switching to the alpha path when debugging.
 */
package com.cyvofen.liveclass.homepage2;

import android.os.Bundle;
import android.view.View;

import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.DebugSwitch;

import app.web2.WebPayFragment;

public class SellPageFragment extends WebPayFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        url = "https://app.example/h5/h5-app/sell-page.html?buy_from=app_study_tab&as=" + RequestParam.getUserToken() +
                "#/new-price";
        if (DebugSwitch.isDebugEnabled()) {
            // String.replace swaps every /h5/ segment. The address holds only one, because
            // /h5-app/ does not match.
            url = url.replace("/h5/", "/h5alpha/");
        }
    }
}
