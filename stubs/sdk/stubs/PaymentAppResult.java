// Stand-in for the terminal's own result path: how a payment app (EBE, PAX unified SDK) answers the app that started it.
package stubs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** What the system does when the payment app finishes: the caller's onActivityResult runs on the main thread. */
public final class PaymentAppResult {
    private PaymentAppResult() {
    }

    public static void post(Context context, int requestCode, Bundle result) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("startTrans needs an activity context");
        }
        Activity activity = (Activity) context;
        Intent data = new Intent().putExtras(result);
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, requestCode, data));
    }

    private static void deliver(Activity activity, int requestCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, Activity.RESULT_OK, data);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
