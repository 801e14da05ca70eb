package com.bririrex.app.ui.activity;

import com.bririrex.app.ui.usermsg.ui.UsermsgListActivity;

/**
 * The remote events of a 4G camera (from About the camera): its notices in the message list.
 */
public class DevRemoteEventDetailShowActivity extends UsermsgListActivity {
}
