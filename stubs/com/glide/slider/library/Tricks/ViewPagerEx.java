// Stand-in for the glide slider library's ViewPagerEx (com.glide.slider.library, not served here):
// the pager inside SliderLayout, built on androidx ViewPager.
package com.glide.slider.library.Tricks;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerEx extends ViewPager {

    /** Page events of the slider (scrolled, selected, scroll state). */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public ViewPagerEx(Context context) {
        super(context);
    }
}
