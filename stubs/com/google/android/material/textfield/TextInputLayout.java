// Stand-in for Material's TextInputLayout, served only as an AAR; apps bring the real class.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        // This stub only calls LinearLayout's constructor; Material's constructor also builds its
        // input frame.
        super(context);
    }
}
