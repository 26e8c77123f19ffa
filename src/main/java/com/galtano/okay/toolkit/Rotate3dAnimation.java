/*
 * Rotates its target about one of three axes by driving an android.graphics.Camera, interpolating
 * linearly from a start angle to an end angle. Pivots come as a type and value pair: absolute
 * pivots are applied at once by resolvePivots, while pivots relative to self or parent are
 * resolved to pixels in initialize, once sizes are known. applyTransformation then rotates around
 * that pivot each frame. initialize must run before the first frame, since it also creates the
 * camera.
 */
package com.galtano.okay.toolkit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.galtano.okay.R;

public class Rotate3dAnimation extends Animation {

    /**
     * Pivot in pixels actually used for drawing, resolved from the type and value fields below.
     */
    private float pivotX;
    private float pivotY;
    private float fromDegrees;
    private float toDegrees;
    private Camera camera;
    /**
     * One of AXIS_X, AXIS_Y or AXIS_Z; any other value leaves each frame unrotated.
     */
    private int axis = AXIS_X;

    private int pivotXType = ABSOLUTE;
    private int pivotYType = ABSOLUTE;
    private float pivotXValue = 0.0f;
    private float pivotYValue = 0.0f;

    public static final int AXIS_X = 0;
    public static final int AXIS_Y = 1;
    public static final int AXIS_Z = 2;

    /**
     * The pivot stays at the target's top-left corner.
     */
    public Rotate3dAnimation(int axis, float fromDegrees, float toDegrees) {
        this.axis = axis;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
    }

    public Rotate3dAnimation(int axis, float fromDegrees, float toDegrees, float pivotXValue, float pivotYValue) {
        this.axis = axis;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotXType = ABSOLUTE;
        this.pivotYType = ABSOLUTE;
        this.pivotXValue = pivotXValue;
        this.pivotYValue = pivotYValue;
        // Both pivots are absolute, so they take effect here without waiting for initialize.
        resolvePivots();
    }

    public Rotate3dAnimation(int axis, float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        this.axis = axis;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotXValue = pivotXValue;
        this.pivotXType = pivotXType;
        this.pivotYValue = pivotYValue;
        this.pivotYType = pivotYType;

        resolvePivots();
    }

    public Rotate3dAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the angles, the axis and the pivots from XML attributes; a missing angle defaults
        // to 0 and a missing axis to AXIS_X.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Rotate3dAnimation);
        this.fromDegrees = typedArray.getFloat(R.styleable.Rotate3dAnimation_fromDeg, 0.0f);
        this.toDegrees = typedArray.getFloat(R.styleable.Rotate3dAnimation_toDeg, 0.0f);
        this.axis = typedArray.getInt(R.styleable.Rotate3dAnimation_rollType, AXIS_X);


        DimensionValue dimensionValue = this.parseValue(typedArray.peekValue(R.styleable.Rotate3dAnimation_pivotX));
        this.pivotXType = dimensionValue.type;
        this.pivotXValue = dimensionValue.value;

        dimensionValue = this.parseValue(typedArray.peekValue(R.styleable.Rotate3dAnimation_pivotY));
        this.pivotYType = dimensionValue.type;
        this.pivotYValue = dimensionValue.value;

        // Recycled only after both pivots were read, since peekValue reads from this array.
        typedArray.recycle();
        this.resolvePivots();
    }

    /**
     * Turns an attribute into a pivot type and value. 50% becomes RELATIVE_TO_SELF with 0.5, 50%p
     * becomes RELATIVE_TO_PARENT with 0.5, and a float or integer becomes an absolute pixel value.
     * A missing value, or any other type, dimensions included, becomes absolute 0.
     */
    DimensionValue parseValue(TypedValue value) {
        DimensionValue dimensionValue = new DimensionValue();
        if (value == null) {
            dimensionValue.type = ABSOLUTE;
            dimensionValue.value = 0.0f;
            return dimensionValue;
        }

        if (value.type == TypedValue.TYPE_FRACTION) {
            if ((TypedValue.COMPLEX_UNIT_MASK & value.data) == TypedValue.COMPLEX_UNIT_FRACTION_PARENT) {
                dimensionValue.type = RELATIVE_TO_PARENT;
            } else {
                dimensionValue.type = RELATIVE_TO_SELF;
            }
            dimensionValue.value = TypedValue.complexToFloat(value.data);
            return dimensionValue;
        } else if (value.type == TypedValue.TYPE_FLOAT) {
            dimensionValue.type = ABSOLUTE;
            dimensionValue.value = value.getFloat();
            return dimensionValue;
        } else if ((value.type >= TypedValue.TYPE_FIRST_INT) && (value.type <= TypedValue.TYPE_LAST_INT)) {
            dimensionValue.type = ABSOLUTE;
            dimensionValue.value = value.data;
        } else {
            dimensionValue.type = ABSOLUTE;
            dimensionValue.value = 0.0f;
            return dimensionValue;
        }
        return dimensionValue;
    }

    private void resolvePivots() {
        if (pivotXType == ABSOLUTE) this.pivotX = this.pivotXValue;
        if (pivotYType == ABSOLUTE) this.pivotY = this.pivotYValue;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera is created here, so applyTransformation needs initialize to have run.
        this.camera = new Camera();
        // Animation.resolveSize turns the value into pixels: an absolute value is used as it is,
        // and a relative one is multiplied by the target's or the parent's size. Example:
        // RELATIVE_TO_SELF 0.5 on a view 200 pixels wide gives pivotX 100.
        this.pivotX = this.resolveSize(this.pivotXType, this.pivotXValue, width, parentWidth);
        this.pivotY = this.resolveSize(this.pivotYType, this.pivotYValue, height, parentHeight);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Example: from 0 to 90 at interpolated time 0.5 gives 45 degrees.
        double degrees = this.fromDegrees + (this.toDegrees - this.fromDegrees) * interpolatedTime;
        Matrix matrix = transformation.getMatrix();
        // save and restore leave the camera unrotated after each frame, so angles do not add up
        // across frames.
        this.camera.save();
        switch (this.axis) {
            default:
                break;
            case AXIS_X:
                this.camera.rotateX((float)degrees);
                break;
            case AXIS_Y:
                this.camera.rotateY((float)degrees);
                break;
            case AXIS_Z:
                this.camera.rotateZ((float)degrees);
                break;
        }
        this.camera.getMatrix(matrix);
        this.camera.restore();
        // Moving the pivot to the origin before the rotation and back after it makes the view turn
        // about the pivot, not about its top-left corner.
        matrix.preTranslate(-this.pivotX, -this.pivotY);
        matrix.postTranslate(this.pivotX, this.pivotY);
    }

    /**
     * Pivot type and value pair returned by parseValue.
     */
    protected static class DimensionValue {
        public int type;
        public float value;
    }
}
