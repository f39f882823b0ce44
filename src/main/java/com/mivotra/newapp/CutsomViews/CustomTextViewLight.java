/*
 * A TextView that draws its text in a light font loaded from the app's assets. Each of the three
 * constructors sets the font, so it applies whether the view is built in code or inflated from XML
 * with or without a default style. The view draws nothing beyond what its parent draws.
 */
package com.mivotra.newapp.CutsomViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

@SuppressLint("AppCompatCustomView")
public class CustomTextViewLight extends AppCompatTextView {

    public CustomTextViewLight(Context context) {
        super(context);

        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/ge_ss_light.otf");
        this.setTypeface(myTypeFace);
    }

    public CustomTextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/ge_ss_light.otf");
        this.setTypeface(myTypeFace);
    }

    public CustomTextViewLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/ge_ss_light.otf");

        this.setTypeface(myTypeFace);
    }

    /**
     * Only delegates to the parent; it adds no drawing of its own.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
