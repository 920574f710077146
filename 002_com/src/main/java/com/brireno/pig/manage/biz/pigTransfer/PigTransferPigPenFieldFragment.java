/*
 * A repeatable row in the transfer screen where the user picks a destination pen and types a head
 * count. The creating code passes a row index and a hint text. Index 0 hides the delete icon. The
 * hint decides whether the pen picker gets a target farmer id, or the selected batch and transfer
 * date, both read from the host activity. The chosen building and field come back through
 * onActivityResult and are kept in the protected fields. Typing and delete taps are reported to
 * the listener given to setListener, so that listener must be set before the user interacts.
 */
package com.brireno.pig.manage.biz.pigTransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.inputColumn.pigHomeLocation.PigHomeLocationActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PigTransferPigPenFieldFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PigTransferPigPenFieldFragment extends Fragment {
    /**
     * Receives quantity edits and delete requests; it is set through setListener and cleared in
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Lets onActivityResult pick out the result of the pen picker from other results.
     */
    private static final int BATCH_PIGPENFIELD_REQUEST_CODE = 888;


    /**
     * Row index read from the arguments; when it is 0, the delete icon is hidden.
     */
    private int fragmentCount;
    @Bind(R.id.tv_pigpenField)
    TextView tvPigpenField;
    @Bind(R.id.tv_02)
    TextView tv02;
    @Bind(R.id.edit_quality)
    EditText editQuality;
    @Bind(R.id.img_delete)
    ImageView imgDelete;
    //从猪舍到目标猪栏，增加猪只栏位id和栏位名称
    protected String buildingId;
    protected String buildingName;
    protected String buildingFieldId;
    protected String buildingFieldName;
    /**
     * Shown in tv02 and compared with a fixed string to choose which extras the picker receives.
     */
    private String txtHint;


    public void setListener(OnFragmentInteractionListener listener) {
        mListener = listener;
    }

    public PigTransferPigPenFieldFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the argument Bundle rather than straight into fields, so they survive the
     * system recreating the fragment.
     */
    public static PigTransferPigPenFieldFragment newInstance(int count, String txtHint) {
        PigTransferPigPenFieldFragment fragment = new PigTransferPigPenFieldFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, count);
        args.putString(ARG_PARAM2, txtHint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the count stays 0 and the hint stays null, so the delete icon
            // hides and a click takes the batch-and-date branch.
            fragmentCount = getArguments().getInt(ARG_PARAM1);
            txtHint = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so tv02, imgDelete and editQuality are set
        // here.
        tv02.setText(txtHint);
        if (fragmentCount == 0) {
            // INVISIBLE hides the icon and stops taps on it while keeping its space in the layout.
            imgDelete.setVisibility(View.INVISIBLE);
        }
        editQuality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The callback carries no value, only the fact that the quantity text changed.
                mListener.onTextChange();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pigpen_into_pig_pen_field,
                container, false);
        // Fills the annotated fields; onDestroyView clears them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the fragment stops referencing the host once it is detached.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields when the view is destroyed, since the fragment object can outlive
        // its view.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_pigpenField, R.id.iv_arrow, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // Hands this instance to the listener, which performs the removal.
                mListener.onDeleteFragment(this);
                break;
            case R.id.iv_arrow:
            case R.id.tv_pigpenField:
                // The cast requires the host to be a PigTransferActivity, whose fields supply the
                // farmer tag, the batch list and the date.
                PigTransferActivity activity = (PigTransferActivity) getActivity();
                Intent intent = new Intent(getContext(), PigHomeLocationActivity.class);
                intent.putExtra("editHint", "转群位置");
                // When the hint equals the literal compared here, the picker needs a farmer id
                // from the txtMbyh tag. If the tag is missing or empty, a toast is shown and no
                // picker opens.
                if ("接收头数".equals(txtHint)) {
                    String farmerId;
                    if (activity.txtMbyh.getTag() != null &&
                            !TextUtils.isEmpty(activity.txtMbyh.getTag().toString())) {
                        farmerId = activity.txtMbyh.getTag().toString();
                        intent.putExtra("farmerId", farmerId);
                    } else {
                        Toast.makeText(getContext(), "请先选择目标养户", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    String batchId, transferDate;
                    // Otherwise the picker gets the uid of the batch at spPosition in
                    // batchsesList; for example, spPosition 2 sends the third batch's uid, along
                    // with the date text.
                    batchId = activity.batchsesList.get(activity.spPosition).getUid();
                    transferDate = activity.txtDoDate.getText().toString();
                    intent.putExtra("batchId", batchId);
                    intent.putExtra("transferDate", transferDate);
                }
                // Starting the picker from the fragment routes its result to this fragment's
                // onActivityResult under code 888.
                startActivityForResult(intent, BATCH_PIGPENFIELD_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the previous selection untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == BATCH_PIGPENFIELD_REQUEST_CODE) {
            buildingId = data.getStringExtra("buildingId");
            buildingName = data.getStringExtra("buildingName");
            buildingFieldId = data.getStringExtra("buildingFieldId");
            buildingFieldName = data.getStringExtra("buildingFieldName");
            // Joins the building name and the field name with a dash; for example, A and 3 give
            // A-3. A name missing from the result shows as null.
            tvPigpenField.setText(buildingName + "-" + buildingFieldName);
        }

    }

    /**
     * Callbacks the host implements to hear about quantity edits and delete taps on a row.
     */
    public interface OnFragmentInteractionListener {
        void onTextChange();

        void onDeleteFragment(PigTransferPigPenFieldFragment pigTransferPigPenFieldFragment);
    }
}
