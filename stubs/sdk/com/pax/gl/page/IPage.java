// Stand-in for the PAX GL page (IPage): lines of text and image units with a size and an alignment.
package com.pax.gl.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class IPage {

    public enum EAlign {
        LEFT, CENTER, RIGHT
    }

    final int receipt;
    private final List<ILine> lines = new ArrayList<>();
    private int lineSpace;

    IPage(int receipt) {
        this.receipt = receipt;
    }

    public ILine addLine() {
        ILine line = new ILine();
        lines.add(line);
        return line;
    }

    public void adjustLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public static class ILine {

        private final List<Object[]> units = new ArrayList<>();  // {text or bitmap, size, align, bold}

        public ILine addUnit(String text, int fontSize) {
            return addUnit(text, fontSize, EAlign.LEFT, 0);
        }

        public ILine addUnit(String text, int fontSize, EAlign align) {
            return addUnit(text, fontSize, align, 0);
        }

        public ILine addUnit(String text, int fontSize, EAlign align, int style) {
            units.add(new Object[]{text == null ? "" : text, fontSize, align, style == 1});
            return this;
        }

        public ILine addUnit(Bitmap bitmap, EAlign align) {
            units.add(new Object[]{bitmap, 0, align, false});
            return this;
        }

        private int height() {
            int h = 0;
            for (Object[] u : units) {
                h = Math.max(h, u[0] instanceof String ? ((String) u[0]).split("\n", -1).length * (Integer) u[1]
                        : u[0] == null ? 0 : ((Bitmap) u[0]).getHeight());
            }
            return h;
        }
    }

    /** The page as text: one line a line, units side by side, an image as "[image]". */
    String text() {
        StringBuilder text = new StringBuilder();
        for (ILine line : lines) {
            for (int i = 0; i < line.units.size(); i++) {
                Object unit = line.units.get(i)[0];
                text.append(i > 0 ? "  " : "").append(unit instanceof String ? unit : "[image]");
            }
            text.append('\n');
        }
        return text.length() > 0 ? text.substring(0, text.length() - 1) : "";
    }

    Bitmap render(int width) {
        int height = 0;
        for (ILine line : lines) {
            height += Math.max(0, line.height() + lineSpace);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        int top = 0;
        for (ILine line : lines) {
            // Each unit here is placed across the whole page width by its own alignment, so two
            // units on one line can draw over each other; in the PAX GL library the units of a
            // line share the width side by side.
            for (Object[] u : line.units) {
                EAlign align = (EAlign) u[2];
                if (u[0] instanceof Bitmap) {
                    Bitmap image = (Bitmap) u[0];
                    canvas.drawBitmap(image, x(align, width, image.getWidth()), top, null);
                } else if (u[0] instanceof String) {
                    paint.setTextSize((Integer) u[1]);
                    paint.setFakeBoldText((Boolean) u[3]);
                    String[] rows = ((String) u[0]).split("\n", -1);
                    for (int r = 0; r < rows.length; r++) {
                        canvas.drawText(rows[r], x(align, width, paint.measureText(rows[r])), top + (r + 1) * (Integer) u[1], paint);
                    }
                }
            }
            top += Math.max(0, line.height() + lineSpace);
        }
        return bitmap;
    }

    private static float x(EAlign align, int width, float size) {
        return align == EAlign.LEFT ? 0 : align == EAlign.RIGHT ? width - size : (width - size) / 2;
    }
}
