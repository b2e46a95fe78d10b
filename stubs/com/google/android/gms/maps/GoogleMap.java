// Stand-in for Google Maps SDK's GoogleMap (play-services-maps cannot run under Robolectric, see
// shared/build-recipe.md): keeps markers, shapes, camera, map type and the listeners the app sets, and
// calls them as a map does. Its view (shown by SupportMapFragment) paints the markers (Web Mercator
// projection, 256 dp tiles); a tap on it clicks the marker under the finger, else the map at that point;
// a tap on a shown info window goes to the info-window click listener.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    final FrameLayout view;
    private final Context context;
    private final float density;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Object> shapes = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = MIN_ZOOM;
    private int mapType = MAP_TYPE_NORMAL;
    private final int[] padding = new int[4];
    private boolean myLocationEnabled;
    private boolean idlePending;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private Marker infoMarker;
    private View infoWindow;

    private final Marker.Owner owner = new Marker.Owner() {
        @Override
        public void onMarkerChanged() {
            view.invalidate();
        }

        @Override
        public void onMarkerRemoved(Marker marker) {
            markers.remove(marker);
            if (marker == infoMarker) hideInfoWindow();
            view.invalidate();
        }
    };

    GoogleMap(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        view = new FrameLayout(context) {
            private float downX, downY;

            @Override
            protected void onDraw(Canvas canvas) {
                // Only a flat colour for the map type and the markers are painted, with no tiles,
                // shapes or my-location dot, unlike a real map.
                canvas.drawColor(mapType == MAP_TYPE_HYBRID ? 0xFF3B4A3A : mapType == MAP_TYPE_TERRAIN ? 0xFFD8E2C8 : 0xFFEDE8DE);
                for (Marker marker : markers) {
                    Point p = projection.toScreenLocation(marker.getPosition());
                    marker.draw(canvas, p.x, p.y, density);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(context).getScaledTouchSlop()) {
                    tap(event.getX(), event.getY());
                }
                return true;
            }
        };
        view.setWillNotDraw(false);
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        // Sets the camera at once, as moveCamera does, whereas a real map moves it through an
        // animation over time.
        apply(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        apply(update);
        // onFinish is posted right after the jump, so it never waits for an animation, and
        // onCancel is never called here.
        if (callback != null) handler.post(callback::onFinish);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, owner);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        // The polygon is kept in the list but never painted, while a real map draws it; circles
        // are handled the same way.
        shapes.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        shapes.add(circle);
        return circle;
    }

    /** Removes every marker and shape. */
    public void clear() {
        hideInfoWindow();
        markers.clear();
        shapes.clear();
        view.invalidate();
    }

    /** Stand-in only (a real map has no such accessor): the markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    private void apply(CameraUpdate update) {
        if (update.bounds == null) {
            setCamera(update.target != null ? update.target : target, Float.isNaN(update.zoom) ? zoom + update.zoomBy : update.zoom);
            return;
        }
        LatLngBounds bounds = update.bounds;
        double[] sw = mercator(bounds.southwest);
        double[] ne = mercator(bounds.northeast);
        // Before layout the view's size is 0, so the display's size is used instead; a real map
        // throws IllegalStateException for a bounds update made before its view is laid out.
        double width = Math.max(1, width() - padding[0] - padding[2] - 2 * update.padding);
        double height = Math.max(1, height() - padding[1] - padding[3] - 2 * update.padding);
        double fit = MAX_ZOOM;
        if (ne[0] > sw[0]) fit = Math.min(fit, Math.log(width / ((ne[0] - sw[0]) * 256 * density)) / Math.log(2));
        if (sw[1] > ne[1]) fit = Math.min(fit, Math.log(height / ((sw[1] - ne[1]) * 256 * density)) / Math.log(2));
        setCamera(unmercator((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2), (float) fit);
    }

    private void setCamera(LatLng newTarget, float newZoom) {
        target = newTarget;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        if (infoMarker != null) placeInfoWindow();
        view.invalidate();
        if (!idlePending) {
            idlePending = true;
            handler.post(() -> {
                idlePending = false;
                if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
            });
        }
    }

    private void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.abs(x - p.x) <= 24 * density && y >= p.y - 48 * density && y <= p.y + 8 * density) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                    setCamera(marker.getPosition(), zoom);
                }
                return;
            }
        }
        hideInfoWindow();
        if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }

    /** The adapter's window, else its contents, else the title and snippet; nothing without any of them. */
    private void showInfoWindow(Marker marker) {
        hideInfoWindow();
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            // Contents from the adapter are shown as they are, without the default window frame
            // that a real map puts around them.
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null && marker.getTitle() != null) {
            TextView text = new TextView(context);
            String snippet = marker.getSnippet();
            text.setText(snippet == null || snippet.isEmpty() ? marker.getTitle() : marker.getTitle() + "\n" + snippet);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.WHITE);
            text.setPadding((int) (8 * density), (int) (6 * density), (int) (8 * density), (int) (6 * density));
            window = text;
        }
        if (window == null) return;
        if (window.getParent() instanceof ViewGroup) ((ViewGroup) window.getParent()).removeView(window);
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        infoMarker = marker;
        infoWindow = window;
        view.addView(window, new FrameLayout.LayoutParams(-2, -2));
        placeInfoWindow();
    }

    private void placeInfoWindow() {
        infoWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Point p = projection.toScreenLocation(infoMarker.getPosition());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) infoWindow.getLayoutParams();
        params.leftMargin = p.x - infoWindow.getMeasuredWidth() / 2;
        params.topMargin = p.y - infoWindow.getMeasuredHeight() - (int) (40 * density);
        infoWindow.setLayoutParams(params);
    }

    private void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow);
        infoWindow = null;
        infoMarker = null;
    }

    double worldPixels(float z) {
        return 256 * density * Math.pow(2, z);
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
    }

    double centerX() {
        return padding[0] + (width() - padding[0] - padding[2]) / 2.0;
    }

    double centerY() {
        return padding[1] + (height() - padding[1] - padding[3]) / 2.0;
    }

    /** x and y of a point on the world square [0, 1]², y growing southwards. */
    static double[] mercator(LatLng point) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
        return new double[]{(point.longitude + 180.0) / 360.0, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    static LatLng unmercator(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360.0 - 180.0);
    }
}
