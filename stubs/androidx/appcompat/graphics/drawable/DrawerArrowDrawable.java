// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable (AndroidX appcompat), written from this app's calls.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The drawer toggle's icon: three bars, drawn in its colour, 18x12dp inside a 24dp square as the menu icon. */
public class DrawerArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public DrawerArrowDrawable(Context context) {
        paint.setStyle(Paint.Style.FILL);
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    public void setColor(int color) {
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
    }

    public int getColor() {
        return paint.getColor();
    }

    @Override
    public void draw(Canvas canvas) {
        // As ic_menu: bars 18 wide and 2 high, at 6, 11 and 16 of its 24.
        Rect bounds = getBounds();
        float x = bounds.width() / 24f;
        float y = bounds.height() / 24f;
        for (int i = 0; i < 3; i++) {
            float top = bounds.top + y * (6 + 5 * i);
            canvas.drawRect(bounds.left + 3 * x, top, bounds.right - 3 * x, top + 2 * y, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
