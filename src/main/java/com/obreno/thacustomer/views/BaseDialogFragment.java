/*
 * Bridges a template-style subclass onto SmartDialogFragment's setters. onCreateView reads the
 * layout id and size shares from the subclass and hands them to the parent before it builds the
 * view. onViewCreated runs the subclass's setup before the parent's own. findViewById searches the
 * inflated layout.
 */
package com.obreno.thacustomer.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A SmartDialogFragment whose subclass names its layout and size by overriding getters and sets
 * up its views in initViewAndData, instead of chaining setters before show().
 */
public abstract class BaseDialogFragment extends SmartDialogFragment {

    /**
     * Read on every onCreateView, including when the view is recreated.
     */
    protected abstract int getLayoutId();

    /**
     * Runs once the view exists, before the gravity and touch settings are applied, so a
     * setGravity call made here still takes effect.
     */
    protected abstract void initViewAndData(@Nullable Bundle savedInstanceState);

    /**
     * Share of the screen width, 0 for wrap content and 1 for the full width.
     */
    protected float getWidthPercentSize() {
        return 0f;
    }

    /**
     * Share of the screen height, 0 for wrap content and 1 for the full height.
     */
    protected float getHeightPercentSize() {
        return 0f;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before super.onCreateView runs, so they are in place when the parent builds the
        // view.
        setContentView(getLayoutId());
        setWidthPercentSize(getWidthPercentSize());
        setHeightPercentSize(getHeightPercentSize());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViewAndData(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A view of the dialog's layout, or null before the view exists.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // getView is null before onCreateView and after onDestroyView, so the result is null then.
        // The cast is unchecked and fails at the caller's assignment if T is wrong.
        View root = getView();
        return root == null ? null : (T) root.findViewById(id);
    }
}
