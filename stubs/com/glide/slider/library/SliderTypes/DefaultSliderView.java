// Stand-in for the glide slider library's DefaultSliderView (com.glide.slider.library, not served here):
// a slide showing only its image.
package com.glide.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;

public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return imageSlide();
    }
}
