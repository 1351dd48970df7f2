// Stand-in for MobTech SecVerify's CustomViewClickListener, which no registry serves: clicks on views added to the one-tap page.
package com.mob.secverify;

import android.view.View;

public interface CustomViewClickListener {
    void onClick(View view);
}
