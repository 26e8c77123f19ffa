/*
 * Swaps the library dialog's success tick for a SuccessTickView in onCreate. It then plays an
 * animation whenever the dialog starts or its type changes: the tick draws for the success type
 * and the error frame flips for the error type.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.galtano.okay.R;

/**
 * The app's dialog: the library's SweetAlertDialog with this package's success tick and 3-D flip
 * in place of the library's own. LoadingDialog and AlertDialog are this dialog too.
 */
public class SweetAlertDialog extends cn.pedant.SweetAlert.SweetAlertDialog {

    private SuccessTickView tick;
    /**
     * One animation object is reused for every flip.
     */
    private final Animation flip = new Rotate3dAnimation(Rotate3dAnimation.AXIS_X, 100, 0,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context, alertType);
        flip.setDuration(400);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The library shows the cancel button at creation only when it has a cancel text.
        showCancelButton(isShowCancelButton());
        // This runs after super.onCreate, once the library's layout exists; the new tick takes the
        // old one's place in the same parent and fills it.
        View libraryTick = findViewById(R.id.success_tick);
        ViewGroup frame = (ViewGroup) libraryTick.getParent();
        frame.removeView(libraryTick);
        tick = new SuccessTickView(getContext());
        frame.addView(tick, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        playAnimation();
    }

    @Override
    public void changeAlertType(int alertType) {
        super.changeAlertType(alertType);
        playAnimation();
    }

    private void playAnimation() {
        // Before onCreate there is no tick, so a type change on a dialog not yet shown animates
        // nothing until onStart plays it.
        if (tick == null) {
            return;
        }
        if (getAlerType() == SUCCESS_TYPE) {
            tick.animateTick();
        } else if (getAlerType() == ERROR_TYPE) {
            findViewById(R.id.error_frame).startAnimation(flip);
        }
    }

    public void closeDialog() {
        dismissWithAnimation();
    }
}
