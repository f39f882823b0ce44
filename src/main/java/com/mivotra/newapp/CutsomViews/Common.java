/*
 * Static helpers shared across screens: label offsets looked up by service name, equality
 * shortcuts, clearing and disabling inputs, system UI flags for immersive mode, a blocking
 * progress dialog, and date formatting and comparison in fixed patterns. Most methods are
 * independent and hold no state. The exception is StandardCharsets, which writes its bytes to the
 * private static field text on every call. The recursive enable and disable methods come in pairs
 * with the same traversal, so a layout disabled with one method is restored by its Enable
 * counterpart.
 */
package com.mivotra.newapp.CutsomViews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.mivotra.newapp.R;
import com.mivotra.newapp.utilities.Utility;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class Common {

    /**
     * Returns a horizontal offset for the given service name, falling back to 5. For example, "Go
     * Bus" gives 200 and "NOOR DSL" gives 150. Some names are matched with contains, so any longer
     * name that includes them also matches; the first matching branch wins.
     */
    public static int getXPosByNameMobile(String service_name) {
        int xPos = 5;
        if (service_name.equals("Cassbana") || service_name.equals("RC Cola") || service_name.contains("جامعة الفيوم")
                || service_name.contains("NatGas") || service_name.equals("NOOR DSL")) {
            xPos = 150;
        } else if ((service_name).contains("شحن عداد ذك") || (service_name).equals("تجديد باقات اورنج")) {
            xPos = 100;
        } else if ((service_name).equals("طاقه")) {
            xPos = 170;
        } else if (service_name.equals("Go Bus")) {
            xPos = 200;
        }

        return xPos;
    }

    /**
     * True if any of the first three equals compareTo; notUsed is never read. A null first,
     * second or third throws.
     */
    public static <T> boolean eitherOrThreeEquals(T first, T second,
                                                  T third, T notUsed, T compareTo) {
        return first.equals(compareTo) || second.equals(compareTo) ||
                third.equals(compareTo);

    }

    /**
     * Either of the first two values may match; a null first or second argument throws when equals
     * is called on it.
     */
    public static <T> boolean eitherOneEquals(T first, T second, T compareTo) {
        return first.equals(compareTo) || second.equals(compareTo);

    }

    /**
     * Clears the text of each field in place through its Editable; an empty list does nothing.
     */
    public static void clearEditText(List<EditText> editTexts) {
        for (EditText editText : editTexts) {
            editText.getText().clear();
        }
    }

    /**
     * Returns a run of spaces used as padding: "450" gets a longer run than the default, while
     * "640" and any other value get the default run.
     */
    public static String getXPosByNameMobiwire(String service_name) {
        String xPos = "           ";
        if (service_name.equals("450")) {
            xPos = "            ";
        } else if (service_name.equals("640")) {
            xPos = "           ";
        }

        return xPos;
    }

    /**
     * Preventing user to click twice
     */
    public static void preventTwoClick(final AppCompatButton btn) {
        // The button is re-enabled 500 ms later through a runnable posted on the button's own
        // handler, so taps in between are ignored.
        btn.setEnabled(false);
        // Enable button after some delay to perform any operation
        btn.postDelayed(() -> btn.setEnabled(true), 500);
    }

    public static void hideNavBar(Activity activity) {
        // LAYOUT flags let content draw under the system bars, the HIDE and FULLSCREEN flags hide
        // them, and IMMERSIVE_STICKY brings the bars back only briefly after a swipe.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void showLog(String testString) {
        Log.d("Print", testString);
    }

    /**
     * Only on devices where Utility.isPax() is true, this registers a global layout listener that
     * reapplies the immersive flags whenever the layout changes. Showing the keyboard can
     * otherwise bring the bars back.
     */
    public static void hideStatusBar(Activity activity) {
        if (Utility.isPax()) {
            final View content = activity.getWindow().getDecorView();
            content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                Rect r = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                // The space below the visible frame is taken as the keyboard height. For example,
                // with a 1000 px screen and r.bottom at 600, the keypad is 400 px, which is more
                // than 150 px, so the first branch runs.
                int keypadHeight = screenHeight - r.bottom;
                // 0.15 ratio is perhaps enough to determine keypad height.
                if (keypadHeight > screenHeight * 0.15) {
                    hideNavBar(activity);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            });
        }

    }


    /**
     * <p>
     * Compare value regex
     */
    public static boolean stringContainsNumber(String s) {
        // Finds any single ASCII digit anywhere in s; "ab3" returns true, while "" and "abc"
        // return false.
        Pattern p = Pattern.compile("([0-9])");
        Matcher m = p.matcher(s);
        return m.find();
    }


    /**
     * Disable edit text
     *
     * @param editText
     */
    public static void disableEditText(EditText editText) {
        // Removing the key listener as well as focus blocks typing even if the view later becomes
        // focusable again.
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }

    /**
     * The dialog is shown before setContentView is called. If the window token is invalid, for
     * example because the activity is finishing, the exception is swallowed and the same dialog is
     * still set up and returned.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dailog);
        return dialog;
    }

    /**
     * <p>
     * Checks whether the amount equals the given value or half of it
     *
     * @param amount
     * @return
     */
    public static boolean ifAmountValid(String amount, Double etisalat_value) {
        // Parses amount and accepts an exact match with the value or half of it. For example, with
        // a value of 20.0, the amounts "20" and "10" pass and "15" fails. A non-numeric amount
        // throws NumberFormatException.
        return Double.compare(Double.parseDouble(amount), etisalat_value) == 0 || Double.compare(Double.parseDouble(amount), etisalat_value / 2) == 0;
    }

    /**
     * <p>
     * Return to fragment
     */
    public static void previousFragment(FragmentActivity mContext) {
        try {
            // Any exception from popBackStack, such as one thrown after state has been saved, is
            // only printed, so the back stack may stay unchanged.
            mContext.getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts only the plain space character ' ', not tabs or other whitespace; an empty string
     * gives 0.
     */
    public static int countSpacesInString(String s) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            // Check if the character is space
            if (s.charAt(i) == ' ')
                count++;
        }
        return count;
    }

    /**
     * <p>
     * Get date from date picker
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static String getDateObjectFromString(int year, int month, int day) {
        // The Calendar starts from the current instant, so only the date fields are replaced.
        // Because MONTH is 0-based, a month of 0 is formatted as "01" and 11 as "12".
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.set(Calendar.YEAR, year);
        calendarDate.set(Calendar.MONTH, month);
        calendarDate.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        // Note that month is 0-based in calendar, bizarrely.
        return sdf.format(calendarDate.getTime());
    }

    /**
     * <p>
     * New DateObject Compare
     */
    public static boolean compareDates(String date) {
        // This uses the default locale, unlike getDateObjectFromString, which uses English.
        SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
        boolean isAfter = false;
        try {
            Date currentDate = new Date();
            Date inputDate = myFormat.parse(date);
            // Returns true when the input date is today or earlier. A parsed date is midnight, so
            // today's date is not after the current time. Unparseable input leaves isAfter false
            // and also returns true.
            isAfter = inputDate.after(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !isAfter;

    }

    // Compare two dates
    public static boolean compareDates(String itemDate, String ExpirationDate) {

        // Returns true unless itemDate is strictly after ExpirationDate; equal dates and
        // unparseable input both give true.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        boolean isAfter = false;
        try {
            Date stringToDate = sdf.parse(itemDate);
            Date expirationDate = sdf.parse(ExpirationDate);
            isAfter = stringToDate.after(expirationDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !isAfter;

    }

    /**
     * <p>
     * New DateObject Compare
     */
    public static boolean compareDatesCars(String itemDate, String ExpirationDate, String hijri) {

        // The value "1390" selects a day-precision pattern, and any other value selects a
        // month-precision pattern, which parses only the year and month digits.
        SimpleDateFormat sdf;
        if (hijri.equals("1390")) {
            sdf = new SimpleDateFormat("yyyyMMdd");
        } else {
            sdf = new SimpleDateFormat("yyyyMM");
        }
        boolean isEqual = false;
        try {
            Date stringToDate = sdf.parse(itemDate);
            Date expirationDate = sdf.parse(ExpirationDate);
            // Three outcomes: itemDate after the expiration date returns false, equal dates return
            // false, and earlier dates return true. A parse failure skips the assignment and also
            // returns true.
            if (stringToDate.after(expirationDate)) {
                return false;
            } else {
                isEqual = stringToDate.equals(expirationDate);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return !isEqual;

    }

    /**
     * <p>
     * New DateObject Compare
     */
    public static boolean compareDatesGov(String itemDate, String ExpirationDate, String exportNum) {

        // The value "786" selects yyyyMMdd and any other value yyyyMM. The result follows
        // compareDates: true unless itemDate is strictly after the expiration date.
        SimpleDateFormat sdf;
        if (exportNum.equals("786")) {
            sdf = new SimpleDateFormat("yyyyMMdd");
        } else {
            sdf = new SimpleDateFormat("yyyyMM");
        }
        boolean isAfter = false;
        try {
            Date stringToDate = sdf.parse(itemDate);
            Date expirationDate = sdf.parse(ExpirationDate);
            isAfter = stringToDate.after(expirationDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !isAfter;

    }

    public static String[] servicesNameArray = {"Cassbana", "RC Cola", "طاقه", "شحن عداد زكي", "Go Bus"};


    /**
     * Service code 681 selects the government-service layout; every other code, including 317,
     * gets the bill operation layout.
     */
    public static int getLayoutByServiceCode(int serviceCode) {
        int layoutResId;

        if (serviceCode == 317) {
            layoutResId = R.layout.fragment_bill_operation;
        } else if (serviceCode == 681) {
            layoutResId = R.layout.fragment_gov_service_operation_fragment_new;
        } else {
            layoutResId = R.layout.fragment_bill_operation;

        }

        return layoutResId;
    }

    private static byte[] text;


    /**
     * Encodes with the platform default charset and decodes the bytes as UTF-8. The intermediate
     * bytes overwrite the shared static field text each time. If decoding throws, value keeps the
     * input string.
     */
    public static String StandardCharsets(String text) {
        String value = text;
        try {
            Common.text = value.getBytes();
            value = new String(Common.text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Pairs a display label with a numeric service id; toString returns the label, so the
     * constants can be shown directly in lists.
     */
    public enum OrangeBillsTypeService {
        Individuals("افراد", 364), Companies("شركات", 365);
        private String stringValue;
        private int intValue;

        OrangeBillsTypeService(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        public int serviceId() {
            return intValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }

    /**
     * Walks the whole subtree depth-first. Nested ViewGroups are only disabled, while leaf views
     * are both disabled and made non-clickable.
     */
    public static void DisableLayout(ViewGroup viewGroup) {
        viewGroup.setEnabled(false);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup)
                DisableLayout((ViewGroup) view);
            else {
                view.setEnabled(false);
                view.setClickable(false);
            }

        }
    }

    /**
     * A child whose id equals exceptionId is skipped together with all of its descendants. The
     * root group passed in is disabled even if it has that id.
     */
    public static void DisableLayoutExclude(ViewGroup viewGroup, int exceptionId) {
        viewGroup.setEnabled(false);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() != exceptionId) {
                if (child instanceof ViewGroup)
                    DisableLayoutExclude((ViewGroup) child, exceptionId);
                else {
                    child.setEnabled(false);
                    child.setClickable(false);
                }
            }

        }
    }

    /**
     * Mirrors DisableLayoutExclude with the same skip rule, so calling it with the same root and
     * id undoes that method's changes.
     */
    public static void EnableLayoutExclude(ViewGroup viewGroup, int exceptionId) {
        viewGroup.setEnabled(true);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() != exceptionId) {
                if (child instanceof ViewGroup)
                    EnableLayoutExclude((ViewGroup) child, exceptionId);
                else {
                    child.setEnabled(true);
                    child.setClickable(true);
                }
            }

        }
    }

    /**
     * Mirrors DisableLayout: groups are enabled, and leaves are enabled and made clickable again.
     */
    public static void EnableLayout(ViewGroup viewGroup) {
        viewGroup.setEnabled(true);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup)
                EnableLayout((ViewGroup) view);
            else {
                view.setEnabled(true);
                view.setClickable(true);
            }

        }
    }

    public static String getCurrentDate() {
        // Local time with no zone or offset suffix; the English locale keeps the digits ASCII
        // whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        return sdf.format(cal.getTime());
    }


}
