// Stand-in for maps-utils' ClusterManager (com.google.maps.android:android-maps-utils needs the real map
// SDK): groups the items whose markers lie within 100 dp of each other on the map and hands the groups to its
// renderer, which puts them on the GoogleMap as markers. As the map's camera-idle listener it regroups
// when the zoom changed; as its marker-click listener it passes taps on group markers to the app.
package com.google.maps.android.clustering;

import android.content.Context;
import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    private final GoogleMap map;
    private final float density;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;
    private int clusteredZoom = -1;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        density = context.getResources().getDisplayMetrics().density;
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.onClustersChanged(new ArrayList<>());
        this.renderer = renderer;
        cluster();
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    /** Groups the items at the current zoom and renders the groups. */
    public void cluster() {
        clusteredZoom = (int) map.getCameraPosition().zoom;
        Projection projection = map.getProjection();
        float half = 50 * density;
        List<Cluster<T>> clusters = new ArrayList<>();
        boolean[] taken = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            if (taken[i]) continue;
            LatLng centre = items.get(i).getPosition();
            Point c = projection.toScreenLocation(centre);
            List<T> members = new ArrayList<>();
            for (int j = i; j < items.size(); j++) {
                Point p = projection.toScreenLocation(items.get(j).getPosition());
                if (!taken[j] && Math.abs(p.x - c.x) <= half && Math.abs(p.y - c.y) <= half) {
                    taken[j] = true;
                    members.add(items.get(j));
                }
            }
            clusters.add(new Cluster<T>() {
                @Override
                public LatLng getPosition() {
                    return centre;
                }

                @Override
                public Collection<T> getItems() {
                    return members;
                }

                @Override
                public int getSize() {
                    return members.size();
                }
            });
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        if ((int) map.getCameraPosition().zoom != clusteredZoom) cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        return cluster != null && onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
    }
}
