/*
 * Keeps one child view per page state and shows only the one matching the public state field.
 * Callers set state and then call showPage, which inflates the view for that state the first time,
 * hides the others and, in the success state, hands over to the subclass through
 * onContentViewReady. Subclasses supply the content layout and the loading of data.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fennera.youmera.R;

/**
 * A page that shows, after {@link #state}, the loading, error or empty layout, or the content
 * layout, which is inflated the first time it is shown. A tap on the error page loads again.
 */
public abstract class LoadingPage extends FrameLayout {
    public int state = IStateful.STATE_LOADING;
    protected View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;

    public LoadingPage(Context context) {
        super(context);
        // Runs while state still holds its initial loading value, so only the loading view is
        // inflated here.
        showPage();
    }

    protected abstract int getLayoutId();

    protected abstract void onContentViewReady();

    protected abstract void onLoadData();

    public void showPage() {
        // Each view is inflated at most once, the first time its state is shown; later calls reuse
        // it.
        if (state == IStateful.STATE_LOADING && loadingView == null) {
            loadingView = inflate(R.layout.basefragment_state_loading);
        }
        if (state == IStateful.STATE_ERROR && errorView == null) {
            errorView = inflate(R.layout.basefragment_state_error);
            errorView.setOnClickListener(v -> {
                // The state is reset and shown before onLoadData, so the loading view is up while
                // the reload runs.
                state = IStateful.STATE_LOADING;
                showPage();
                onLoadData();
            });
        }
        if (state == IStateful.STATE_EMPTY && emptyView == null) {
            emptyView = inflate(R.layout.basefragment_state_empty);
        }
        if (state == IStateful.STATE_SUCCESS && contentView == null) {
            contentView = inflate(getLayoutId());
        }
        show(loadingView, IStateful.STATE_LOADING);
        show(errorView, IStateful.STATE_ERROR);
        show(emptyView, IStateful.STATE_EMPTY);
        show(contentView, IStateful.STATE_SUCCESS);
        // Runs on every showPage call in the success state, not only the first, so it may run more
        // than once.
        if (state == IStateful.STATE_SUCCESS) {
            onContentViewReady();
        }
    }

    private View inflate(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    private void show(View view, int viewState) {
        if (view != null) {
            view.setVisibility(state == viewState ? VISIBLE : GONE);
        }
    }
}
