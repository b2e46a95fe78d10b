// Stand-in for the glide slider library's PagerIndicator (com.glide.slider.library, not served here):
// one dot per slide, the current one in the selected colour.
package com.glide.slider.library.Indicators;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.Tricks.ViewPagerEx;

public class PagerIndicator extends LinearLayout {

    private ViewPagerEx pager;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = 0x80FFFFFF;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        // attrs reaches only LinearLayout; the indicator's own XML attributes (colours, shape,
        // size) are ignored here, unlike the library, which reads them.
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setDefaultIndicatorColor(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        redraw();
    }

    /** Called by SliderLayout.setCustomIndicator. */
    public void setViewPager(ViewPagerEx viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                redraw();
            }
        });
        // A pager without an adapter gives a NullPointerException here, unlike the library, which
        // throws IllegalStateException.
        viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraw();
            }
        });
        redraw();
    }

    private void redraw() {
        int count = pager == null ? 0 : pager.getAdapter().getCount();
        if (count < 2) count = 0;
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
        while (getChildCount() < count) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(new View(getContext()), params);
        }
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
            getChildAt(i).setBackground(dot);
        }
    }
}
