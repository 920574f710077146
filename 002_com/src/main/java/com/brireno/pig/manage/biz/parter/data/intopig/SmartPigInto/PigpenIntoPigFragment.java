/*
 * Shows one pig level with a growing list of pen-field rows, each a child
 * PigpenIntoPigPenFieldFragment placed in fragment_layout. fragmentMap keys the rows by hashCode
 * and fragmentCount counts them; addNewFragment and removeFragment keep the two in step, and
 * removal never drops below one row. Arguments are read in onCreate and views are bound in
 * onCreateView. onActivityCreated then rebuilds the map from the child manager, sets the level
 * name and adds the first row.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireno.pig.manage.R;

import java.util.LinkedHashMap;

public class PigpenIntoPigFragment extends Fragment {
    private static final String ARG_PARAM1 = "levelId";
    private static final String ARG_PARAM2 = "levelName";

    public String levelId;
    public String levelName;

    @Bind(R.id.tv_pigLevel)
    TextView tvPigLevel;

    private FragmentManager fm = null;
    /**
     * Insertion-ordered, so iteration follows the order in which rows were added; it is null until
     * onActivityCreated runs.
     */
    public LinkedHashMap<Integer, PigpenIntoPigPenFieldFragment> fragmentMap = null;
    private int fragmentCount = 0;

    public PigpenIntoPigFragment() {
        // Required empty public constructor
    }

    public static PigpenIntoPigFragment newInstance(String param1, String param2) {
        PigpenIntoPigFragment fragment = new PigpenIntoPigFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fm = getChildFragmentManager();
        fragmentMap = new LinkedHashMap<>();
        fragmentCount = 0;
        // After recreation the child manager already holds the restored rows. Their listeners are
        // set again because each row drops its listener in onDetach.
        if (fm.getFragments() != null) {
            for (Fragment f : fm.getFragments()) {
                if (f instanceof PigpenIntoPigPenFieldFragment) {
                    PigpenIntoPigPenFieldFragment field = (PigpenIntoPigPenFieldFragment) f;
                    field.setListener(fragment1 -> removeFragment(fragment1));
                    fragmentMap.put(field.hashCode(), field);
                    fragmentCount++;
                }
            }
        }
        tvPigLevel.setText(levelName);
        // Adds a starting row only when none was restored, so a recreated screen does not gain an
        // extra row.
        if (fragmentCount == 0) {
            addNewFragment();
        }
    }


    private void addNewFragment() {
        // The row index is the current count, not a unique id: if rows 0, 1 and 2 lose row 1, the
        // count becomes 2 and the next row also gets index 2. Only index 0 changes a row, by
        // hiding its delete icon.
        PigpenIntoPigPenFieldFragment fragment = PigpenIntoPigPenFieldFragment.newInstance(fragmentCount);
        fragment.setListener(fragment1 -> removeFragment(fragment1));
        fragmentMap.put(fragment.hashCode(), fragment);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_layout, fragment);
        ft.commit();
        fragmentCount++;
    }

    public void removeFragment(PigpenIntoPigPenFieldFragment fragment) {
        // A request to remove the last remaining row is ignored, so at least one row always stays.
        if (fragmentCount > 1) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragmentMap.remove(fragment.hashCode());
            fragmentCount--;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            levelId = getArguments().getString(ARG_PARAM1);
            levelName = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pigpen_smart_into_pig, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        addNewFragment();
    }
}
