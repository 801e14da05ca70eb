package com.bririrex.app.ui.handlerview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.bz.map.AbsMapAdapter;
import com.bririrex.app.sdk.bz.map.IMapAdapter;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.modle.VMapMarker;
import com.bririrex.app.sdk.bz.map.util.MapUtils;
import com.bririrex.app.sdk.bz.video.VideoOperateService;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.VRunnable;
import com.bririrex.app.ui.activity.DownloadImageActivity;
import com.bririrex.app.ui.activity.LocalPlayerActivity;
import com.bririrex.app.ui.handlerview.ddsport.SportHandHelper;
import com.bririrex.app.ui.widget.VMapView;
import com.fennera.youmera.databinding.AlbumMapmodeListitemBinding;
import com.fennera.youmera.databinding.AlbumMapmodeMarkerPupBinding;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The album on a map (AlbumMapModeActivity; NearByActivity and MyJourneyActivity are this screen):
 * the album's photos and videos that have a position (the stored one, a photo's EXIF position or
 * the start of a video's GPS track) as markers, one a place with the newest file's thumbnail and
 * the count of files there, and a thumbnail list of them along the bottom; a tap on a marker or a
 * thumbnail opens the file. "search_local_file_key" (an album id) limits the files to one album.
 * The map centres on the file named by "search_local_file_path" (the positioned file nearest to it
 * in time when it has no position itself), else on the car's last known position, else on the
 * newest file.
 */
public class AlbumMapModeView extends AbsHandlerView {

    private static final float ZOOM = 14f;
    private static final int THUMB_PX = 160;
    private final Activity activity;
    private final AbsMapAdapter mapAdapter;
    private final LinearLayout listLayout;
    private final int albumKey;
    private final String focusPath;
    /** The file a marker opens, by the marker options it was added with. */
    private final Map<Object, VBaseFile> markerFiles = new HashMap<>();
    private List<VBaseFile> shownFiles = new ArrayList<>();

