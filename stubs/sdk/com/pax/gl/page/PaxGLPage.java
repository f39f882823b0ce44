// Stand-in for the PAX GL page renderer (PaxGLPage): draws a page into a bitmap and remembers the page's text for the printer stand-in.
package com.pax.gl.page;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class PaxGLPage {

    private static PaxGLPage instance;
    private static final Map<Bitmap, IPage> RENDERED = Collections.synchronizedMap(new WeakHashMap<>());
    private static int receipts;
    private static boolean renderedSinceCreate = true;

    public static synchronized PaxGLPage getInstance(Context context) {
        if (instance == null) {
            instance = new PaxGLPage();
        }
        return instance;
    }

    public IPage createPage() {
        synchronized (PaxGLPage.class) {
            if (renderedSinceCreate) {
                receipts++;
                renderedSinceCreate = false;
            }
            return new IPage(receipts);
        }
    }

    public Bitmap pageToBitmap(IPage page, int width) {
        synchronized (PaxGLPage.class) {
            renderedSinceCreate = true;
        }
        Bitmap bitmap = page.render(width);
        RENDERED.put(bitmap, page);
        return bitmap;
    }

    /** The text of the page this bitmap was made from, or null for any other bitmap. */
    public static String textOf(Bitmap bitmap) {
        IPage page = RENDERED.get(bitmap);
        return page == null ? null : page.text();
    }

    /** The receipt the page belongs to (pages created together share one), or -1. */
    public static int receiptOf(Bitmap bitmap) {
        IPage page = RENDERED.get(bitmap);
        return page == null ? -1 : page.receipt;
    }
}
