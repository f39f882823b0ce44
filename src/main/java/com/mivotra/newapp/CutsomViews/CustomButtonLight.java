/*
 * A button that sets the light font from the app's assets in each constructor, covering both
 * creation in code and XML inflation with or without a default style attribute.
 */
package com.mivotra.newapp.CutsomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomButtonLight extends AppCompatButton {

    public CustomButtonLight(Context context) {
        super(context);
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/ge_ss_light.otf");
        setTypeface(face);

    }

    public CustomButtonLight(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/ge_ss_light.otf");
        setTypeface(face);

    }

    public CustomButtonLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/ge_ss_light.otf");
        setTypeface(face);
    }
}
