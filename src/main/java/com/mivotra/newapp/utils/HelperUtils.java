/*
 * Gives focus to one fixed EditText and asks the input method to show the soft keyboard.
 */
package com.mivotra.newapp.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class HelperUtils {
    private Context context;
    private EditText editText;

    public HelperUtils(Context context, EditText editText) {
      this.context=context;
      this.editText=editText;
    }

    public void foucsEditText(){
        editText.requestFocus();
        InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles the keyboard, so calling this while the keyboard is already
        // showing can hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
    }

}
