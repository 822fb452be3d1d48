/*
 * Wraps a dialog's root view, caching child views found by id and sending clicks on chosen
 * children to the owning SmartDialogFragment's OnChildClickListener. The fragment makes one holder
 * per view creation, passes it to its ConvertViewListener, then calls addOnClickListener with its
 * stored ids.
 */
package com.obreno.thacustomer.views;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;

import java.util.LinkedHashSet;

public class SmartDialogHolder {
    private final SparseArray<View> views;
    private final View convertView;
    private final LinkedHashSet<Integer> childClickViewIds;
    private final SmartDialogFragment dialogFragment;

    public SmartDialogHolder(View convertView, SmartDialogFragment dialogFragment) {
        this.convertView = convertView;
        views = new SparseArray<>();
        childClickViewIds = new LinkedHashSet<>();
        this.dialogFragment = dialogFragment;
    }

    public static SmartDialogHolder create(View view, SmartDialogFragment dialogFragment) {
        return new SmartDialogHolder(view, dialogFragment);
    }

    /**
     * 根据view的Id获取view，并缓存该view
     *
     * @param viewId view的Id
     * @return 对应的view
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        // A missing view is stored as null, which SparseArray.get cannot tell apart from no entry,
        // so ids absent from the layout are searched again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public SmartDialogHolder addOnClickListener(@IdRes final int... viewIds) {
        for (int viewId : viewIds) {
            childClickViewIds.add(viewId);
            final View view = findViewById(viewId);
            // Ids with no matching view are skipped; for found views this listener replaces any
            // earlier click listener.
            if (view != null) {
                if (!view.isClickable())
                    view.setClickable(true);
                view.setOnClickListener(v -> {
                    // The listener is fetched at click time, so clicks before one is set are
                    // ignored.
                    if (dialogFragment != null && dialogFragment.getOnChildClickListener() != null) {
                        dialogFragment.getOnChildClickListener().onChildViewClick(dialogFragment, v);
                    }
                });
            }
        }
        return this;
    }
}
