/*
 * Binding for NewPhoneInputFrag that looks up the country_code_picker view in the source view as a
 * CountryCodePicker; the lookup throws when that id is absent or holds another type.
 */
package com.cyvofen.liveclass.usercenter.bind;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvofen.liveclass.R;
import com.hbb20.CountryCodePicker;

public class NewPhoneInputFrag_ViewBinding implements Unbinder {
    public NewPhoneInputFrag_ViewBinding(NewPhoneInputFrag target, View source) {
        CountryCodePicker countryCodePicker = Utils.findRequiredViewAsType(source, R.id.country_code_picker, "field 'countryCodePicker'", CountryCodePicker.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
