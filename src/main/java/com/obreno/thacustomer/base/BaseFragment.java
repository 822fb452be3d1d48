/*
 * Abstract base for fragments that keeps the host activity in a field once attached and reads the
 * current login token from the shared user-info holder.
 */
package com.obreno.thacustomer.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obreno.thacustomer.mk.UserInfoMk;

public abstract class BaseFragment extends Fragment {
    /**
     * Null until onAttach runs, so subclasses should read it only after the fragment is attached.
     */
    protected Activity getActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public String getSessionid() {
        return UserInfoMk.INSTANCE.getToken();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        getActivity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
