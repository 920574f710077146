/*
 * Fragment base offering no-op showPopUp and update hooks for subclasses to override.
 */
package com.brireno.pig.manage.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    public void showPopUp() {
    }

    public void update() {

    }
}
