/*
 * Holds an icon as line endpoints in a unit square, plus the index groups that form joined paths.
 * transform scales and moves the points in place and marks them transformed. prepare restores them
 * from a private template copy, so prepare must come before each new transform. Parcelling keeps
 * only the template and the segments.
 */
package com.galtano.okay.toolkit.action;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An icon as 3 lines (12 floats: x1, y1, x2, y2 each) in a unit square, and the segments that
 * join some of them. transform maps the unit square onto the view.
 */
public class Action implements Parcelable {

    private final float[] template;
    private final float[] points;
    private List<LineSegment> lineSegments;
    private boolean transformed;

    public Action(float[] points, List<LineSegment> lineSegments) {
        this.template = points.clone();
        // points is the caller's own array rather than a copy, so transform changes it; template
        // is cloned so that prepare can always restore the original values.
        this.points = points;
        setLineSegments(lineSegments);
    }

    public float[] getPoints() {
        return points;
    }

    public List<LineSegment> getLineSegments() {
        return lineSegments;
    }

    public void setLineSegments(List<LineSegment> lineSegments) {
        // Null becomes an empty list, so getLineSegments and writeToParcel never see null.
        this.lineSegments = lineSegments == null ? new ArrayList<LineSegment>() : lineSegments;
    }

    /**
     * Puts the points back into the unit square, ready for a new transform.
     */
    public void prepare() {
        System.arraycopy(template, 0, points, 0, points.length);
        transformed = false;
    }

    public boolean isTransformed() {
        return transformed;
    }

    /**
     * Scales the unit square to scale px and moves it to (left, top); size, the side of the view's
     * square, is not needed for that.
     */
    public void transform(float left, float top, float scale, float size) {
        for (int i = 0; i < points.length; i += 2) {
            // Example: (0.5, 0.1) with left 10, top 20 and scale 100 becomes (60, 30). A second
            // call without prepare would scale the already moved values again.
            points[i] = points[i] * scale + left;
            points[i + 1] = points[i + 1] * scale + top;
        }
        transformed = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(template);
        dest.writeInt(lineSegments.size());
        for (LineSegment segment : lineSegments) {
            dest.writeIntArray(segment.indexes);
        }
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            float[] points = in.createFloatArray();
            List<LineSegment> segments = new ArrayList<>();
            for (int i = in.readInt(); i > 0; i--) {
                segments.add(new LineSegment(in.createIntArray()));
            }
            // The result is always a plain, untransformed Action, whatever subclass was written.
            return new Action(points, segments);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };
}
