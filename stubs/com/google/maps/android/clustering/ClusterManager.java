// Stand-in for maps-utils' ClusterManager (com.google.maps.android:android-maps-utils needs the real map
// SDK): groups the items lying within 100 dp of each other at the map's zoom and hands the groups to its
// renderer, which puts them on the GoogleMap as markers. As the map's camera-idle listener it regroups
// when the zoom changed; as its marker-click listener it passes taps on group markers to the app.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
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
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;
    private int clusteredZoom = -1;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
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
        double span = 100.0 / 256 / Math.pow(2, clusteredZoom);
        List<Cluster<T>> clusters = new ArrayList<>();
        boolean[] taken = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            if (taken[i]) continue;
            LatLng centre = items.get(i).getPosition();
            double[] c = point(centre);
            List<T> members = new ArrayList<>();
            for (int j = i; j < items.size(); j++) {
                double[] p = point(items.get(j).getPosition());
                if (!taken[j] && Math.abs(p[0] - c[0]) <= span / 2 && Math.abs(p[1] - c[1]) <= span / 2) {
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

    /** x and y on the world square [0, 1]² (Web Mercator). */
    private static double[] point(LatLng position) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(position.latitude))));
        return new double[]{(position.longitude + 180.0) / 360.0, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }
}
