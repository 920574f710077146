/*
 * Shown when the organisation has no farmers. Its refresh button calls back to the host activity,
 * which onAttach requires to implement the listener.
 */
package com.brireno.pig.manage.biz.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brireno.pig.manage.R;

/**
 * 存栏页：当前机构下没有养户时显示，点击刷新回到存栏列表
 */
public class NoFarmFragment extends Fragment {
    private OnFragmentInteractionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_farm, container, false);
        // Checks for null because the listener is cleared in onDetach.
        view.findViewById(R.id.btn_no_farm_refresh).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onNoFarmFragmentInteraction();
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached host.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onNoFarmFragmentInteraction();
    }
}
