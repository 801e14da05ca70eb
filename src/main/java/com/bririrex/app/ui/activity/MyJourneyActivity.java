package com.bririrex.app.ui.activity;

/**
 * "My journeys" (from the app settings): where the recordings were made, as the album on a map.
 */
public class MyJourneyActivity extends AlbumMapModeActivity {
}
