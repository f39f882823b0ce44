/*
 * A spinner subclass with only the context constructor, which loads the light font from the app's
 * assets.
 */
package com.mivotra.newapp.CutsomViews;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinnerLight extends AppCompatSpinner {

    public CustomSpinnerLight(Context context) {
        super(context);
        Typeface face= Typeface.createFromAsset(context.getAssets(), "fonts/ge_ss_light.otf");

    }
}
