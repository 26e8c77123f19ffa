/*
 * Base for list screens sharing the fragment_table layout; subclasses supply only the list setup
 * and the page fetch. The two loading flags are plain fields with no synchronisation, and nothing
 * here sets or clears them.
 */
package com.galtano.okay.base;

import android.os.Bundle;
import android.view.View;

import com.galtano.okay.R;

/**
 * A fragment around a list: {@link #initRecyclerView()} runs before {@link #initViewCreated()}, and
 * {@link #fetchList()} loads a page, guarded by the loading flags.
 */
public abstract class TableFragment extends BaseFragment {

    private boolean loading;

    private boolean loadingMore;

    @Override
    public int getFragLayoutId() {
        return R.layout.fragment_table;
    }

    public abstract void initRecyclerView();

    public abstract void fetchList();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Called before super.onViewCreated, which is where BaseFragment runs initViewCreated; in
        // the other order that setup would run before the list is configured.
        initRecyclerView();
        super.onViewCreated(view, savedInstanceState);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }
}
