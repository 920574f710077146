/*
 * One row of a listing plan form, holding a picked pen location and a head count. The host creates
 * it with newInstance, passing its position, and sets a listener. onCreateView binds the view,
 * then onActivityCreated sets the label, hides delete on row 0 and reports every quantity edit to
 * the listener. Tapping the location or the arrow opens the location picker with data from the
 * hosting EditListPlanActivity, and a successful result fills the protected building and field ids
 * and names for the host to read.
 */
package com.brireno.pig.manage.biz.parter.data.sell.editListPlan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link EditListPlanPigPenFieldFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EditListPlanPigPenFieldFragment extends Fragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  /**
   * Request code that onActivityResult matches to pick out results of the location picker.
   */
  private static final int BATCH_PIGPENFIELD_REQUEST_CODE = 888;
  /**
   * Position passed to newInstance; 0 marks the first row, whose delete icon is hidden.
   */
  private int fragmentCount;
  private OnFragmentInteractionListener mListener;
  /**
   * These four are set only by a successful picker result and stay null until the user picks a
   * location.
   */
  protected String buildingFieldId;
  protected String buildingId;
  protected String buildingName;
  protected String buildingFieldName;

  /**
   * Must be set before the user types or taps delete, since both paths call mListener directly.
   */
  public void setListener(OnFragmentInteractionListener listener) {
    mListener = listener;
  }

  public EditListPlanPigPenFieldFragment() {
    // Required empty public constructor
  }

  /**
   * Stores count under ARG_PARAM1 in the arguments bundle, which onCreate reads back;
   * newInstance(0) gives a row with no delete icon.
   */
  public static EditListPlanPigPenFieldFragment newInstance(int count) {
    EditListPlanPigPenFieldFragment fragment = new EditListPlanPigPenFieldFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PARAM1, count);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments fragmentCount keeps its default 0, so the row behaves as the first one.
    if (getArguments() != null) {
      fragmentCount = getArguments().getInt(ARG_PARAM1);
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    tv02.setText("上市头数");
    // INVISIBLE keeps the icon's layout space while hiding it.
    if (fragmentCount == 0) imgDelete.setVisibility(View.INVISIBLE);
    editQuality.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Runs after each change, including clearing the field, so the host hears about every
      // quantity edit.
      @Override public void afterTextChanged(Editable s) {
        mListener.onTextChange();
      }
    });
  }

  @Bind(R.id.tv_pigpenField) TextView tvPigpenField;
  @Bind(R.id.tv_02) TextView tv02;
  @Bind(R.id.edit_quality) EditText editQuality;
  @Bind(R.id.img_delete) ImageView imgDelete;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_pigpen_into_pig_pen_field, container, false);
    // Fills the @Bind fields; onActivityCreated uses them, so this must have run first.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound fields once the view is gone.
    ButterKnife.unbind(this);
  }

  /**
   * Implemented by the host: onDeleteFragment asks it to remove this row, onTextChange reports a
   * quantity edit.
   */
  public interface OnFragmentInteractionListener {
    void onDeleteFragment(EditListPlanPigPenFieldFragment fragment);
    void onTextChange();
  }

  @OnClick({ R.id.img_delete, R.id.tv_pigpenField,R.id.iv_arrow}) public void onViewClicked(
      View view) {
    // Delete and location clicks share this handler and are told apart by view id.
    switch (view.getId()) {
      case R.id.img_delete:
        mListener.onDeleteFragment(this);
        break;
      case R.id.tv_pigpenField:
      case R.id.iv_arrow:
        // The cast requires the host to be EditListPlanActivity; its batch id and the plan time
        // text are passed to the picker.
        EditListPlanActivity activity = (EditListPlanActivity) getActivity();
        Intent intent = new Intent(getContext(), PigHomeLocationActivity.class);
        intent.putExtra("batchId", activity.batchId);
        intent.putExtra("editHint", "上市位置");
        intent.putExtra("transferDate", activity.tvListPlanTime.getText().toString());
        // Started from the fragment so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, BATCH_PIGPENFIELD_REQUEST_CODE);
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A canceled pick or another request code leaves the previous selection unchanged.
    if (resultCode==Activity.RESULT_OK&&requestCode == BATCH_PIGPENFIELD_REQUEST_CODE) {
      buildingId = data.getStringExtra("buildingId");
      buildingName = data.getStringExtra("buildingName");
      buildingFieldId = data.getStringExtra("buildingFieldId");
      buildingFieldName = data.getStringExtra("buildingFieldName");
      // Shows the choice as building name and field name joined by a dash, e.g. "B1" and "F3" give
      // "B1-F3".
      tvPigpenField.setText(buildingName+"-"+buildingFieldName);
    }
  }
}
