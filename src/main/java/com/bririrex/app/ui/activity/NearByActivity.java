package com.bririrex.app.ui.activity;

/**
 * Files taken near a place (from a file's location in the album, "search_local_img",
 * "search_local_file_key", "search_local_file_path"): the album on a map, centred on that file.
 */
public class NearByActivity extends AlbumMapModeActivity {
}
