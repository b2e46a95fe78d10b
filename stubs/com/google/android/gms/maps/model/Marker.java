// Stand-in for Google Maps SDK's Marker (play-services-maps cannot run under Robolectric):
// a marker on the stand-in GoogleMap with position, title, snippet, icon and tag.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class Marker {

    /** The map holding the marker (the stand-in GoogleMap). */
    public interface Owner {
        void onMarkerChanged();

        void onMarkerRemoved(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private Object tag;

    public Marker(MarkerOptions options, Owner owner) {
        this.owner = owner;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        owner.onMarkerChanged();
    }

    public void remove() {
        owner.onMarkerRemoved(this);
    }

    /** Paints the icon with its anchor (bottom centre) at x, y; used by the stand-in map's view. */
    public void draw(Canvas canvas, float x, float y, float density) {
        if (icon.bitmap != null) {
            canvas.drawBitmap(icon.bitmap, x - icon.bitmap.getWidth() / 2f, y - icon.bitmap.getHeight(), null);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.HSVToColor(new float[]{icon.hue, 1f, 0.9f}));
        canvas.drawCircle(x, y - 14 * density, 9 * density, paint);
        canvas.drawRect(x - density, y - 14 * density, x + density, y, paint);
    }
}
