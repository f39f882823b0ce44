// Stand-in for the Bluetooth printer library's drawing surface (PrintGraphics): draws text and images into a bitmap and keeps the drawn text for the printer stand-in.
package com.printer.bluetooth.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Records each drawText and drawImage call with the paint current at that moment; getCanvasImage
 * then paints them on a white bitmap as tall as the lowest item, joins items sharing a y into one
 * row (rows in y order, images as "[image]") and files that text in BluetoothPrinter.DRAWN for
 * printImage.
 */
public class PrintGraphics {

    private int width = 384;
    private Paint paint = new Paint();
    private final List<Object[]> drawn = new ArrayList<>();  // {x, y, text or bitmap, paint}

    public void initCanvas(int width) {
        this.width = width;
        drawn.clear();
    }

    public void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
    }

    public void setFontProperty(FontProperty font) {
        paint = new Paint(paint);
        paint.setTextSize(font.size);
        paint.setTypeface(font.typeface);
        paint.setFakeBoldText(font.bold);
        paint.setTextSkewX(font.italic ? -0.25f : 0);
        paint.setUnderlineText(font.underline);
        paint.setStrikeThruText(font.strikeThrough);
    }

    public void drawText(int x, int y, String text) {
        drawn.add(new Object[]{x, y, text == null ? "" : text, paint});
    }

    public void drawImage(int x, int y, Context context, int resId) {
        drawn.add(new Object[]{x, y, BitmapFactory.decodeResource(context.getResources(), resId), paint});
    }

    /** The drawing so far as a bitmap; the printer stand-in prints its text, row by row. */
    public Bitmap getCanvasImage() {
        int height = 1;
        for (Object[] d : drawn) {
            height = Math.max(height, (Integer) d[1] + (d[2] instanceof Bitmap ? ((Bitmap) d[2]).getHeight() : 10));
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Map<Integer, StringBuilder> rows = new TreeMap<>();
        for (Object[] d : drawn) {
            int x = (Integer) d[0];
            int y = (Integer) d[1];
            StringBuilder row = rows.get(y);
            if (row == null) {
                rows.put(y, row = new StringBuilder());
            }
            if (d[2] instanceof String) {
                canvas.drawText((String) d[2], x, y, (Paint) d[3]);
                row.append(row.length() > 0 ? "  " : "").append(d[2]);
            } else {
                if (d[2] != null) {
                    canvas.drawBitmap((Bitmap) d[2], x, y, null);
                }
                row.append(row.length() > 0 ? "  " : "").append("[image]");
            }
        }
        StringBuilder text = new StringBuilder();
        for (StringBuilder row : rows.values()) {
            text.append(text.length() > 0 ? "\n" : "").append(row);
        }
        BluetoothPrinter.DRAWN.put(bitmap, text.toString());
        return bitmap;
    }
}
