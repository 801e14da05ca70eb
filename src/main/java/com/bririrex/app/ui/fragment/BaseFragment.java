/*
 * Base for fragments that load data lazily. The loading page is created once in onCreateView.
 * lazyLoad runs only when the fragment is visible to the user and its view has been created, and
 * only until the content view has first been set up. Both setUserVisibleHint and onCreateView try
 * to load, so whichever of them comes second triggers it.
 */
package com.bririrex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bririrex.app.ui.widget.IStateful;
import com.bririrex.app.ui.widget.LoadingPage;

public abstract class BaseFragment extends Fragment implements IStateful {
    public LoadingPage mLoadingPage;
    protected View contentView;
    // 是否可见状态
	private boolean mIsVisible = false;
    private boolean isPrepared = false;
    private boolean isFirst = true;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The loading page is kept when the view is recreated, so initView runs only for the first
		// content view.
		if (mLoadingPage == null) {
			mLoadingPage = new LoadingPage(getContext()) {

				@Override
				protected int getLayoutId() {
					return getLayoutResId();
				}

				@Override
				protected void onContentViewReady() {
					// isFirst is cleared only here, and that is what stops loadBaseData from
					// calling lazyLoad again.
					if (BaseFragment.this.isFirst) {
						BaseFragment.this.contentView = contentView;
						BaseFragment.this.initView();
						BaseFragment.this.isFirst = false;
					}
				}

				@Override
				protected void onLoadData() {
					lazyLoad();
				}
			};
		}
		isPrepared = true;
		loadBaseData();
		return mLoadingPage;
	}

	/**
	 * Needs mLoadingPage, so it can be called only after onCreateView.
	 */
	@Override
	public void setState(int state) {
		//设置Fragment页面状态，根据不同状态切换显示页面
		mLoadingPage.state = state;
		mLoadingPage.showPage();
	}

	/**
	 * 设置layout布局
	 */
	protected abstract int getLayoutResId();

	protected void loadData() {
		loadBaseData();
	}

	public void loadBaseData() {
		if (mIsVisible && isPrepared) {
			if (isFirst) {
				lazyLoad();
			}
		}
	}

	/**
	 * 实际加载数据的方法
	 */
	protected abstract void lazyLoad();

	/**
	 * 初始化布局
	 */
	protected abstract  void initView();

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			mIsVisible = true;
			loadData();
		} else {
			mIsVisible = false;
			onInvisible();
		}
	}

	protected void onInvisible() {
	}


}
