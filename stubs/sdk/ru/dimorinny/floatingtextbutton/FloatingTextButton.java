// Stand-in for the FloatingTextButton widget (FloatingTextButton): a rounded, raised button that shows its android:text.
package ru.dimorinny.floatingtextbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Ignores the library's floating_title, colour and icon attributes; shows android:text on fixed
 * blue.
 */
public class FloatingTextButton extends TextView {

    public FloatingTextButton(Context context) {
        this(context, null);
    }

    public FloatingTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0x15, 0x65, 0xC0));
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding(40, 20, 40, 20);
        setElevation(8);
        setClickable(true);
    }
}
