/*
 * Builds a bottom-bar tab from a layout holding a RadioButton and a hint TextView, filling the
 * button with the text, top icon and text color given as XML attributes. The checked state lives
 * in a field and is copied to the button. Changes on the button go to a BottomTabCheckListener
 * built with this tab. Two listener fields hold the callbacks set by CheckableWidget users.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtano.okay.R;

/**
 * 底部导航
 */
public class BottomTab extends RelativeLayout implements CheckableWidget {

    TextView hintView;
    boolean checked = false;
    CheckableWidget.WidgetCheckListener widgetListener;
    CheckableWidget.WidgetCheckListener checkedChangeListener;


    private RadioButton button;


    ColorStateList textColor;
    CharSequence text;
    Drawable icon;

    public BottomTab(Context context) {
        this(context, null);
    }

    public BottomTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            // Needs XML attributes; building it in code passes null attrs and throws
            // NullPointerException.
            throw new NullPointerException();
        }

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BottomTab);
        textColor = array.getColorStateList(R.styleable.BottomTab_bt_textColor);
        text = array.getText(R.styleable.BottomTab_bt_text);
        icon = array.getDrawable(R.styleable.BottomTab_bt_icon);
        array.recycle();
        initView();
    }

    private void initView() {
        // getLayoutResId is called from the constructor, so an override runs before the subclass's
        // own fields are initialized.
        inflate(getContext(), getLayoutResId(), this);
        // Any layout used here must contain the views tab_hint and tab_btn.
        hintView = (TextView) findViewById(R.id.tab_hint);
        button = (RadioButton) findViewById(R.id.tab_btn);
        // The icon sits above the text, drawn at its intrinsic size.
        button.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        button.setText(text);
        if (textColor != null) {
            button.setTextColor(textColor);
        }
        button.setOnCheckedChangeListener(new BottomTabCheckListener(this));
    }

    /**
     * 子类可以实现自己layout
     */
    public int getLayoutResId() {
        return R.layout.bottom_tab_main;
    }

    public TextView getButton() {
        return button;
    }

    public TextView getHintView() {
        return hintView;
    }

    @Override
    public int getId() {
        return super.getId();
    }

    /**
     * 设置按钮文字
     *
     * @param text 文字
     */
    public BottomTab setText(String text) {
        button.setText(text);
        return this;
    }

    /**
     * 使用drawable id设置icon
     */
    @SuppressWarnings("deprecation")
    public BottomTab setIcon(int id) {
        button.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(id), null, null);
        return this;
    }

    /**
     * 使用drawable设置icon
     */
    public BottomTab setIcon(Drawable drawable) {
        button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        return this;
    }

    /**
     * 底部文字
     */
    public BottomTab setHintText(String text) {
        hintView.setText(text);
        return this;
    }

    /**
     * 底部文字
     */
    public BottomTab setHintText(int id) {
        // Shows the number itself, so 5 displays "5" and is not treated as a string resource.
        hintView.setText(String.valueOf(id));
        return this;
    }

    public void setOnCheckedChangeListener(CheckableWidget.WidgetCheckListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void setOnCheckedChangeWidgetListener(CheckableWidget.WidgetCheckListener listener) {
        this.widgetListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change reaches the button, which then notifies its own checked-change
        // listener.
        if (this.checked != checked) {
            this.checked = checked;
            button.setChecked(this.checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }


}