    public AlbumMapModeView(Activity activity, Bundle savedInstanceState) {
        super(activity);
        this.activity = activity;
        albumKey = activity.getIntent().getIntExtra("search_local_file_key", -1);
        focusPath = activity.getIntent().getStringExtra("search_local_file_path");
        VMapView mapView = new VMapView(activity);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapAdapter = mapView.getAdapter();
        mapAdapter.setOnMarkerClickListener(new IMapAdapter.VMarkerClickListener() {
            @Override
            public boolean onMarkerClick(VMapMarker marker) {
                VBaseFile file = markerFiles.get(marker.getMarker());
                if (file != null) {
                    openFile(file);
                }
                return file != null;
            }
        });
        HorizontalScrollView listScroll = new HorizontalScrollView(activity);
        listLayout = new LinearLayout(activity);
        listScroll.addView(listLayout);
        addView(listScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void refreshUI() {
        GpsRmcInfo last = AppLib.getInstance().trackMgr.getCurrLastLocation();
        final VLatLng car = last != null && focusPath == null ? last.getLatLng() : null;
        if (car != null) {
            mapAdapter.animateMapStatus(car, ZOOM, 300);
        }
        new VRunnable("AlbumMapModeView load") {
            @Override
            public void vrun() {
                List<VBaseFile> all = new ArrayList<VBaseFile>(AppLib.getInstance().localResMgr.imageDao.queryAllExist());
                all.addAll(AppLib.getInstance().localResMgr.videoDao.queryAllExist());
                Collections.sort(all);
                final Map<VBaseFile, VLatLng> positions = new LinkedHashMap<>();
                final Map<VBaseFile, Bitmap> thumbs = new HashMap<>();
                for (VBaseFile file : all) {
                    VLatLng p = albumKey >= 0 && file.albumsId != albumKey ? null : getPosition(file);
                    if (p != null && p.isValid()) {
                        positions.put(file, p);
                        thumbs.put(file, getThumb(file));
                    }
                }
                final VBaseFile centre = car == null ? getCentreFile(new ArrayList<>(positions.keySet())) : null;
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isDestroyed()) {
                            showFiles(positions, thumbs, centre == null ? null : positions.get(centre));
                        }
                    }
                });
            }
        }.start();
    }

    /** The file focusPath names, or the one nearest to it in time; without focusPath the newest. */
    private VBaseFile getCentreFile(List<VBaseFile> files) {
        VBaseFile centre = files.isEmpty() ? null : files.get(0);
        if (focusPath != null && centre != null) {
            VBaseFile focus = AppLib.getInstance().localResMgr.imageDao.queryByFilePath(focusPath);
            focus = focus != null ? focus : AppLib.getInstance().localResMgr.videoDao.queryByFilePath(focusPath);
            long time = focus != null ? focus.createTime : VBaseFile.parseTimeFromName(focusPath);
            for (VBaseFile file : files) {
                if (Math.abs(file.createTime - time) < Math.abs(centre.createTime - time)) {
                    centre = file;
                }
            }
        }
        return centre;
    }

    /** The stored position, else a photo's EXIF position, else the first point of a video's GPS track. */
    private static VLatLng getPosition(VBaseFile file) {
        VLatLng stored = new VLatLng(file.latitude, file.longitude, 0);
        if (stored.isValid()) {
            return stored;
        }
        if (!file.isVideoFile()) {
            return MapUtils.getMapGpsByJpegFile(new File(file.localUrl));
        }
        String track = SportHandHelper.getGPSSportPathByVideoPath(file.localUrl);
        List<GpsRmcInfo> route = track == null ? null : MapUtils.getRoutesByFlie(null, new File(track));
        return route == null || route.isEmpty() ? null : route.get(0).getLatLng();
    }

    /** A photo itself, or a video's cached cover (taken from the video when there is none yet). */
    private static Bitmap getThumb(VBaseFile file) {
        String path = file.localUrl;
        if (file.isVideoFile()) {
            file.updateCacheImgUrl();
            path = file.cacheImgUrl;
            if (!FileUtils.isFileExist(path)) {
                VideoOperateService.extractImgFromVideo(file.localUrl, path, 0L);
            }
        }
        return ImgUtils.getImageThumbnail(path, THUMB_PX, THUMB_PX, false);
    }

    private void showFiles(Map<VBaseFile, VLatLng> positions, Map<VBaseFile, Bitmap> thumbs, VLatLng centre) {
        mapAdapter.clearOverlay();
        markerFiles.clear();
        listLayout.removeAllViews();
        shownFiles = new ArrayList<>(positions.keySet());
        LayoutInflater inflater = LayoutInflater.from(activity);
        // one marker a place (about 10 m): the newest file's thumbnail and the count of files there
        Map<String, List<VBaseFile>> places = new LinkedHashMap<>();
        for (Map.Entry<VBaseFile, VLatLng> e : positions.entrySet()) {
            String key = String.format(Locale.ROOT, "%.4f,%.4f", e.getValue().latitude, e.getValue().longitude);
            if (!places.containsKey(key)) {
                places.put(key, new ArrayList<VBaseFile>());
            }
            places.get(key).add(e.getKey());
            final VBaseFile file = e.getKey();
            AlbumMapmodeListitemBinding item = AlbumMapmodeListitemBinding.inflate(inflater, listLayout, true);
            item.contentImg.setImageBitmap(thumbs.get(file));
            item.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFile(file);
                }
            });
        }
        for (List<VBaseFile> place : places.values()) {
            AlbumMapmodeMarkerPupBinding pup = AlbumMapmodeMarkerPupBinding.inflate(inflater);
            pup.contentImg.setImageBitmap(thumbs.get(place.get(0)));
            pup.numText.setText(String.valueOf(place.size()));
            pup.numTextLayout.setVisibility(place.size() > 1 ? View.VISIBLE : View.GONE);
            MarkerOptions options = new MarkerOptions().position(positions.get(place.get(0)).getGoogle())
                    .icon(BitmapDescriptorFactory.fromBitmap(MapUtils.makeBitmapFromView(pup.getRoot())));
            mapAdapter.addOverlay(options);
            markerFiles.put(options, place.get(0));
        }
        if (centre != null) {
            mapAdapter.animateMapStatus(centre, ZOOM, 300);
        }
    }

    /** Opens a photo in the photo viewer or a video in the player, with the other shown files of its kind. */
    private void openFile(VBaseFile file) {
        ArrayList<String> paths = new ArrayList<>();
        for (VBaseFile f : shownFiles) {
            if (f.isVideoFile() == file.isVideoFile()) {
                paths.add(f.localUrl);
            }
        }
        String[] list = paths.toArray(new String[0]);
        Intent intent;
        if (file.isVideoFile()) {
            intent = new Intent(activity, LocalPlayerActivity.class);
            intent.putExtra("extra", list);
            intent.putExtra("position", paths.indexOf(file.localUrl));
            intent.putExtra("is_from_local_album", true);
        } else {
            intent = new Intent(activity, DownloadImageActivity.class);
            intent.putExtra("key_download_images", list);
            intent.putExtra("key_download_image_position", paths.indexOf(file.localUrl));
            intent.putExtra("key_is_from_local_album", true);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        mapAdapter.onResume();
    }

    @Override
    public void onPause() {
        mapAdapter.onPause();
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        mapAdapter.onDestroy();
    }
}
