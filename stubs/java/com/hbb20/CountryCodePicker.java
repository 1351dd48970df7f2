// Stand-in for the CountryCodePicker library (hbb20): Maven Central serves it (com.hbb20:ccp), but only built on AndroidX, which this support-library app can't use: a plain text view showing the default country code, +86 (the app's market is China), with no picker.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountryCodePicker extends TextView {
    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+86");
    }
}
