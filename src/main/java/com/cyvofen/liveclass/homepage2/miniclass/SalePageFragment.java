/*
 * Sets the inherited url to the sell page, passing the user token as the as query parameter and
 * opening the new-price route.
 */
package com.cyvofen.liveclass.homepage2.miniclass;

import android.os.Bundle;
import android.view.View;

import app.web2.WebPayFragment;

import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.DebugSwitch;

public class SalePageFragment extends WebPayFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        url = "https://shop.example/h5/web-app/sell-page.html?buy_from=app_study_tab&as=" + RequestParam.getUserToken() + "#/new-price";
        // Debug builds load the alpha version of the page
        if (DebugSwitch.isDebugEnabled()){
            // The fixed URL holds a single /h5/ segment, so /h5/web-app/sell-page.html becomes
            // /h5alpha/web-app/sell-page.html.
            url = url.replace("/h5/","/h5alpha/");
        }
    }
}
