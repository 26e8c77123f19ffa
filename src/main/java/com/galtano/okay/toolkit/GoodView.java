/*
 * Compound view for one good: it inflates good_view into itself and keeps its five child views,
 * exposing setters for the texts and the image view itself, so callers load the picture. The price
 * colour switches between the points and money colours, and each call overwrites the last.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtano.okay.R;

/**
 * One bought good in a purchase row: picture, name, price with its pay type, count.
 */
public class GoodView extends LinearLayout {

    private final ImageView ivGood;
    private final TextView tvTitle;
    private final TextView tvPrice;
    private final TextView tvPayType;
    private final TextView tvCount;

    public GoodView(Context context) {
        super(context);
        // Inflated with this as the root, so the layout's views become children and the lookups
        // below find them.
        inflate(context, R.layout.good_view, this);
        ivGood = (ImageView) findViewById(R.id.iv_good);
        tvTitle = (TextView) findViewById(R.id.tv_good_title);
        tvPrice = (TextView) findViewById(R.id.tv_good_price);
        tvPayType = (TextView) findViewById(R.id.tv_good_pay_type);
        tvCount = (TextView) findViewById(R.id.tv_good_count);
    }

    public ImageView goodImage() {
        return ivGood;
    }

    public void setGoodPayType(String payType) {
        tvPayType.setText(payType);
    }

    /**
     * Only the price text colour changes; the price text and pay type stay as they are.
     */
    public void showPointsStyle() {
        tvPrice.setTextColor(getResources().getColor(R.color.good_points));
    }

    public void showMoneyStyle() {
        tvPrice.setTextColor(getResources().getColor(R.color.good_money));
    }

    public void setPrice(String price) {
        tvPrice.setText(price);
    }

    public void setGoodCount(String count) {
        tvCount.setText(count);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
