/*
 * Draws a column of section labels over the list and turns touches on that column into jumps to
 * the first row of a section. refreshSections rebuilds the labels from the adapter on every draw
 * and on every ACTION_DOWN, so sections and sectionPositions match the adapter at those moments.
 * draw paints the labels and the popup. onInterceptTouchEvent claims a down on the bar so that
 * onTouchEvent receives the whole gesture. touchedSection is set by the touch path and read by
 * draw until the finger lifts.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.adapter.SectionFastScroll;
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.Gravity;
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.popup.SectionLetterPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with a letter index bar on one side. The sections are the distinct
 * SectionFastScroll names of the adapter's rows, in row order, spread evenly over the view's
 * height. A finger on the bar scrolls the first row of its section to the top and shows the
 * section popup. Java, so that callers may use both setX(…) and property syntax. The bar's
 * paddings are dimension resources; a negative padding moves the bar out of view.
 */
public class WildScrollRecyclerView extends RecyclerView {

    /**
     * Shared by barCenter, onBar and draw. barCenter leaves the text size at the larger of the two
     * sizes, onBar measures with that size, and draw resets size and colour for each label.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled in step with sectionPositions by refreshSections: sections.get(i) names a section and
     * sectionPositions.get(i) is the adapter position of its first row. For example, rows named A,
     * A, B give [A, B] and [0, 2].
     */
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();
    private int textColor = Color.DKGRAY;
    private int highlightColor = Color.BLACK;
    private float textSize;
    private float highlightTextSize;
    /**
     * Holds a dimension resource id, not pixels; pixels(...) resolves it each time it is read, and
     * 0 means no padding.
     */
    private int sectionBarPaddingLeft;
    private int sectionBarPaddingRight;
    private boolean sectionBarCollapseDigital;
    private Gravity sectionBarGravity = Gravity.RIGHT;
    private SectionLetterPopup sectionPopup;
    /**
     * Index into sections of the label under the finger, or -1 when no bar gesture is running;
     * draw highlights this label and shows the popup for it.
     */
    private int touchedSection = -1;

    public WildScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WildScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The default is 12 sp in pixels, scaled by the display's font scale. The highlight size
        // starts equal, so a highlighted label keeps the same size until a highlight size is set.
        textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        highlightTextSize = textSize;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextColor(int color) { textColor = color; invalidate(); }
    public void setHighlightColor(int color) { highlightColor = color; invalidate(); }
    public void setTextSize(@DimenRes int size) { textSize = getResources().getDimension(size); invalidate(); }
    public void setHighlightTextSize(@DimenRes int size) { highlightTextSize = getResources().getDimension(size); invalidate(); }
    public void setTextTypeFace(Typeface typeface) { paint.setTypeface(typeface); invalidate(); }
    public int getSectionBarPaddingLeft() { return sectionBarPaddingLeft; }
    public void setSectionBarPaddingLeft(@DimenRes int padding) { sectionBarPaddingLeft = padding; invalidate(); }
    public int getSectionBarPaddingRight() { return sectionBarPaddingRight; }
    public void setSectionBarPaddingRight(@DimenRes int padding) { sectionBarPaddingRight = padding; invalidate(); }
    /** True puts every section whose name starts with a digit under "#". */
    public boolean getSectionBarCollapseDigital() { return sectionBarCollapseDigital; }
    public void setSectionBarCollapseDigital(boolean collapse) { sectionBarCollapseDigital = collapse; invalidate(); }
    public Gravity getSectionBarGravity() { return sectionBarGravity; }
    public void setSectionBarGravity(Gravity gravity) { sectionBarGravity = gravity; invalidate(); }
    public void setSectionPopup(SectionLetterPopup popup) { sectionPopup = popup; }

    /**
     * Resource id 0 means no padding and returns 0 pixels without a resource lookup.
     */
    private int pixels(@DimenRes int dimen) {
        return dimen == 0 ? 0 : getResources().getDimensionPixelSize(dimen);
    }

