package com.bririrex.app.ui.util;

import android.content.Context;
import android.util.SparseArray;

import com.fennera.youmera.R;

/**
 * Table of error code texts, loaded once at start-up from the string array err_code_str whose
 * entries read "code:text" (code in decimal or 0x hex).
 */
public class ErrCodeStr {
    private static final SparseArray<String> errInfos = new SparseArray<>();

    public static synchronized void loadErrorInfo(Context context) {
        errInfos.clear();
        for (String item : context.getResources().getStringArray(R.array.err_code_str)) {
            int sep = item.indexOf(':');
            if (sep <= 0) {
                continue;
            }
            try {
                errInfos.put(Integer.decode(item.substring(0, sep).trim()), item.substring(sep + 1).trim());
            } catch (NumberFormatException ignored) {
                // A malformed entry is skipped.
            }
        }
    }
}
