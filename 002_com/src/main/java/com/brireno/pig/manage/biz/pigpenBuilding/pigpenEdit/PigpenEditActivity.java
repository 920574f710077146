/*
 * Edits which building sits in each cell of a square grid, drawing every cell as a TextView placed
 * absolutely inside relativeLayout. onCreate asks the presenter for the farmer's buildings.
 * setPigpenListData then builds canvasSizeLayoutInfoDto, either seeded from a saved layout passed
 * in the intent or from the building list, and draws it. In edit mode (type 0), tapping a cell
 * opens a spinner dialog that writes the chosen building straight into that cell's object. In view
 * mode (type 1), tapping a filled cell queries its field layout and opens one of two follow-up
 * screens. The Next button gathers the filled cells, rejects duplicates and saves, and the save
 * callback switches the grid back to view mode.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenEdit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldEdit.PigpenFieldEditActivity;
import com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldTemp.PigpenFieldTempActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfo;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfoDto;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenLayoutLocation;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenLayoutPoint;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PigpenEditActivity extends AppBaseActivity<IPigpenEditPresenter> implements IPigpenEditView {

    private static final String TAG = "PigpenEditActivity";
    Toolbar mToolbar;
    Button btnNext;
    Button btnEdit;

    TextView tvMsg;
    RelativeLayout relativeLayout;

    /**
     * Spinner adapter over the loaded buildings; every picker dialog reuses it, so it exists only
     * after a non-empty list has arrived.
     */
    ArrayAdapter arrayAdapter;

    /**
     * Side length in pixels of one grid cell; a cell's grid coordinates are multiplied by it to
     * get its pixel position.
     */
    int  minWidth ;

    /**
     * Number of cells along each side of the square grid, never below 6 once the list has loaded.
     */
    private int canvasSize = 0;

    /**
     * Saved layout from the intent; null selects first-time editing, otherwise view mode seeded
     * from its cells.
     */
    PigpenBuildingLayoutInfoDto layoutInfoDto;

    /**
     * Field initializers run before onCreate, while minWidth is still 0, so these start at 0 until
     * onCreate reassigns them.
     */
    int left = minWidth;
    int top = minWidth;
    private FarmerInfoExData farmer;

    /**
     * Either "vertical" or "horizontal" from the intent, read only when there is no saved layout;
     * it decides whether the buildings are pre-filled down the first column or along the first
     * row.
     */
    private String type;

    /**
     * The working grid: a row-major list of canvasSize × canvasSize cells. The dialogs mutate
     * these cell objects in place, so redraws and the Next button both see the edits.
     */
    PigpenBuildingLayoutInfoDto canvasSizeLayoutInfoDto;

    /**
     * Latest field-layout query result; null or zero canvas size means the building has no field
     * layout yet.
     */
    PigpenBuildingFieldLayoutInfoDto fieldLayoutInfoDto;

    /**
     * Building id of the last view-mode cell that was tapped; it is the fallback "uid" when the
     * query returns null.
     */
    private String queriedBuildingId;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_edit);
    }

    @Override
    protected IPigpenEditPresenter initPresenter() {
        return new PigpenEditPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs this Activity as context to convert 70 dp to pixels, so it cannot be set in a
        // field initializer.
        minWidth = Tools.dip2px(this , 70);
        left = minWidth;
        top = minWidth;
        initToolbar();

        layoutInfoDto = getIntent().getParcelableExtra("PigpenBuildingLayoutInfoDto");
        farmer = getIntent().getParcelableExtra("farmer");

        // No saved layout means edit mode: the hint and Next are shown, Edit is hidden. A saved
        // layout starts in view mode with only Edit visible.
        if (layoutInfoDto == null){
            tvMsg.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
            type = getIntent().getStringExtra("type");
        }else{
            tvMsg.setVisibility(View.INVISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
        }
        // Requires the "farmer" extra; the grid is built only when the building list returns.
        getPresenter().loadPigpenListData(farmer.getUid());
    }

    /**
     * 0.新猪舍布局，1 已有布局
     * @param type
     */
    private void addDefaultView(int type , int left, int top, int right, int bottom , PigpenBuildingFieldLayoutInfo buildingFieldLayoutInfo ) {
        final TextView textView = new TextView(this);
        // Edit-mode cells get the editable background and view-mode cells plain white. A cell that
        // already holds a building id switches to the filled background in either mode.
        if (type == 0){
            textView.setBackgroundResource(R.drawable.shape_text_bg);
        }else{
            textView.setBackgroundColor(Color.WHITE);
        }

        if (!TextUtils.isEmpty(buildingFieldLayoutInfo.getId())){
            textView.setBackgroundResource(R.drawable.shape_text_bg1);
            textView.setText(buildingFieldLayoutInfo.getName());
        }

        textView.setGravity(Gravity.CENTER);

        textView.setWidth(minWidth);
        textView.setHeight(minWidth);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(16);
        // The listener captures the mode and this cell's object. In view mode, a cell with a null
        // id does nothing when tapped.
        textView.setOnClickListener(v -> {
            if (type == 0){
                AlertDialog.Builder builder = new AlertDialog.Builder(PigpenEditActivity.this);
                View dialogView = LayoutInflater.from(PigpenEditActivity.this).inflate(R.layout.pigpen_edit_dialog_layout , null);
                builder.setView(dialogView);
                final Dialog dialog = builder.create();
                ViewHolder viewHolder = new ViewHolder(dialogView);
                // The dialog spinner shares the Activity's adapter, so it lists the same buildings
                // that seeded the grid.
                viewHolder.spinner.setAdapter(arrayAdapter);
                // Commit writes the selected building into the shared cell object, not just the
                // label, so the choice survives redraws and is collected by the Next button.
                viewHolder.btnCommit.setOnClickListener(commitView ->{
                    FarmerPigpenListData selectedItem = (FarmerPigpenListData) viewHolder.spinner.getSelectedItem();
                    buildingFieldLayoutInfo.setName(selectedItem.getBuildingName());
                    buildingFieldLayoutInfo.setId(selectedItem.getUid());
                    textView.setText(selectedItem.getBuildingName());
                    textView.setTag(selectedItem.getUid());
                    textView.setBackgroundResource(R.drawable.shape_text_bg1);
                    dialog.dismiss();
                });
                // Reset nulls the cell's id and name, which makes the Next button skip this cell.
                viewHolder.btnReset.setOnClickListener(resetView -> {
                    textView.setBackgroundResource(R.drawable.shape_text_bg);
                    buildingFieldLayoutInfo.setName(null);
                    buildingFieldLayoutInfo.setId(null);
                    textView.setText("");
                    textView.setTag("");
                    dialog.dismiss();
                });

                dialog.show();
            } else if (type == 1) {
                // The id is stored before querying because setPigpenFieldLayoutData falls back to
                // it when the result is null.
                if (buildingFieldLayoutInfo.getId() != null){
                    queriedBuildingId = buildingFieldLayoutInfo.getId();
                    getPresenter().queryFarmerPigpenFieldLayout(buildingFieldLayoutInfo.getId());
                }
            }
        });

        RelativeLayout.LayoutParams lParams;
        // canvasLayoutView always passes a one-cell square, e.g. left 140 and right 210 give width
        // 70; a zero width would instead make the view ten cells wide.
        int width = right - left ;
        int height = bottom -top ;
        if (width == 0 ){
            lParams = new RelativeLayout.LayoutParams(minWidth * 10
                    ,  height);
        }else{
            lParams = new RelativeLayout.LayoutParams(width
                    ,  height);
        }

        // Only top and left margins are set, with no layout rules, so each cell sits at an
        // absolute pixel offset inside the RelativeLayout.
        lParams.setMargins(left, top, 0, 0);
        textView.setLayoutParams(lParams);

        relativeLayout.addView(textView);
    }


    /**
     * Holds the picker dialog's views; the constructor fills them through ViewHolder$$ViewBinder.
     */
    static
    class ViewHolder{
        ImageView ivSpinner;
        Spinner spinner;
        Button btnCommit;
        Button btnReset;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initToolbar() {
        mToolbar.setTitle("选择猪舍布局");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's back arrow leaves the screen through the base class's closed().
            this.closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 按画布中的格子位置重新绘制布局
     * @param type 0.新猪舍布局，1 已有布局
     */
    private void canvasLayoutView(int type) {
        // Old cells are removed first so that a mode switch redraws the grid instead of stacking a
        // second copy on top.
        relativeLayout.removeAllViews();
        // Cells with a null entry, location or start point are skipped; only the start point is
        // used and the end point is ignored.
        for (int i = 0; i < canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().size(); i++) {
            if (canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i) != null && canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i).getLocation() != null ) {
                if (canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i).getLocation().getStart() != null){
                    // Example: with minWidth 210, start (2,1) gives left 420 and top 210, so the
                    // call passes right 630 and bottom 420.
                    left = canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i).getLocation().getStart().getX() * minWidth;
                    top = canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i).getLocation().getStart().getY() * minWidth;
                    addDefaultView(type, left , top, left + minWidth, top + minWidth, canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(i));
                }
            }
        }
    }


    @Override
    public void setPigpenListData(List<FarmerPigpenListData> data) {
        // A null or empty list shows a message and disables Next without building the grid, so
        // canvasSizeLayoutInfoDto stays unset.
        if (data != null && data.size() > 0 ){
            arrayAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner_sell, data);


            // The grid side equals the building count with a floor of 6: 3 buildings give 6×6 = 36
            // cells, 8 buildings give 8×8 = 64.
            canvasSize = data.size();
            if (canvasSize < 6) {
                canvasSize = 6;
            }
            canvasSizeLayoutInfoDto = new PigpenBuildingLayoutInfoDto();
            // The stored canvas size is the raw building count (3 in the example above, not 6),
            // and the Next button copies this value.
            canvasSizeLayoutInfoDto.setCanvasSize(data.size());
            // The layout's pigpen id is taken from the first building in the list.
            canvasSizeLayoutInfoDto.setPigpenId(data.get(0).getPigpenId());

            List<PigpenBuildingFieldLayoutInfo> PigpenBuildingFieldLayoutInfoDtos = new ArrayList<>();

            // i is the row (y) and j the column (x), so cell (x,y) ends up at index y × canvasSize
            // + x.
            for (int i = 0; i < canvasSize; i++) {//Y
                for (int j = 0; j < canvasSize; j++) {//X
                    PigpenBuildingFieldLayoutInfo buildingFieldLayoutInfo = new PigpenBuildingFieldLayoutInfo();
                    // New layout: "vertical" puts building i in column 0, row i; "horizontal" puts
                    // building j in row 0, column j. Any other type leaves every cell empty. For
                    // example, 3 buildings and "vertical" fill (0,0), (0,1) and (0,2).
                    if (layoutInfoDto == null) {
                        if ("vertical".equals(type) && i < data.size() && j == 0){
                            buildingFieldLayoutInfo.setId(data.get(i).getUid());
                            buildingFieldLayoutInfo.setName(data.get(i).getBuildingName());
                        }
                        if ("horizontal".equals(type) && j < data.size() && i == 0){
                            buildingFieldLayoutInfo.setId(data.get(j).getUid());
                            buildingFieldLayoutInfo.setName(data.get(j).getBuildingName());
                        }
                    }else{
                        // Saved layout: every saved cell is scanned for a start point equal to
                        // (j,i), and a later match overwrites an earlier one. Saved cells outside
                        // the grid find no slot and are dropped.
                        for (int k = 0; k < layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().size(); k++) {
                            if (layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(k) != null && layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(k).getLocation() != null) {
                                if (layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(k).getLocation().getStart() != null){
                                    if ((layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(k).getLocation().getStart().getX() == j) && (layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(k).getLocation().getStart().getY() == i)) {
                                        buildingFieldLayoutInfo.setId(layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(k).getId());
                                        buildingFieldLayoutInfo.setName(layoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos().get(k).getName());
                                    }
                                }
                            }
                        }
                    }
                    // Start and end are the same point, so every cell covers exactly one grid
                    // square.
                    PigpenLayoutLocation location = new PigpenLayoutLocation();
                    PigpenLayoutPoint startPoint = new PigpenLayoutPoint();
                    startPoint.setX(j);
                    startPoint.setY(i);
                    PigpenLayoutPoint endPoint = new PigpenLayoutPoint();
                    endPoint.setX(j);
                    endPoint.setY(i);
                    location.setStart(startPoint);
                    location.setEnd(endPoint);
                    buildingFieldLayoutInfo.setLocation(location);
                    PigpenBuildingFieldLayoutInfoDtos.add(buildingFieldLayoutInfo);
                }
            }

            canvasSizeLayoutInfoDto.setPigpenBuildingFieldLayoutInfoDtos(PigpenBuildingFieldLayoutInfoDtos);

            // A layout passed in from the intent opens read-only (1); otherwise the grid opens
            // editable (0).
            if (layoutInfoDto != null) {
                canvasLayoutView(1);
            } else {
                canvasLayoutView(0);
            }
        }else{
            showMsg("没有查询到栋舍信息,请先新增...");
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void savePigpenLayoutBuilding(String pigpenId) {
        // After a successful save the screen switches to view mode and redraws from the same
        // in-memory grid, so the saved assignments stay visible.
        tvMsg.setVisibility(View.INVISIBLE);
        btnEdit.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.GONE);
        canvasLayoutView(1);
    }

    @Override
    public void setPigpenFieldLayoutData(PigpenBuildingFieldLayoutInfoDto fieldLayoutInfoDto) {
        this.fieldLayoutInfoDto = fieldLayoutInfoDto;
        // A null result or a canvas size of 0 means the building has no field layout yet, so
        // PigpenFieldTempActivity opens. Otherwise PigpenFieldEditActivity opens with the layout.
        if (fieldLayoutInfoDto == null || fieldLayoutInfoDto.getCanvasSize() == 0){
            Intent intent = new Intent(PigpenEditActivity.this, PigpenFieldTempActivity.class);
            intent.putExtra("farmer", farmer);
            // A null result carries no building id, so the id recorded when the cell was tapped is
            // sent instead.
            if (this.fieldLayoutInfoDto == null) {
                intent.putExtra("uid", queriedBuildingId);
            } else {
                intent.putExtra("uid", this.fieldLayoutInfoDto.getBuildingId());
            }

            startActivity(intent);
        }else {
            Intent intent = new Intent(PigpenEditActivity.this, PigpenFieldEditActivity.class);
            intent.putExtra("farmer", farmer);
            intent.putExtra("uid", this.fieldLayoutInfoDto.getBuildingId());
            intent.putExtra("PigpenBuildingFieldLayoutInfoDto", this.fieldLayoutInfoDto);


            startActivity(intent);
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // This local variable shadows the field, so the intent's saved layout is left
                // unchanged.
                PigpenBuildingLayoutInfoDto layoutInfoDto = new PigpenBuildingLayoutInfoDto();
                layoutInfoDto.setCanvasSize(canvasSizeLayoutInfoDto.getCanvasSize());
                layoutInfoDto.setPigpenId(canvasSizeLayoutInfoDto.getPigpenId());
                List<PigpenBuildingFieldLayoutInfo> dtos = new ArrayList<>();
                // Only cells with a non-null id are collected, and each one is compared with those
                // already kept. The first duplicate aborts the whole save; for example, building A
                // in both (0,0) and (3,2) shows the message and sends nothing.
                for (PigpenBuildingFieldLayoutInfo dto : canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutInfoDtos()) {
                    if (dto.getId() != null){
                        for (PigpenBuildingFieldLayoutInfo dto1 : dtos) {
                            if (dto1.getId() != null){
                                if (dto1.getId().equals(dto.getId())){
                                    showMsg("布局中存在重复的猪舍.请检查后提交...");
                                    return;
                                }
                            }
                        }
                        dtos.add(dto);
                    }
                }
                layoutInfoDto.setPigpenBuildingFieldLayoutInfoDtos(dtos);
                // The grid stays in edit mode until the presenter reports success through
                // savePigpenLayoutBuilding(String).
                getPresenter().savePigpenLayoutBuilding(layoutInfoDto);
                break;
            case R.id.btn_edit:
                tvMsg.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                // Edit reuses the same grid objects, so the current assignments reappear editable
                // rather than reset.
                canvasLayoutView(0);
                break;
        }
    }
}
