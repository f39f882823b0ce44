package com.mivotra.newapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.SpannedString;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.Login.LoginActivity;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.WebService.URLs;
import com.pax.dal.IPrinter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.Supplier;

import gateway.Gateway;
import gateway.Store;

/**
 * The app's host under Robolectric, shared by the tests and the start command (PosHost): the device model,
 * the gateway stand-in, the activities that the app starts (with their results), and a finger on the screen; for the
 * tests, the checks that they share: what the screen shows, what is printed, what the gateway booked.
 */
public final class Pos {
    /** The seeded agent's balance (account 1001) before any payment. */
    public static final BigDecimal START = new BigDecimal("5000.00");
    public final Gateway gateway;
    private final Deque<Screen> stack = new ArrayDeque<>();

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        int requestCode;
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, int requestCode, Intent intent) {
            this.controller = controller;
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    /** device: "pax" (a PAX terminal), "mobiwire" or "phone". */
    private Pos(String device) {
        switch (device) {
            case "mobiwire": ShadowBuild.setManufacturer("MobiWire"); ShadowBuild.setBrand("MobiWire"); ShadowBuild.setModel("MobiPrint"); break;
            case "phone": ShadowBuild.setManufacturer("Samsung"); ShadowBuild.setBrand("samsung"); ShadowBuild.setModel("SM-A105F"); break;
            default: ShadowBuild.setManufacturer("PAX"); ShadowBuild.setBrand("PAX"); ShadowBuild.setModel("A920");
        }
        ShadowBuild.setSerial("0820123456");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        if (device.equals("phone")) pairPrinter(app);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location here = new Location(provider);
            here.setLatitude(30.0444);
            here.setLongitude(31.2357);
            here.setTime(System.currentTimeMillis());
            shadowOf(lm).setProviderEnabled(provider, true);
            shadowOf(lm).setLastKnownLocation(provider, here);
        }
        try {
            gateway = Gateway.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        URLs.serverUrl = gateway.serverUrl();
        URLs.upgradeUrl = gateway.upgradeUrl();
    }

    /** A phone prints on the Bluetooth receipt printer paired with it (the app offers bonded devices named POS/Razy/RM). */
    private static void pairPrinter(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        android.bluetooth.BluetoothDevice printer = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("POS-58");
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(printer));
    }

    /** Starts the device with the gateway and shows the launcher activity (the login screen). */
    public static Pos start(String device) {
        Pos pos = new Pos(device);
        pos.push(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), -1);
        pos.idle();
        return pos;
    }

    /** Starts the device and logs in as the seeded agent of account 1001: the home services show. */
    public static Pos loggedIn(String device) {
        return start(device).type("et_usernameLogin", "agent").type("et_passwordLogin", "123456")
                .type("et_centerIdLogin", "1001").click("btn_login");
    }

    public void stop() {
        gateway.stop();
    }

    public Activity activity() {
        return stack.peek().controller.get();
    }

    private void push(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode, intent));
        } catch (ClassNotFoundException e) {
            System.out.println("[host] not an activity of this app: " + intent);
        }
    }

    /** Runs the main looper until the app and the gateway are quiet, following the activities the app starts and finishes. */
    public Pos idle() {
        long quietSince = System.currentTimeMillis();
        long until = quietSince + 20_000;
        while (System.currentTimeMillis() < until) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || gateway.busy() || calls() > 0 || follow();
            shadowOf(Looper.getMainLooper()).idle();
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 100) break;
            try { Thread.sleep(5); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        return this;
    }

    /** The app's HTTP calls still in flight (sent and not yet answered, or not yet at the gateway). */
    private static int calls() {
        int n = 0;
        for (retrofit2.Retrofit r : new retrofit2.Retrofit[]{ServerConnection.getApiClient(), ServerConnection.getUpgradeApiClient()})
            if (r.callFactory() instanceof okhttp3.OkHttpClient) n += ((okhttp3.OkHttpClient) r.callFactory()).dispatcher().runningCallsCount();
        return n;
    }

    /** @return true when an activity was started or finished. */
    private boolean follow() {
        if (stack.isEmpty()) return false;
        ShadowActivity top = shadowOf(activity());
        ShadowActivity.IntentForResult next = top.getNextStartedActivityForResult();
        if (next != null) {
            if (next.intent.getComponent() == null) System.out.println("[host] intent for another app: " + next.intent);
            else if ((next.intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) == 0) push(next.intent, next.requestCode);
            else {  // the started activity answers whoever started this one
                Screen from = stack.peek();
                push(next.intent, from.requestCode);
                from.requestCode = -1;
            }
            return true;
        }
        Screen finished = null;
        for (Screen s : stack) if (s.controller.get().isFinishing()) finished = s;
        if (finished == null) return false;
        stack.remove(finished);
        Activity gone = finished.controller.get();
        finished.controller.pause().stop().destroy();
        if (finished.requestCode >= 0 && !stack.isEmpty())
            shadowOf(activity()).callOnActivityResult(finished.requestCode, shadowOf(gone).getResultCode(), shadowOf(gone).getResultIntent());
        return true;
    }

    /** The windows on screen, top first: dialogs over the activity. */
    private List<View> windows() {
        List<View> all = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        List<View> shown = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).isShown()) shown.add(all.get(i));
        if (shown.isEmpty() && !stack.isEmpty()) shown.add(activity().getWindow().getDecorView());
        return shown;
    }

    public View view(String id) {
        int res = id.startsWith("android:")
                ? activity().getResources().getIdentifier(id.substring(8), "id", "android")
                : activity().getResources().getIdentifier(id, "id", activity().getPackageName());
        for (View w : windows()) {
            View v = res == 0 ? null : w.findViewById(res);
            if (v != null && v.isShown()) return v;
        }
        throw new AssertionError("no view '" + id + "' on screen:\n" + screen());
    }

    /** Whether a view with this id is on screen. */
    public boolean has(String id) {
        try {
            view(id);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    public Pos type(String id, String text) {
        TextView v = (TextView) view(id);
        v.requestFocus();
        // the keyboard that the field's input type brings types only the keys it has
        CharSequence kept = v.getKeyListener() instanceof InputFilter
                ? ((InputFilter) v.getKeyListener()).filter(text, 0, text.length(), new SpannedString(""), 0, 0) : null;
        v.setText(kept != null ? kept : text);
        return idle();
    }

    public Pos click(String id) {
        View v = view(id);
        boolean was = v instanceof Checkable && ((Checkable) v).isChecked();  // a CompoundButton toggles itself
        if (!press(v) && v instanceof Checkable && ((Checkable) v).isChecked() == was) ((Checkable) v).toggle();
        return idle();
    }

    /** A finger on the view: a disabled one (e.g. for a moment after a click) is tried again a second later, then refused. */
    private boolean press(View v) {
        if (!v.isEnabled()) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        if (!v.isEnabled()) throw new AssertionError((v.getId() > 0 ? name(v) : v.toString()) + " is disabled:\n" + screen());
        return v.performClick();
    }

    /** Clicks the view that shows this text (or the nearest clickable parent: a card, a list row), scrolling the top
     *  window's lists down to it when it lies below (e.g. the drawer's items under its header). */
    public Pos tap(String text) {
        for (int swipes = 0; swipes < 20; swipes++) {
            for (View w : windows()) {
                View v = find(w, text);
                if (v != null) {
                    while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                    press(v);
                    return idle();
                }
            }
            if (!swipe(windows().get(0))) break;
            idle();
        }
        throw new AssertionError("no '" + text + "' on screen:\n" + screen());
    }

    /** Scrolls the first shown list that can go further down by half its height. */
    private static boolean swipe(View v) {
        if (!v.isShown()) return false;
        if (v instanceof RecyclerView && v.canScrollVertically(1)) {
            ((RecyclerView) v).scrollBy(0, Math.max(1, v.getHeight() / 2));
            return true;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (swipe(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Clicks row n of a list, or selects item n of a spinner. */
    public Pos row(String id, int n) {
        View v = view(id);
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(n);
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 480, rv.getMeasuredHeight());
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new AssertionError("no row " + n + " in " + id);
            View row = clickable(h.itemView);
            press(row == null ? h.itemView : row);
        } else if (v instanceof Spinner) {
            ((Spinner) v).setSelection(n, false);
        } else {
            AdapterView<?> list = (AdapterView<?>) v;
            list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        }
        return idle();
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    public Pos back() {
        View top = windows().get(0);
        if (top != activity().getWindow().getDecorView()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else activity().onBackPressed();
        return idle();
    }

    /** Confirms the dialogs one after another (inquiry, fees, confirmation) until none asks any more. */
    public Pos confirmAll() {
        for (int i = 0; i < 5 && has("btn_confirm"); i++) click("btn_confirm");
        return this;
    }

    /** What the top window shows: each visible view's id, class, text and state; list rows; the latest toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        List<View> ws = windows();
        out.append("== ").append(stack.isEmpty() ? "-" : activity().getClass().getSimpleName())
                .append(ws.get(0) == activity().getWindow().getDecorView() ? "" : " + window").append('\n');
        dump(ws.get(0), out, 0);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) out.append("toast: ").append(toast).append('\n');
        return out.toString();
    }

    /** All texts the top window shows, in order, one a line. */
    public String texts() {
        StringBuilder out = new StringBuilder();
        texts(windows().get(0), out);
        return out.toString();
    }

    /** Fails, with the screen, unless the top window shows each of these texts. */
    public void assertShows(String... texts) {
        String all = texts();
        for (String s : texts) if (!all.contains(s)) throw new AssertionError("no '" + s + "' on screen:\n" + screen());
    }

    /** As assertShows, where each run of blanks and line breaks counts as one space (texts() gives each view a line). */
    public void assertShowsFolded(String text) {
        if (!texts().replaceAll("\\s+", " ").contains(text.replaceAll("\\s+", " ")))
            throw new AssertionError("no '" + text + "' on screen:\n" + screen());
    }

    /** The last receipt of this printer once it holds all these texts (the app prints on background threads). */
    public String receipt(Supplier<String> printer, String... texts) {
        long until = System.currentTimeMillis() + 8000;
        while (true) {
            String r = printer.get();
            if (Arrays.stream(texts).allMatch(r::contains)) return r;
            if (System.currentTimeMillis() > until) throw new AssertionError("receipt without " + String.join(", ", texts) + ":\n" + r);
            idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    /** The PAX terminal's receipt once it holds all these texts. */
    public String receipt(String... texts) {
        return receipt(IPrinter::lastReceipt, texts);
    }

    /** The one transaction the gateway booked. */
    public Store.Txn onlyTxn() {
        List<Store.Txn> all = gateway.transactions();
        assertEquals(all.toString(), 1, all.size());
        return all.get(0);
    }

    /** The one transaction, of this kind and service, with the agent's balance moved by it (a cash-out credits the amount). */
    public Store.Txn onlyTxn(String kind, String service) {
        Store.Txn t = onlyTxn();
        assertEquals(kind, t.kind);
        assertEquals(service, t.serviceId);
        assertEquals(START, t.before);
        assertEquals(kind.equals("CASHOUT") ? START.add(t.amount) : START.subtract(t.total), gateway.balance(1001));
        return t;
    }

    /** The one operation the gateway booked: service, customer, balance moved, and its number on screen. */
    public Store.Txn booked(String service, String account) {
        Store.Txn t = onlyTxn();
        assertEquals(service, t.serviceId);
        assertEquals(account, t.billingAccount);
        assertEquals(START, t.before);
        assertEquals(t.after, gateway.balance(1001));
        String seen = texts();
        assertTrue(seen, seen.contains(String.valueOf(t.id)));
        return t;
    }

    /** A payment: booked, and the balance debited by amount and fee. */
    public Store.Txn paid(String service, String account) {
        Store.Txn t = booked(service, account);
        assertEquals(START.subtract(t.total), t.after);
        return t;
    }

    /** Nothing was booked: no transaction, and the agent's balance as it started. */
    public void assertNothingBooked() {
        assertTrue(gateway.transactions().toString(), gateway.transactions().isEmpty());
        assertEquals(START, gateway.balance(1001));
    }

    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private void dump(View v, StringBuilder out, int depth) {
        if (!v.isShown()) return;
        String id = v.getId() > 0 ? name(v) : null;
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
        if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) text = "[" + ((Spinner) v).getSelectedItem() + "] of " + ((Spinner) v).getCount();
        if (id != null || (text != null && !text.isEmpty())) {
            out.append("  ".repeat(Math.min(depth, 8))).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null) out.append(" \"").append(text.replace('\n', ' ')).append('"');
            if (!v.isEnabled()) out.append(" (disabled)");
            if (v instanceof Checkable && ((Checkable) v).isChecked()) out.append(" (checked)");
            out.append('\n');
        }
        if (v instanceof ViewGroup && !(v instanceof Spinner))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), out, depth + 1);
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }
}
