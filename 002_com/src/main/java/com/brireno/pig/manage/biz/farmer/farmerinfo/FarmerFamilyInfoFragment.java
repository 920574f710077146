/*
 * Edits one family member of a farmer, and several of these fragments can be shown at once, each
 * with its own delete icon. newInstance puts the member record, a count and the list of
 * relationship options into the arguments, and onCreate reads them back. onCreateView fills the
 * name, phone, ID-card and relationship fields from the record, then writes every edit straight
 * back into that same record. The host reads the record with getFamily and handles removal through
 * OnFragmentInteractionListener, which must be set with setListener before the delete icon is
 * tapped.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.addfarmer.FarmerProfilesFamily;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class FarmerFamilyInfoFragment extends Fragment {
    /**
     * Changed in place by the text watchers and spinner listener, so getFamily always returns the
     * current edits.
     */
    protected FarmerProfilesFamily family;
    protected int fragmentCount =0;
    // Views and the delete click are bound by FarmerFamilyInfoFragment$$ViewBinder
    TextView tvIndex;
    ImageView imageDelete;
    EditText editFarmerName;
    EditText editFarmerPhone;
    EditText editFarmerIdcard;
    NiceSpinner spinnerRel;
    /**
     * Options for the relationship spinner; the code of each option is what is stored on the
     * family record.
     */
    List<DataDefineData> relationships;
    private OnFragmentInteractionListener mListener;

    public FarmerProfilesFamily getFamily() {
        return family;
    }

    public FarmerFamilyInfoFragment() {
    }

    public void setListener(OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance; onCreateView needs
        // family to be non-null.
        if (getArguments() != null) {
            family = getArguments().getParcelable("family");
            fragmentCount = getArguments().getInt("fragmentCount");
            relationships = getArguments().getParcelableArrayList("relationships");
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * The keys used here must match those read back in onCreate.
     */
    public static FarmerFamilyInfoFragment newInstance(FarmerProfilesFamily family, int fragmentCount, ArrayList<DataDefineData> rels) {
        FarmerFamilyInfoFragment mFamilyInfoFragment = new FarmerFamilyInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("family", family);
        args.putInt("fragmentCount", fragmentCount);
        args.putParcelableArrayList("relationships", rels);
        mFamilyInfoFragment.setArguments(args);
        return mFamilyInfoFragment;
    }

    /**
     * Called through the view binder's click listener; only the delete icon is handled, and
     * removal is passed on to the host listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_delete:
                mListener.onDeleteFragment(this);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_farmer_family_info, container, false);
        ButterKnife.bind(this, view);
        // Fields are filled before the watchers are added below, so this first setText does not
        // write back into the record.
        editFarmerIdcard.setText(family.getIdCardNumber());
        editFarmerPhone.setText(family.getMobileNumber());
        editFarmerName.setText(family.getName());
        // With no options, the spinner gets no data and no listener, so the relationship stays as
        // stored.
        if (relationships != null && relationships.size() >0){
            spinnerRel.attachDataSource(relationships);
            // An empty relationship defaults to the first option's code, which matches the
            // spinner's default display of the first entry.
            if (TextUtils.isEmpty(family.getRelationship())){
                family.setRelationship(relationships.get(0).getDdCode());
            }else {
                // Chooses the option whose code equals the stored relationship; if none matches,
                // the spinner keeps its default selection.
                for (int i = 0; i < relationships.size(); i++) {
                    if (relationships.get(i).getDdCode().equals(family.getRelationship())){
                        spinnerRel.setSelectedIndex(i);
                    }
                }
            }
            // Maps the selected position back to the relationship list and stores that option's
            // code on the record.
            spinnerRel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    family.setRelationship(relationships.get(i).getDdCode());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        editFarmerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a field stores null rather than an empty string, so an empty name reads
                // as not given.
                if (!TextUtils.isEmpty(s)){
                    family.setName(s.toString());
                }else {
                    family.setName(null);
                }
            }
        });
        editFarmerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty phone field is stored as null, the same way as the name.
                if (!TextUtils.isEmpty(s)){
                    family.setMobileNumber(s.toString());
                }else {
                    family.setMobileNumber(null);
                }
            }
        });
        editFarmerIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty ID-card field is stored as null, the same way as the name.
                if (!TextUtils.isEmpty(s)){
                    family.setIdCardNumber(s.toString());
                }else {
                    family.setIdCardNumber(null);
                }
            }
        });
        return view;
    }

    /**
     * Implemented by the host to remove the given fragment when its delete icon is tapped.
     */
    public interface OnFragmentInteractionListener {
        void onDeleteFragment(FarmerFamilyInfoFragment fragment);
    }
}
