/*
 * A TextView that draws its text in a bold font loaded from the app's assets and, when the public
 * addStrike flag is set, draws a horizontal line through its middle. Each of the three
 * constructors sets the font and then calls init, which builds the Paint used for that line, so
 * the Paint exists before any draw.
 */
package com.mivotra.newapp.CutsomViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

@SuppressLint("AppCompatCustomView")
public class CustomTextViewBold extends AppCompatTextView {
    public Paint paint;
    /**
     * Read only in onDraw, so a change shows on the next redraw; nothing in this class calls
     * invalidate when it is set.
     */
    public boolean addStrike = false;
    public CustomTextViewBold(Context context) {
        super(context);

        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/ge_ss_bold.otf");
        this.setTypeface(myTypeFace);
        init(context);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/ge_ss_bold.otf");
        this.setTypeface(myTypeFace);

        init(context);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface myTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/ge_ss_bold.otf");
        this.setTypeface(myTypeFace);

        init(context);
    }

    private void init (Context context) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#FF4E4E4E"));
        // The width is 3 dp converted to pixels, e.g. density 2.0 gives a 6 px stroke.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (addStrike) {
            // The text is drawn first so the line sits on top; y uses integer division, e.g. a
            // height of 41 gives y = 20, from x = 0 to the full width.
            canvas.drawLine(0,
                    getHeight() / 2,
                    getWidth(),
                    getHeight() / 2, paint);
        }


    }

}
