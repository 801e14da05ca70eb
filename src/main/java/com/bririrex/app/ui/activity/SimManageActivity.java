package com.bririrex.app.ui.activity;

/**
 * The SIM page for a carrier-customised SIM: the same page and purchases as
 * SimManage4UcpaasActivity.
 */
public class SimManageActivity extends SimManage4UcpaasActivity {
}
