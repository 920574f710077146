/*
 * Holds one pen-field row, where the user picks a pigpen through PigHomeLocationActivity and types
 * a quantity into editQuality. The index passed to newInstance is read in onCreate; when it is 0,
 * onActivityCreated hides the delete icon. Tapping the arrow or the field text starts the picker
 * for a result, and onActivityResult stores the chosen building and field in the public fields and
 * shows them. Tapping delete hands this row to the listener the parent set, and that listener
 * decides whether to remove it.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.inputColumn.pigHomeLocation.PigHomeLocationActivity;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

public class PigpenIntoPigPenFieldFragment extends Fragment {
    //猪圈结果
    public String buildingId;
    /**
     * These fields and buildingId stay null until a pen is picked and returned with RESULT_OK.
     */
    public String buildingName;
    public String buildingFieldId;
    public String buildingFieldName;

    /**
     * Holds the row index from the arguments, not a count; only the comparison with 0 uses it.
     */
    private int fragmentCount;
    /**
     * Cleared in onDetach, so a parent that keeps the row must set the listener again after
     * recreation.
     */
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Matched in onActivityResult to tell the pen picker's result apart from any other.
     */
    private static final int BATCH_PIGPENFIELD_REQUEST_CODE = 888;

    public EditText getEditQuality() {
        return editQuality;
    }

    public void setListener(OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    @Bind(R.id.tv_pigpenField)
    TextView tvPigpenField;
    @Bind(R.id.edit_quality)
    EditText editQuality;
    @Bind(R.id.img_delete)
    ImageView imgDelete;

    public PigpenIntoPigPenFieldFragment() {
        // Required empty public constructor
    }

    public static PigpenIntoPigPenFieldFragment newInstance(int param1) {
        PigpenIntoPigPenFieldFragment fragment = new PigpenIntoPigPenFieldFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentCount = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (fragmentCount == 0) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so every row keeps
            // the same width.
            imgDelete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pigpen_into_pig_pen_field, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_arrow, R.id.tv_pigpenField, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // Requires a listener set through setListener; the parent removes the row, not the
                // row itself.
                mListener.onDeleteFragment(this);
                break;
            case R.id.iv_arrow:
            case R.id.tv_pigpenField:
                // Requires the host activity's intent to carry a parcelable "farmer" extra, whose
                // uid is passed to the picker as "farmerId".
                FarmerInfoExData farmer = getActivity().getIntent().getParcelableExtra("farmer");
                Intent it = new Intent(getContext(), PigHomeLocationActivity.class);
                it.putExtra("farmerId", farmer.getUid());
                startActivityForResult(it, BATCH_PIGPENFIELD_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed because results for other request codes and a cancelled picker
        // also arrive here; on RESULT_OK the data intent is read directly.
        if (resultCode == Activity.RESULT_OK && requestCode == BATCH_PIGPENFIELD_REQUEST_CODE) {
            buildingId = data.getStringExtra("buildingId");
            buildingName = data.getStringExtra("buildingName");
            buildingFieldId = data.getStringExtra("buildingFieldId");
            buildingFieldName = data.getStringExtra("buildingFieldName");
            // Shows the building and field joined by a dash, so "A" and "3" give "A-3"; a missing
            // extra reads as null and prints as "null".
            tvPigpenField.setText(buildingName + "-" + buildingFieldName);
        }


    }

    public interface OnFragmentInteractionListener {
        void onDeleteFragment(PigpenIntoPigPenFieldFragment fragment);
    }
}
