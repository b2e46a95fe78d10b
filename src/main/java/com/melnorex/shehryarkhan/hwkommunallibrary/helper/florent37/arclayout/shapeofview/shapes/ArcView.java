/*
 * Clips the frame's children to a closed path made of three straight sides and one quadratic curve
 * along the top or bottom edge. The path is rebuilt on every dispatchDraw from the current
 * position, crop direction and height. Each setter stores its value and invalidates, so the next
 * draw uses it. Any position other than bottom is drawn as top, and any crop other than inside as
 * outside. Only the children are clipped; the frame's own background is drawn before dispatchDraw.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose top or bottom edge is an arc of arcHeight px, cropped inward (the middle of the edge
 * curves into the view) or outward (the corners are cut away). Java, so arcHeight takes an Int or a Float.
 */
public class ArcView extends FrameLayout {

    public static final int POSITION_BOTTOM = 1;
    public static final int POSITION_TOP = 2;
    public static final int CROP_INSIDE = 1;
    public static final int CROP_OUTSIDE = 2;

    private int arcPosition = POSITION_TOP;
    private int cropDirection = CROP_INSIDE;
    /**
     * The height is in pixels and 0 by default; at 0 the curved edge is a straight line.
     */
    private int arcHeight;
    private final Path path = new Path();

    public ArcView(Context context) {
        super(context);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getArcPosition() {
        return arcPosition;
    }

    public void setArcPosition(int arcPosition) {
        this.arcPosition = arcPosition;
        invalidate();
    }

    public int getCropDirection() {
        return cropDirection;
    }

    public void setCropDirection(int cropDirection) {
        this.cropDirection = cropDirection;
        invalidate();
    }

    public int getArcHeight() {
        return arcHeight;
    }

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
        invalidate();
    }

    /**
     * Rounds to the nearest pixel, so 12.5f becomes 13.
     */
    public void setArcHeight(float arcHeight) {
        setArcHeight(Math.round(arcHeight));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        boolean inside = cropDirection == CROP_INSIDE;
        path.reset();
        if (arcPosition == POSITION_BOTTOM) {
            int edge = inside ? h : h - arcHeight;
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w, edge);
            // A quadratic curve's midpoint lies halfway between the ends and the control point.
            // With h 200 and arcHeight 20, inside puts the centre of the edge at y 180 (control at
            // 160). Outside starts the corners at 180 and bows down to 200 (control at 220).
            path.quadTo(w / 2f, inside ? h - 2 * arcHeight : h + arcHeight, 0, edge);
        } else {
            int edge = inside ? 0 : arcHeight;
            path.moveTo(0, h);
            path.lineTo(w, h);
            path.lineTo(w, edge);
            // The top edge mirrors this. Inside dips to y arcHeight at the centre; outside starts
            // the corners at arcHeight and bows up to y 0.
            path.quadTo(w / 2f, inside ? 2 * arcHeight : -arcHeight, 0, edge);
        }
        path.close();
        // Restoring to the saved count keeps the clip from reaching whatever the parent draws
        // after this view.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