    private void refreshSections() {
        sections.clear();
        sectionPositions.clear();
        // With any other adapter both lists stay empty, so draw paints no bar and onBar is false.
        if (!(getAdapter() instanceof SectionFastScroll)) return;
        SectionFastScroll adapter = (SectionFastScroll) getAdapter();
        for (int i = 0; i < getAdapter().getItemCount(); i++) {
            String name = adapter.getSectionName(i);
            // With collapsing on, names such as "1A" and "9" both become "#", so all digit-led
            // rows share one section that starts at the first of them. An empty name is kept as it
            // is.
            if (sectionBarCollapseDigital && !name.isEmpty() && Character.isDigit(name.charAt(0))) name = "#";
            // Only the first row of each name is recorded, even when rows with the same name come
            // back after other names.
            if (!sections.contains(name)) {
                sections.add(name);
                sectionPositions.add(i);
            }
        }
    }

    /** Centre x of the bar's letters. */
    private float barCenter() {
        // Measured at the larger size so the centre stays put when a label is highlighted; the
        // width of "W" stands in for a label's width.
        paint.setTextSize(Math.max(textSize, highlightTextSize));
        float half = paint.measureText("W") / 2;
        return sectionBarGravity == Gravity.LEFT ? pixels(sectionBarPaddingLeft) + half : getWidth() - pixels(sectionBarPaddingRight) - half;
    }

    private boolean onBar(float x) {
        float center = barCenter();
        float half = paint.measureText("W") / 2;
        // The hit band is half a "W" plus the left and right paddings on each side of the centre;
        // with no sections nothing counts as on the bar.
        return !sections.isEmpty() && x >= center - half - pixels(sectionBarPaddingLeft) && x <= center + half + pixels(sectionBarPaddingRight);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        // Rebuilt on each frame so that adapter changes show without any notify hook.
        refreshSections();
        if (sections.isEmpty()) return;
        // Each section gets an equal slice of the height. With 4 sections on 800 px, each slice is
        // 200 px and label 1 is centred at y 300. Subtracting half of descent plus ascent centres
        // the glyphs on that y.
        float step = getHeight() / (float) sections.size();
        float x = barCenter();
        for (int i = 0; i < sections.size(); i++) {
            paint.setColor(i == touchedSection ? highlightColor : textColor);
            paint.setTextSize(i == touchedSection ? highlightTextSize : textSize);
            canvas.drawText(sections.get(i), x, step * i + step / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (touchedSection >= 0 && sectionPopup != null) {
            sectionPopup.draw(canvas, sections.get(touchedSection), getWidth() / 2f, getHeight() / 2f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            refreshSections();
            // Returning true takes the gesture from the children, so onTouchEvent receives this
            // down and all later events.
            if (onBar(e.getX())) return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    /** A finger on the bar picks the section under it until it lifts; elsewhere the list scrolls. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            refreshSections();
            if (!onBar(e.getX())) return super.onTouchEvent(e);
        } else if (touchedSection < 0) {
            return super.onTouchEvent(e);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedSection = -1;
        } else {
            // Maps y to a section in proportion and clamps the result. With 5 sections and a
            // height of 500, y 260 gives section 2; y below the top gives 0, and y past the bottom
            // gives 4.
            int section = Math.max(0, Math.min(sections.size() - 1, (int) (e.getY() * sections.size() / getHeight())));
            // Scrolls only when the section changes, so moving within one slice does not repeat
            // the jump.
            if (section != touchedSection) {
                touchedSection = section;
                int position = sectionPositions.get(section);
                // A LinearLayoutManager puts the first row at the top with offset 0; any other
                // manager only scrolls the row into view.
                if (getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    scrollToPosition(position);
                }
            }
        }
        // Redraws on each bar event so the highlight and popup follow the finger and disappear on
        // lift.
        invalidate();
        return true;
    }
}
