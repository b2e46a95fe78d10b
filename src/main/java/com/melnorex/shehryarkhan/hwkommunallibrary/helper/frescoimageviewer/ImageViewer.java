/*
 * Shows a list of image URLs in a full-screen dialog that holds a pager with one drawee view per
 * page. A Builder gathers the context, URLs, start page, listeners and optional overlay. Its
 * show() creates the viewer and opens the dialog at once. The start page and the overlay are read
 * only during that opening. The two listeners are looked up on the builder each time a page
 * changes or the dialog is dismissed.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.helper.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

import java.util.List;

/**
 * Full-screen gallery of image URLs (loaded with Fresco, which must be initialised), paged by
 * swiping, with an optional overlay view over the pictures.
 */
public class ImageViewer {

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * The builder is kept as it is, not copied into fields, so the adapter and the listeners read
     * its values whenever they run.
     */
    private final Builder builder;
    /**
     * Set by open(), which Builder.show() calls before returning the viewer, so a viewer obtained
     * from show() always has its dialog.
     */
    private Dialog dialog;

    private ImageViewer(Builder builder) {
        this.builder = builder;
    }

    // Closes the viewer and tells the dismiss listener.
    public void onDismiss() {
        // Dismissing fires the dialog's dismiss listener set in open(), which passes the event on
        // to the builder's OnDismissListener when one is set.
        dialog.dismiss();
    }

    private void open() {
        Context context = builder.context;
        // Inflated without a parent; the dialog becomes its parent in setContentView below.
        View root = LayoutInflater.from(context).inflate(R.layout.image_viewer, null);
        MultiTouchViewPager pager = root.findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the URL list; an empty list gives a pager with no pages.
                return builder.urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the drawee view itself as the page key, which is what
                // this identity check relies on.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a fresh drawee view. The pager keeps only the current page and
                // its neighbours and calls destroyItem for the others.
                SimpleDraweeView image = new SimpleDraweeView(container.getContext());
                image.setImageURI(builder.urls.get(position));
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the pages exist; the pager clamps out-of-range values to
        // 0..count-1. The page listener is added only after this call, so the starting page is not
        // reported as a change.
        pager.setCurrentItem(builder.startPosition);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener is read on each change, so one set on the builder after show() is
                // still used.
                if (builder.imageChangeListener != null) {
                    builder.imageChangeListener.onImageChange(position);
                }
            }
        });
        // The overlay is added after the pager, so it draws on top and fills the root. It must not
        // already have a parent, since addView throws in that case.
        if (builder.overlayView != null) {
            ((ViewGroup) root).addView(builder.overlayView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A full-screen theme without a title bar, so the pager covers the whole screen.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        // This runs for every dismissal, whether from onDismiss() or the back button.
        dialog.setOnDismissListener(d -> {
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss();
            }
        });
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final List<String> urls;
        private int startPosition;
        private OnImageChangeListener imageChangeListener;
        private OnDismissListener onDismissListener;
        private View overlayView;

        /**
         * The context has to be able to host a dialog window, as an Activity can.
         */
        public Builder(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
        }

        /**
         * Index into the URL list; 0 unless set.
         */
        public Builder setStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder setImageChangeListener(OnImageChangeListener listener) {
            imageChangeListener = listener;
            return this;
        }

        // The last view set is shown.
        public Builder setOverlayView(View view) {
            overlayView = view;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        /**
         * Creates and shows the dialog immediately, so it must be called on the main thread.
         */
        public ImageViewer show() {
            ImageViewer viewer = new ImageViewer(this);
            viewer.open();
            return viewer;
        }
    }
}
