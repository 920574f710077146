/*
 * Shows the intake entry for one livestock level. It holds a header naming the level, a list of
 * pen rows that each carry a head count, a total head count, and a total weight and an average
 * weight that are kept in step with each other. onActivityCreated fills the header from the
 * arguments and adds one pen row per saved building detail, or a single empty row. It also
 * installs focus listeners so that only the weight field being typed in recalculates the other.
 * Each pen row reports quantity edits and delete taps back through a listener that re-sums every
 * row in fragmentMap, recomputes the average and notifies the host activity through onTextChange.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceiveDetailsModel;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PigpenIntoPigFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PigpenIntoPigFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "defineData";
    private static final String ARG_PARAM2 = "editModel";
    /**
     * The child fragment manager. It is set in onActivityCreated and used for every add and remove
     * of a pen row, so addNewFragment must not run before then.
     */
    private FragmentManager fm = null;
    /**
     * Holds the live pen rows in insertion order, keyed by each row's hashCode. The total head
     * count is summed from these rows' quantity fields.
     */
    protected LinkedHashMap<Integer, PigpenIntoPigPenFieldFragment> fragmentMap = null;


    LinearLayout fragmentLayout;
    TextView tvPigLevel;
    LinearLayout llAdd;
    TextView tvPigLevelSum;
    TextView tvQuality;

    EditText editSumWeight;
    EditText editAvgWeight;

    /**
     * Runs only while the average field has focus. Total weight is the total head count times the
     * typed average, for example 10 head at 12.5 gives 125. Empty or unparsable input, including a
     * non-integer total count, gives 0.
     */
    TextWatcher editAvgWeightTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            double sumWeight = 0.0;
            if (editable != null && !TextUtils.isEmpty(editable)) {
                try {
                    sumWeight = Integer.parseInt(tvQuality.getText().toString()) * Double.parseDouble(editable.toString());
                } catch (NumberFormatException e) {
                    sumWeight = 0.0;
                }
            }
            editSumWeight.setText(Tools.cutNouseZero(sumWeight) + "");
            // The host is notified after the other weight field is written, so it sees both
            // weights updated.
            mListener.onTextChange();
        }
    };

    /**
     * The inverse of the average watcher: the average is the typed total weight divided by the
     * total head count, so 125 over 10 head gives 12.5. A zero count or zero weight leaves the
     * average at 0 rather than dividing by zero.
     */
    TextWatcher editSumWeightTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            double avgWeight = 0.0;
            if (editable != null && !TextUtils.isEmpty(editable)) {
                try {
                    int quality = Integer.parseInt(tvQuality.getText().toString());
                    double sumWeight = Double.parseDouble(editable.toString());
                    if (quality != 0 && sumWeight != 0) {
                        avgWeight = sumWeight / quality;
                    }
                } catch (NumberFormatException e) {
                    avgWeight = 0.0;
                }
            }
            editAvgWeight.setText(Tools.cutNouseZero(avgWeight) + "");
            mListener.onTextChange();
        }
    };
    /**
     * 畜禽类型
     */
    protected String level;
    /**
     * 编辑模式下的对象
     */
    protected FarmerReceiveDetailsModel editModel;

    /**
     * The level definition from the arguments. Its uid is the default level and its name labels
     * the header. It is read without a null check, so the arguments must carry it.
     */
    private DataDefineData defineData;

    /**
     * The host activity. It is set in onAttach and cleared in onDetach, and every recalculation
     * ends by calling it.
     */
    private OnFragmentInteractionListener mListener;

    public PigpenIntoPigFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PigpenIntoPigFragment.
     */
    public static PigpenIntoPigFragment newInstance(DataDefineData defineData, FarmerReceiveDetailsModel editModel) {
        // Both models go through the argument bundle so they are restored along with the fragment.
        // editModel may be null for a new entry.
        PigpenIntoPigFragment fragment = new PigpenIntoPigFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, defineData);
        args.putParcelable(ARG_PARAM2, editModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fm = getChildFragmentManager();
        fragmentMap = new LinkedHashMap<>();
        // Pen rows already in the child manager, such as ones restored after recreation, are
        // removed. The new map starts empty and would otherwise not count them.
        List<Fragment> oldFragments = fm.getFragments();
        if (oldFragments != null) {
            FragmentTransaction cleanup = fm.beginTransaction();
            for (Fragment old : oldFragments) {
                if (old instanceof PigpenIntoPigPenFieldFragment) {
                    cleanup.remove(old);
                }
            }
            cleanup.commit();
        }
        // Reset together with the map so that the first row added below gets index 0, which hides
        // its delete icon.
        fragmentCount = 0;

        level = defineData.getUid();
        tvPigLevel.setText(defineData.getDdName());
        tvPigLevelSum.setText(defineData.getDdName() + "合计(头)");

        // Edit mode: the weights and head count come from the saved record, and the record's level
        // overrides the one taken from defineData.
        if (editModel != null) {
            editAvgWeight.setText(editModel.getAvgWeight().toString());
            editSumWeight.setText(editModel.getWeight().toString());
            tvQuality.setText(editModel.getQuantity() + "");
            level = editModel.getLevel();
            // Looks up the display name for the saved level. If no entry's uid matches, the header
            // keeps defineData's name.
            for (DataDefineData dd : IAppState.Factory.build().getPigLettype()) {
                if (dd.getUid().equals(level)) {
                    tvPigLevel.setText(dd.getDdName());
                    tvPigLevelSum.setText(dd.getDdName() + "合计(头)");
                }
            }
            // Adds one pen row per saved building detail, in saved order.
            for (int i = 0; i < editModel.getBuildingDetails().size(); i++) {
                addNewFragment(editModel.getBuildingDetails().get(i));
            }
        } else {
            // A new entry starts with a single empty pen row.
            addNewFragment(null);
        }

        // the watchers are only attached while the field has focus, so programmatic updates don't recalculate back
        editAvgWeight.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (editAvgWeight != null) {
                    editAvgWeight.addTextChangedListener(editAvgWeightTextWatcher);
                }
            } else {
                if (editAvgWeight != null) {
                    editAvgWeight.removeTextChangedListener(editAvgWeightTextWatcher);
                }
            }
        });

        editSumWeight.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (editSumWeight != null) {
                    editSumWeight.addTextChangedListener(editSumWeightTextWatcher);
                }
            } else {
                if (editSumWeight != null) {
                    editSumWeight.removeTextChangedListener(editSumWeightTextWatcher);
                }
            }
        });
    }

    /**
     * The number of pen rows currently added. It is also the index handed to each new row, and it
     * stays equal to the number of entries in fragmentMap.
     */
    private int fragmentCount = 0;

    private void addNewFragment(FarmerReceiveBuildingDetailsModel buildingDetailsModel) {
        // The new row gets the current count as its index, so only a row added when the count is 0
        // has index 0.
        PigpenIntoPigPenFieldFragment fragment = PigpenIntoPigPenFieldFragment.newInstance(fragmentCount, buildingDetailsModel);
        // Both callbacks re-sum the rows and recompute the average. On deletion the row is removed
        // first, so its count drops out of the sum.
        fragment.setListener(new PigpenIntoPigPenFieldFragment.OnFragmentInteractionListener() {
            @Override
            public void onDeleteFragment(PigpenIntoPigPenFieldFragment fragment) {
                removeFragment(fragment);
                // For example, rows holding 4 and 6 give a total of 10, and with a total weight of
                // 125 the average becomes 12.5. Empty quantity fields add nothing.
                int sum = 0;
                for (PigpenIntoPigPenFieldFragment fieldFragment : fragmentMap.values()) {
                    if (fieldFragment.editQuality.getText() != null && !TextUtils.isEmpty(fieldFragment.editQuality.getText().toString())) {
                        sum += Integer.parseInt(fieldFragment.editQuality.getText().toString());
                    }
                }
                tvQuality.setText(sum + "");
                double avgWeight = 0.0;
                if (editSumWeight != null && !TextUtils.isEmpty(editSumWeight.getText().toString())) {
                    double sumWeight = Double.parseDouble(editSumWeight.getText().toString());
                    if (sum != 0 && sumWeight != 0) {
                        avgWeight = sumWeight / sum;
                    } else {
                        // When there are no head or no weight, the total weight is reset to "0"
                        // and the average is shown as 0.
                        editSumWeight.setText("0");
                    }
                }
                editAvgWeight.setText(Tools.cutNouseZero(avgWeight) + "");
                mListener.onTextChange();
            }

            @Override
            public void onTextChange() {
                // The same recalculation as on deletion, run on every edit in any row's quantity
                // field.
                int sum = 0;
                for (PigpenIntoPigPenFieldFragment fragment : fragmentMap.values()) {
                    if (fragment.editQuality.getText() != null && !TextUtils.isEmpty(fragment.editQuality.getText().toString())) {
                        sum += Integer.parseInt(fragment.editQuality.getText().toString());
                    }
                }
                tvQuality.setText(sum + "");
                double avgWeight = 0.0;
                if (editSumWeight != null && !TextUtils.isEmpty(editSumWeight.getText().toString())) {
                    double sumWeight = Double.parseDouble(editSumWeight.getText().toString());
                    if (sum != 0 && sumWeight != 0) {
                        avgWeight = sumWeight / sum;
                    } else {
                        editSumWeight.setText("0");
                    }
                }
                editAvgWeight.setText(Tools.cutNouseZero(avgWeight) + "");
                // Notifies the host last, after both the head count and the average have been
                // updated.
                mListener.onTextChange();
            }
        });
        // The map entry and the child fragment are added together. removeFragment removes both
        // using the same hashCode key.
        fragmentMap.put(fragment.hashCode(), fragment);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fragment_layout, fragment);
        transaction.commit();
        fragmentCount++;
    }

    /**
     * Removes the row from the layout and from fragmentMap. The delete callback re-sums the
     * remaining rows after this returns, whether or not a row was removed.
     */
    public void removeFragment(PigpenIntoPigPenFieldFragment fragment) {
        // at least one pen field always stays
        if (fragmentCount > 1) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragmentMap.remove(fragment.hashCode());
            fragmentCount--;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here, before onActivityCreated uses them.
        if (getArguments() != null) {
            defineData = getArguments().getParcelable(ARG_PARAM1);
            editModel = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pigpen_into_pig, container, false);
        // Binds the layout's views onto the fields. They are null before this runs and again after
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at once when the host cannot receive onTextChange, because every recalculation
        // calls it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity once detached.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Tapping the add row appends an empty pen row with the next index.
     */
    public void onViewClicked() {
        addNewFragment(null);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called after any change to the counts or weights, including changes the fragment makes
         * itself.
         */
        void onTextChange();
    }
}
