// Stand-in for the glide slider library's TextSliderView (com.glide.slider.library, not served here):
// an image slide; the app sets no description text, so it shows the image alone.
package com.glide.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;

public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return imageSlide();
    }
}
