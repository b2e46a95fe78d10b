// Stand-in for the glide slider library's BaseTransformer (com.glide.slider.library, not served here):
// a page transformer whose subclasses get each page and its offset.
package com.glide.slider.library.Transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}
