// Stand-in for androidx.cardview.widget.CardView (AndroidX cardview), written from this app's calls.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/** A FrameLayout drawn as a card: a rounded background of the card colour, raised by its elevation. */
public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();
    private boolean mUseCompatPadding;
    private boolean mPreventCornerOverlap = true;
    private float mMaxElevation;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // As CardView does: a light card on a light theme's background, a dark grey one on a dark theme's.
        android.content.res.TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        float[] hsv = new float[3];
        android.graphics.Color.colorToHSV(theme.getColor(0, 0xFFFFFFFF), hsv);
        theme.recycle();
        ColorStateList color = ColorStateList.valueOf(hsv[2] > 0.5f ? 0xFFFFFFFF : 0xFF424242);
        // The corner radius defaults to 0 here, where the library defaults it to 2dp.
        float radius = 0f;
        // The elevation defaults to 0 here, where the library defaults it to 2dp.
        float elevation = 0f;
        if (attrs != null) {
            // Only attributes written on the tag itself are read, matched by name; unlike the
            // library, this reads no values that come from a style or the theme.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("cardBackgroundColor".equals(name)) {
                    int ref = attrs.getAttributeResourceValue(i, 0);
                    color = ref != 0 ? context.getColorStateList(ref) : ColorStateList.valueOf(attrs.getAttributeIntValue(i, 0xFFFFFFFF));
                } else if ("cardCornerRadius".equals(name)) {
                    radius = dimension(context, attrs, i);
                } else if ("cardElevation".equals(name)) {
                    elevation = dimension(context, attrs, i);
                } else if ("cardUseCompatPadding".equals(name)) {
                    // This flag and the corner-overlap flag are only stored, whereas the library
                    // adds shadow and corner padding from them.
                    mUseCompatPadding = attrs.getAttributeBooleanValue(i, false);
                } else if ("cardPreventCornerOverlap".equals(name)) {
                    mPreventCornerOverlap = attrs.getAttributeBooleanValue(i, true);
                } else if ("cardMaxElevation".equals(name)) {
                    mMaxElevation = dimension(context, attrs, i);
                }
            }
        }
        mBackground.setColor(color);
        mBackground.setCornerRadius(radius);
        setBackground(mBackground);
        setElevation(elevation);
        setClipToOutline(true);
    }

    private static float dimension(Context context, AttributeSet attrs, int i) {
        int ref = attrs.getAttributeResourceValue(i, 0);
        if (ref != 0) return context.getResources().getDimension(ref);
        String value = attrs.getAttributeValue(i);
        if (value == null) return 0f;
        try {
            if (value.endsWith("dip")) return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    Float.parseFloat(value.substring(0, value.length() - 3)), context.getResources().getDisplayMetrics());
            if (value.endsWith("dp")) return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    Float.parseFloat(value.substring(0, value.length() - 2)), context.getResources().getDisplayMetrics());
            if (value.endsWith("px")) return Float.parseFloat(value.substring(0, value.length() - 2));
            // Other units fail to parse and give 0. For example, "12sp" ends in neither dip, dp
            // nor px, so parseFloat throws and the method returns 0, where the library converts
            // every unit.
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    public void setCardBackgroundColor(ColorStateList color) {
        mBackground.setColor(color);
    }

    public ColorStateList getCardBackgroundColor() {
        ColorStateList color = mBackground.getColor();
        return color != null ? color : ColorStateList.valueOf(0);
    }

    public void setRadius(float radius) {
        mBackground.setCornerRadius(radius);
    }

    public float getRadius() {
        return mBackground.getCornerRadius();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getCardElevation() {
        return getElevation();
    }

    public void setMaxCardElevation(float maxElevation) {
        mMaxElevation = maxElevation;
    }

    public float getMaxCardElevation() {
        return mMaxElevation;
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        mUseCompatPadding = useCompatPadding;
    }

    public boolean getUseCompatPadding() {
        return mUseCompatPadding;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        mPreventCornerOverlap = preventCornerOverlap;
    }

    public boolean getPreventCornerOverlap() {
        return mPreventCornerOverlap;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }
}
