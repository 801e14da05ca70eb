package com.bririrex.app.ui.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide shown over the whole screen: the guide layout is laid over the activity's window and
 * each of its marked views is moved onto the screen view it points out.
 */
public class ShowcaseCoordinator {
    private final ViewGroup showcaseLayout;

    private ShowcaseCoordinator(ViewGroup showcaseLayout) {
        this.showcaseLayout = showcaseLayout;
    }

    /** The overlay, already on screen; null when the activity has no window. */
    public ViewGroup getShowcaseLayout() {
        return showcaseLayout;
    }

    public static class Builder {
        private final Activity activity;
        private final int layoutRes;
        private final List<Object[]> showcases = new ArrayList<>();

        public Builder(Activity activity, int layoutRes) {
            this.activity = activity;
            this.layoutRes = layoutRes;
        }

        /**
         * @param target  the screen view to point out (looked up by targetId when null)
         * @param guideId the view of the guide layout to put on it
         */
        public Builder addShowcase(View target, int guideId, int targetId) {
            showcases.add(new Object[]{target, guideId, targetId});
            return this;
        }

        public ShowcaseCoordinator build() {
            if (activity == null || activity.getWindow() == null) {
                return new ShowcaseCoordinator(null);
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            final FrameLayout overlay = new FrameLayout(activity);
            LayoutInflater.from(activity).inflate(layoutRes, overlay, true);
            overlay.setClickable(true);
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            overlay.post(() -> {
                int[] base = new int[2];
                overlay.getLocationInWindow(base);
                for (Object[] s : showcases) {
                    View target = s[0] != null ? (View) s[0] : activity.findViewById((Integer) s[2]);
                    View guide = overlay.findViewById((Integer) s[1]);
                    if (target == null || guide == null || target.getWidth() == 0) {
                        continue;
                    }
                    int[] loc = new int[2];
                    target.getLocationInWindow(loc);
                    guide.setX(loc[0] - base[0] + (target.getWidth() - guide.getWidth()) / 2f);
                    guide.setY(loc[1] - base[1] + (target.getHeight() - guide.getHeight()) / 2f);
                }
            });
            return new ShowcaseCoordinator(overlay);
        }
    }
}
