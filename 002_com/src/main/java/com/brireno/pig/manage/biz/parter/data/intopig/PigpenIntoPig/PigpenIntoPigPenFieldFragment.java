/*
 * Represents one pen row inside the intake fragment: the user picks a building and pen through a
 * location picker and types the head count placed there. The row's index and any saved building
 * detail arrive through the argument bundle. The row fills its label and count from that detail
 * and hides the delete icon when its index is 0. Each edit of the count and each delete tap goes
 * to the listener set by the owner, which re-sums all rows. The picker's reply arrives in
 * onActivityResult, which overwrites the stored building and pen IDs and names.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.inputColumn.pigHomeLocation.PigHomeLocationActivity;
import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PigpenIntoPigPenFieldFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PigpenIntoPigPenFieldFragment extends Fragment {
    /**
     * The request code used to recognise the picker's reply in onActivityResult.
     */
    private static final int BATCH_PIGPENFIELD_REQUEST_CODE = 888;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by the owner right after newInstance. There is no onAttach fallback, so the owner must
     * call setListener before any edit or tap reaches the row.
     */
    private OnFragmentInteractionListener mListener;
    public void setListener(OnFragmentInteractionListener listener) {
        mListener = listener;
    }

    private FarmerReceiveBuildingDetailsModel buildingDetailsModel;

    /**
     * The chosen building and pen. They are filled from the saved detail and then replaced by the
     * picker's reply.
     */
    protected String buildingFieldId;
    protected String buildingFieldName;
    protected String buildingName;
    protected String buildingId;

    public PigpenIntoPigPenFieldFragment() {
        // Required empty public constructor
    }

    /**
     * This row's index from the arguments. Only the value 0 changes behaviour, by hiding the
     * delete icon.
     */
    private int fragmentCount;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 index of this fragment among the pen fields.
     * @param param2 building details to fill in, or null.
     * @return A new instance of fragment PigpenIntoPigPenFieldFragment.
     */
    public static PigpenIntoPigPenFieldFragment newInstance(int param1, FarmerReceiveBuildingDetailsModel param2) {
        PigpenIntoPigPenFieldFragment fragment = new PigpenIntoPigPenFieldFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentCount = getArguments().getInt(ARG_PARAM1);
            buildingDetailsModel = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (fragmentCount == 0) {
            // Uses INVISIBLE rather than GONE, so the first row keeps the same layout as the
            // others even though it cannot be deleted.
            imgDelete.setVisibility(View.INVISIBLE);
        }
        if (buildingDetailsModel != null) {
            buildingFieldId = buildingDetailsModel.getBuildingFieldId();
            buildingFieldName = buildingDetailsModel.getBuildingFieldName();
            buildingName = buildingDetailsModel.getBuildingName();
            buildingId = buildingDetailsModel.getBuildingId();

            // The saved count is restored before the watcher is added below, so this fill does not
            // notify the owner.
            editQuality.setText(buildingDetailsModel.getQuantity().toString());
            // The label shows the building name and the pen name joined by a dash.
            tvPigpenField.setText(buildingName + "-" + buildingFieldName);
        }
        editQuality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change, including clearing the field, makes the owner recount all rows.
                mListener.onTextChange();
            }
        });
    }

    TextView tvPigpenField;
    EditText editQuality;
    ImageView imgDelete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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

    /**
     * The label and the arrow both open the picker. The host activity must be
     * PigpenIntoPigActivity, because its farmer uid is read and passed as the farmerId extra.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
            case R.id.tv_pigpenField:
                PigpenIntoPigActivity activity = (PigpenIntoPigActivity) getActivity();
                Intent intent = new Intent(getContext(), PigHomeLocationActivity.class);
                intent.putExtra("farmerId", activity.farmerInfoExData.getUid());
                // Started from the fragment so that the reply is delivered to this row's
                // onActivityResult.
                startActivityForResult(intent, BATCH_PIGPENFIELD_REQUEST_CODE);
                break;
            case R.id.img_delete:
                // The owner decides whether the row is removed, and it always keeps at least one
                // row.
                mListener.onDeleteFragment(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the current selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BATCH_PIGPENFIELD_REQUEST_CODE) {
                // Reads the four values from extras named like the fields.
                buildingId = data.getStringExtra("buildingId");
                buildingName = data.getStringExtra("buildingName");
                buildingFieldId = data.getStringExtra("buildingFieldId");
                buildingFieldName = data.getStringExtra("buildingFieldName");
                tvPigpenField.setText(buildingName + "-" + buildingFieldName);
            }
        }
    }

    /**
     * Implemented by the owner of this fragment to be told about deletion
     * and quantity changes.
     */
    public interface OnFragmentInteractionListener {
        void onDeleteFragment(PigpenIntoPigPenFieldFragment fragment);
        void onTextChange();
    }
}
