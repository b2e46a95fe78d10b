// Stand-in for the glide slider library's SliderLayout (com.glide.slider.library, not served here):
// a ViewPager of slides that pages by swipe or by itself every 4 s until stopAutoCycle().
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.glide.slider.library.Indicators.PagerIndicator;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.Transformers.BaseTransformer;
import com.glide.slider.library.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

    public enum Transformer { Default }

    private static final long CYCLE_MS = 4000;

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final ViewPagerEx pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cycling = true;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            handler.postDelayed(this, CYCLE_MS);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPagerEx(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = slides.get(position).getView();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        addView(pager, new LayoutParams(-1, -1));
    }

    public void addSlider(BaseSliderView slider) {
        slides.add(slider);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void removeAllSliders() {
        slides.clear();
        pager.getAdapter().notifyDataSetChanged();
    }

    /**
     * This stub ignores the preset argument and leaves the pager without a page transformer. The
     * glide slider library instead maps each preset, Default included, to a transformer class and
     * installs it on the pager.
     */
    public void setPresetTransformer(Transformer transformer) {
        pager.setPageTransformer(false, null);
    }

    public void setPagerTransformer(boolean reverseDrawingOrder, BaseTransformer transformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        indicator.setViewPager(pager);
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    public void setCurrentPosition(int position) {
        pager.setCurrentItem(position, false);
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(cycle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(cycle);
        if (cycling) handler.postDelayed(cycle, CYCLE_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
