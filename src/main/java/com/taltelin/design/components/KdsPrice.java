/*
 * Lays out a product price in two rows: promotional price, standard price and an "about each" note
 * side by side, then a per-unit price line. The price strings and their flags sit in fields, and
 * each setter of those fields calls render, which recomputes visibility, strike-through and text
 * from all of them at once, so setters can come in any order. The "about each" and per-unit rows
 * skip render and change their views directly. render passes each price through styled, which
 * raises the cents when the superscript style is on.
 */
package com.taltelin.design.components;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.taltelin.design.R;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * A product price: the standard price, a promotional price that, when shown, leads and strikes
 * the standard price through, an "about each" note and a price per unit. With the superscript
 * style the cents of each price are drawn raised and smaller.
 */
public class KdsPrice extends LinearLayout {
    private final TextView promotionalPriceView;
    private final TextView standardPriceView;
    private final TextView aboutEachView;
    private final TextView pricePerUnitView;
    /**
     * Null or empty hides the standard price, and keeps the promotional one from counting as a
     * promotion.
     */
    private String standardPrice;
    private String promotionalPrice;
    /**
     * Shows nothing by itself; render needs it together with a non-empty promotional price.
     */
    private boolean promotionalPriceVisibility;
    private boolean promotionalPriceOnly;
    private boolean superScriptStyle;

    public KdsPrice(Context context) {
        this(context, null);
    }

    public KdsPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout prices = new LinearLayout(context);
        prices.setOrientation(HORIZONTAL);
        promotionalPriceView = new TextView(context);
        promotionalPriceView.setTextColor(ContextCompat.getColor(context, R.color.kds_ink_promotional));
        standardPriceView = new TextView(context);
        standardPriceView.setTextColor(ContextCompat.getColor(context, R.color.kds_ink_default));
        aboutEachView = new TextView(context);
        aboutEachView.setText(R.string.kds_price_about_each);
        aboutEachView.setTextColor(ContextCompat.getColor(context, R.color.kds_ink_subdued));
        aboutEachView.setVisibility(View.GONE);
        // A space parts the promotional price from the struck standard price, and the price from "about each".
        int gap = getResources().getDimensionPixelSize(R.dimen.kds_space_4);
        LayoutParams promotionalPriceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        promotionalPriceParams.setMarginEnd(gap);
        prices.addView(promotionalPriceView, promotionalPriceParams);
        prices.addView(standardPriceView);
        LayoutParams aboutEachParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        aboutEachParams.setMarginStart(gap);
        prices.addView(aboutEachView, aboutEachParams);
        addView(prices);
        pricePerUnitView = new TextView(context);
        pricePerUnitView.setTextColor(ContextCompat.getColor(context, R.color.kds_ink_subdued));
        pricePerUnitView.setVisibility(View.GONE);
        addView(pricePerUnitView);
        // Brings the new views in line with the empty fields: both prices hidden and no
        // strike-through.
        render();
    }

    public String getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(String price) {
        standardPrice = price;
        render();
    }

    public String getPromotionalPrice() {
        return promotionalPrice;
    }

    public void setPromotionalPrice(String price) {
        promotionalPrice = price;
        render();
    }

    public boolean getPromotionalPriceVisibility() {
        return promotionalPriceVisibility;
    }

    public void setPromotionalPriceVisibility(boolean visible) {
        promotionalPriceVisibility = visible;
        render();
    }

    /** With a promotional price shown, whether the standard price is left out instead of struck. */
    public void setPromotionalPriceOnly(boolean only) {
        promotionalPriceOnly = only;
        render();
    }

    public void setSuperScriptStyle(boolean superScript) {
        superScriptStyle = superScript;
        render();
    }

    /** Sets the standard price from an amount in dollars, with no special price. */
    public void setPrice(double price) {
        setPrice(price, 0);
    }

    /** Sets both prices from amounts in dollars; a special price of 0 or less means none. */
    public void setPrice(double price, double specialPrice) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        standardPrice = format.format(price);
        // For example setPrice(3.5, 2.99) stores "$3.50" and "$2.99", and setPrice(3.5, 0) clears
        // the promotional price. Locale.US keeps the dot decimal that styled looks for, whatever
        // the device locale; the promotional price still shows only if its visibility flag is
        // already on.
        promotionalPrice = specialPrice > 0 ? format.format(specialPrice) : null;
        render();
    }

    public boolean getAboutEachVisibility() {
        return aboutEachView.getVisibility() == View.VISIBLE;
    }

    /**
     * Acts on the view alone, without render, so it is independent of the price fields and no
     * render undoes it.
     */
    public void setAboutEachVisibility(boolean visible) {
        aboutEachView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public String getPricePerUnit() {
        CharSequence text = pricePerUnitView.getText();
        return text == null ? null : text.toString();
    }

    public void setPricePerUnit(String pricePerUnit) {
        pricePerUnitView.setText(pricePerUnit);
    }

    public boolean getPricePerUnitVisibility() {
        return pricePerUnitView.getVisibility() == View.VISIBLE;
    }

    public void setPricePerUnitVisibility(boolean visible) {
        pricePerUnitView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void render() {
        // A promotion needs both the flag and a non-empty string; with the flag on but the price
        // null, the promotional view stays hidden and the standard price unstruck.
        boolean promotion = promotionalPriceVisibility && !TextUtils.isEmpty(promotionalPrice);
        promotionalPriceView.setVisibility(promotion ? View.VISIBLE : View.GONE);
        // Text is set even while the view is hidden, so it is current the moment it shows.
        promotionalPriceView.setText(styled(promotionalPrice));
        standardPriceView.setText(styled(standardPrice));
        // Hidden when empty, or when a promotion shows and promotionalPriceOnly is set; that flag
        // changes nothing without a promotion.
        standardPriceView.setVisibility(
                TextUtils.isEmpty(standardPrice) || (promotion && promotionalPriceOnly) ? View.GONE : View.VISIBLE);
        // Toggles only the strike-through bit, keeping any other paint flags, and clears it again
        // once the promotion ends.
        int flags = standardPriceView.getPaintFlags();
        standardPriceView.setPaintFlags(
                promotion ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private CharSequence styled(String price) {
        // A null price passes through so the view shows no text; without the style the plain
        // string is returned.
        if (price == null || !superScriptStyle) {
            return price;
        }
        // The last dot marks the cents: "$1,234.56" gives index 6, so ".56" is raised and drawn at
        // 60% size; a price with no dot, such as "$5", stays plain.
        int dot = price.lastIndexOf('.');
        if (dot < 0) {
            return price;
        }
        SpannableString text = new SpannableString(price);
        text.setSpan(new SuperscriptSpan(), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.6f), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
