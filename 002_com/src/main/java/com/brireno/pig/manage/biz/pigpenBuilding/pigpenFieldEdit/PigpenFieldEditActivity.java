/*
 * Shows and edits a square grid that places a pigpen's fields (LW cells) and GD cells on screen,
 * then submits the edited grid through the presenter. onCreate reads the saved layout, the farmer
 * and the pigpen uid from the intent, then asks the presenter for the farmer's pigpen list.
 * setPigpenListData picks this pigpen's fields and builds canvasSizeLayoutInfoDto, either from a
 * preset row pattern or from the saved layout, then draws it with canvasLayoutView. Each drawn
 * cell shares its element object with that DTO, so dialog edits change what btn_next submits. Mode
 * 0 cells open an edit dialog on click, while mode 1 cells only display;
 * savePigpenFieldLayoutBuilding and btn_edit switch between the two modes.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldEdit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldListData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutElement;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfoDto;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenLayoutLocation;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenLayoutPoint;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PigpenFieldEditActivity extends AppBaseActivity<IPigpenFieldEditPresenter> implements IPigpenFieldEditView {
    private static final String TAG = "PigpenFieldEditActivity";
    Toolbar mToolbar;
    Button btnNext;
    Button btnEdit;
    TextView tvMsg;
    RelativeLayout relativeLayout;
    /**
     * Side of one grid cell in pixels, set from 60dp in onCreate; the cell at grid (x, y) is drawn
     * at pixel position x*minWidth, y*minWidth.
     */
    int minWidth;
    /**
     * These initializers run while minWidth is still 0, so left and top start at 0 until onCreate;
     * canvasLayoutView then overwrites them for each cell it draws.
     */
    int left = minWidth;
    int top = left;
    /**
     * Fields of the pigpen whose uid matches pigpenUid; it stays null when no pigpen matches,
     * which leads setPigpenListData to disable btnNext.
     */
    List<FarmerPigpenFieldListData> fieldListData;
    /**
     * Adapter over fieldListData for the dialog's field spinner; it is created only when that list
     * is non-empty.
     */
    ArrayAdapter arrayAdapter;
    //原来的布局数据
    PigpenBuildingFieldLayoutInfoDto layoutInfoDto;
    //重新动态设置的布局数据
    PigpenBuildingFieldLayoutInfoDto canvasSizeLayoutInfoDto;
    //场地信息
    private FarmerInfoExData farmer;
    //猪栏id
    private String pigpenUid;
    /**
     * Preset row pattern (type1, type2 or type3), read only when no saved layout is passed; any
     * other value leaves every cell empty.
     */
    private String type;
    /**
     * Side length of the square grid: the field count, raised to at least 12.
     */
    private int canvasSize = 0;
    /**
     * Choices for the dialog's type spinner; LW is added before GD, so LW is the default
     * selection.
     */
    List<FarmerPigpenFieldListData> typeListData;
    ArrayAdapter arrayTypeAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_field_edit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cell size must be computed here rather than in the field initializers, which ran
        // while minWidth was still 0.
        minWidth = Tools.dip2px(PigpenFieldEditActivity.this, 60);
        left = minWidth;
        top = minWidth;
        initToolbar();
        typeListData = new ArrayList<>();
        FarmerPigpenFieldListData typeData = new FarmerPigpenFieldListData();
        typeData.setFieldName("过道");
        typeData.setUid("GD");
        FarmerPigpenFieldListData typeData1 = new FarmerPigpenFieldListData();
        typeData1.setFieldName("栏位");
        typeData1.setUid("LW");
        typeListData.add(typeData1);
        typeListData.add(typeData);
        arrayTypeAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner_sell, typeListData);
        // A non-null saved layout opens the screen in display mode with btnEdit; without one, the
        // screen opens in edit mode with btnNext and reads the preset pattern. This branch needs
        // tvMsg, btnEdit and btnNext to be set by the time super.onCreate returns.
        layoutInfoDto = (PigpenBuildingFieldLayoutInfoDto) getIntent().getParcelableExtra("PigpenBuildingFieldLayoutInfoDto");
        farmer = getIntent().getParcelableExtra("farmer");
        pigpenUid = getIntent().getStringExtra("uid");
        if (layoutInfoDto == null) {
            tvMsg.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
            type = getIntent().getStringExtra("type");
        } else {
            tvMsg.setVisibility(View.INVISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
        }
        // Nothing is drawn until setPigpenListData receives the pigpen list, which it needs to
        // build the grid.
        getPresenter().loadPigpenListData(farmer.getUid());
    }

    /**
     * Holds the edit dialog's two spinners and two buttons; the constructor binds them from the
     * inflated dialog view.
     */
    static class ViewHolder {
        Spinner spinner;
        Spinner spinnerType;
        Button btnCommit;
        Button btnReset;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //type==0 可点击编辑，1 只显示
    private void addDefaultView(int type, int left, int top, int right, int bottom, PigpenBuildingFieldLayoutElement element) {
        // Creates one cell view for element and places it in relativeLayout. The parameter type is
        // the draw mode and hides the type field. The background is chosen in two steps: mode 0
        // uses the editable shape and mode 1 uses white, then an LW element overrides this with
        // the second shape and shows its name, and a GD element turns white. So only empty cells
        // show the difference between modes.
        TextView textView = new TextView(this);
        if (type == 0) {
            textView.setBackgroundResource(R.drawable.shape_text_bg);
        } else
            textView.setBackgroundColor(Color.WHITE);
        if ("LW".equals(element.getType())) {
            textView.setBackgroundResource(R.drawable.shape_text_bg1);
            textView.setText(element.getName());
        } else if ("GD".equals(element.getType())) {
            textView.setBackgroundColor(Color.WHITE);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(minWidth);
        textView.setHeight(minWidth);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(16);
        // The handler edits the same element object held in canvasSizeLayoutInfoDto, so a commit
        // or reset changes what btn_next later submits; in mode 1, clicks do nothing.
        textView.setOnClickListener(v -> {
            //只有在编辑状态才可以设置
            if (type == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PigpenFieldEditActivity.this);
                View viewDialog = LayoutInflater.from(PigpenFieldEditActivity.this).inflate(R.layout.pigpen_field_edit_dialog_layout, null);
                builder.setView(viewDialog);
                Dialog dialog = builder.create();
                ViewHolder holder = new ViewHolder(viewDialog);
                holder.spinner.setAdapter(arrayAdapter);
                holder.spinnerType.setAdapter(arrayTypeAdapter);
                holder.btnCommit.setOnClickListener(v1 -> {
                    // Both spinners are read at commit time; the field spinner's choice is used
                    // only when the type spinner says LW.
                    FarmerPigpenFieldListData listData = (FarmerPigpenFieldListData) holder.spinner.getSelectedItem();
                    FarmerPigpenFieldListData listDataType = (FarmerPigpenFieldListData) holder.spinnerType.getSelectedItem();
                    // Choosing GD drops any field id and name, so on save the cell is kept as a GD
                    // cell without a field; choosing LW copies the selected field's uid and name.
                    // If neither matches, the element is left unchanged.
                    if ("GD".equals(listDataType.getUid())) {
                        element.setType(listDataType.getUid());
                        element.setName(null);
                        element.setId(null);
                        textView.setText("");
                        textView.setBackgroundColor(Color.WHITE);
                    } else if ("LW".equals(listDataType.getUid())) {
                        element.setName(listData.getFieldName());
                        element.setId(listData.getUid());
                        element.setType(listDataType.getUid());
                        textView.setText(listData.getFieldName());
                        textView.setBackgroundResource(R.drawable.shape_text_bg1);

                    }
                    dialog.dismiss();
                });

                holder.btnReset.setOnClickListener(v1 -> {
                    // Reset also clears the type, so on save this cell is dropped entirely, unlike
                    // a GD cell.
                    textView.setBackgroundResource(R.drawable.shape_text_bg);
                    element.setName(null);
                    element.setId(null);
                    element.setType(null);
                    textView.setText("");
                    dialog.dismiss();
                });
                dialog.show();
            }
        });
        // canvasLayoutView always passes right = left + minWidth and bottom = top + minWidth, so
        // width and height both equal minWidth; a zero width would instead span ten cells.
        int width = right - left;
        int height = bottom - top;
        RelativeLayout.LayoutParams params;
        if (width == 0) {
            params = new RelativeLayout.LayoutParams(minWidth * 10, height);
        } else
            params = new RelativeLayout.LayoutParams(width, height);
        // The left and top margins inside the RelativeLayout position the cell; for example, a
        // cell at grid (2, 3) gets margins of 2*minWidth and 3*minWidth.
        int marginLeft = left;
        int marginRight = 0;
        int marginTop = top;
        params.setMargins(marginLeft, marginTop, marginRight, 0);
        textView.setLayoutParams(params);
        relativeLayout.addView(textView);
    }

    @Override
    protected IPigpenFieldEditPresenter initPresenter() {
        return new PigpenFieldEditPresenter();
    }

    private void initToolbar() {
        mToolbar.setTitle("选择栏位布局");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initToolbar arrives with the id android.R.id.home.
        switch (item.getItemId()) {
            case android.R.id.home:
                closed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    //mode=0代表可编辑布局，mode=1代表只显示布局
    private void canvasLayoutView(int mode) {
        // Clears the grid and redraws every element that has a start point, so switching modes
        // rebuilds all cell views with the new click behaviour. Elements without a location or
        // start point are skipped. Pixel positions are the grid coordinates times minWidth, stored
        // in the shared left and top fields.
        relativeLayout.removeAllViews();
        for (int i = 0; i < canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutElements().size(); i++) {
            if (canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutElements().get(i) != null && canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutElements().get(i).getLocation() != null) {
                if (canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutElements().get(i).getLocation().getStart() != null) {
                    left = canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutElements().get(i).getLocation().getStart().getX() * minWidth;
                    top = canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutElements().get(i).getLocation().getStart().getY() * minWidth;
                    addDefaultView(mode, left, top, left + minWidth, top + minWidth, canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutElements().get(i));
                }
            }
        }
    }

    @Override
    public void setPigpenListData(List<FarmerPigpenListData> data) {
        // Picks the field list of the pigpen whose uid equals pigpenUid. If several pigpens match,
        // the last one wins; if none match, fieldListData keeps its earlier value.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getUid().equals(pigpenUid)) {
                    fieldListData = data.get(i).getList();
                }
            }
        }

        if (fieldListData != null && fieldListData.size() > 0) {
            arrayAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner_sell, fieldListData);
            // The grid side is at least 12: 5 fields give a 12 by 12 grid of 144 cells, while 20
            // fields give a 20 by 20 grid.
            canvasSize = fieldListData.size();
            if (canvasSize < 12) {
                canvasSize = 12;
            }
            canvasSizeLayoutInfoDto = new PigpenBuildingFieldLayoutInfoDto();
            // The stored canvas size is the field count, not the grid side, so with 5 fields it is
            // 5 even though 144 cells are built.
            canvasSizeLayoutInfoDto.setCanvasSize(fieldListData.size());
            // The building id is taken from the first field only.
            canvasSizeLayoutInfoDto.setBuildingId(fieldListData.get(0).getBuildingId());
            List<PigpenBuildingFieldLayoutElement> elements = new ArrayList<>();
            // Builds one element per cell in row-major order (row i, column j), so every cell
            // exists even when it has no type, id or name.
            for (int i = 0; i < canvasSize; i++) {
                for (int j = 0; j < canvasSize; j++) {
                    PigpenBuildingFieldLayoutElement element = new PigpenBuildingFieldLayoutElement();
                    if (layoutInfoDto == null) {
                        /**
                         * {第一、三排为栏位，中间一排为过道}
                         */
                        if ("type1".equals(type)) {
                            // With type1 and 7 fields, half = 3: row 0 takes fields 0 to 2, row 1
                            // has GD in columns 0 to 2, and row 2 takes fields 3 to 6. With an odd
                            // count, the last row gets the extra field.
                            if (i == 0) {
                                if (j < fieldListData.size() / 2) {
                                    element.setId(fieldListData.get(j).getUid());
                                    element.setName(fieldListData.get(j).getFieldName());
                                    element.setType("LW");
                                }
                            }
                            if (i == 1) {
                                if (j < fieldListData.size() / 2) {
                                    element.setType("GD");
                                }
                            }
                            if (i == 2) {
                                if (j + fieldListData.size() / 2 < fieldListData.size()) {
                                    element.setId(fieldListData.get(j + fieldListData.size() / 2).getUid());
                                    element.setName(fieldListData.get(j + fieldListData.size() / 2).getFieldName());
                                    element.setType("LW");
                                }
                            }
                        }
                        /**
                         * {一排为过道，一排为栏位}
                         * */
                        if ("type2".equals(type)) {
                            // type2 puts GD in columns 0 to n-1 of row 0 and fields 0 to n-1
                            // beneath them in row 1; the grid side is at least n, so every field
                            // fits.
                            if (i == 0) {
                                if (j < fieldListData.size()) {
                                    element.setType("GD");
                                }
                            }
                            if (i == 1) {
                                if (j < fieldListData.size()) {
                                    element.setId(fieldListData.get(j).getUid());
                                    element.setName(fieldListData.get(j).getFieldName());
                                    element.setType("LW");
                                }
                            }
                        }
                        /**
                         * 栏位规划为多行
                         * {三排为栏位，两排为过道}
                         * */
                        if ("type3".equals(type)) {
                            // type3 splits the fields across three rows using integer division.
                            // With 10 fields, size = 6 and sizeRat = 3: row 0 gets fields 0 to 2,
                            // row 2 gets fields 3 to 5, row 4 gets fields 6 to 9, and rows 1 and 3
                            // have GD in columns 0 to 2.
                            int size = (int) (fieldListData.size() / 1.5);
                            int sizeRat = fieldListData.size() / 3;
                            if (i == 0) {
                                if (j < sizeRat) {
                                    element.setId(fieldListData.get(j).getUid());
                                    element.setName(fieldListData.get(j).getFieldName());
                                    element.setType("LW");
                                }
                            }
                            if (i == 1) {
                                if (j < sizeRat) {
                                    element.setType("GD");
                                }
                            }
                            if (i == 2) {
                                if ((j + sizeRat) < size) {
                                    element.setId(fieldListData.get((j + sizeRat)).getUid());
                                    element.setName(fieldListData.get((j + sizeRat)).getFieldName());
                                    element.setType("LW");
                                }
                            }
                            if (i == 3) {
                                if (j < sizeRat) {
                                    element.setType("GD");
                                }
                            }
                            if (i == 4) {
                                if ((size + j) < fieldListData.size()) {
                                    element.setId(fieldListData.get((size + j)).getUid());
                                    element.setName(fieldListData.get((size + j)).getFieldName());
                                    element.setType("LW");
                                }
                            }
                        }
                    } else {
                        // With a saved layout, each cell copies id, name and type from the saved
                        // element whose start point is (x = j, y = i). Saved elements without a
                        // start point are ignored, and if several match, the last one wins. This
                        // scans every saved element for every cell.
                        for (int k = 0; k < layoutInfoDto.getPigpenBuildingFieldLayoutElements().size(); k++) {
                            if (layoutInfoDto.getPigpenBuildingFieldLayoutElements().get(k) != null && layoutInfoDto.getPigpenBuildingFieldLayoutElements().get(k).getLocation() != null) {
                                if (layoutInfoDto.getPigpenBuildingFieldLayoutElements().get(k).getLocation().getStart() != null) {
                                    if (layoutInfoDto.getPigpenBuildingFieldLayoutElements().get(k).getLocation().getStart().getX() == j && layoutInfoDto.getPigpenBuildingFieldLayoutElements().get(k).getLocation().getStart().getY() == i) {
                                        element.setId(layoutInfoDto.getPigpenBuildingFieldLayoutElements().get(k).getId());
                                        element.setName(layoutInfoDto.getPigpenBuildingFieldLayoutElements().get(k).getName());
                                        element.setType(layoutInfoDto.getPigpenBuildingFieldLayoutElements().get(k).getType());
                                    }
                                }
                            }
                        }
                    }
                    // Every element covers a single cell, so start and end hold the same point.
                    PigpenLayoutLocation location = new PigpenLayoutLocation();
                    PigpenLayoutPoint start = new PigpenLayoutPoint();
                    start.setX(j);
                    start.setY(i);
                    PigpenLayoutPoint end = new PigpenLayoutPoint();
                    end.setX(j);
                    end.setY(i);
                    location.setStart(start);
                    location.setEnd(end);
                    element.setLocation(location);
                    elements.add(element);
                }
            }
            canvasSizeLayoutInfoDto.setPigpenBuildingFieldLayoutElements(elements);

            // A saved layout is first shown read-only, while a new layout opens straight into
            // editing.
            if (this.layoutInfoDto != null) {
                canvasLayoutView(1);
            } else
                canvasLayoutView(0);
        } else {
            // With no fields there is nothing to place, so saving is disabled.
            showMsg("没有查询到栏位信息,请先新增...");
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void savePigpenFieldLayoutBuilding(String message) {
        // After a save, switches to display mode and redraws canvasSizeLayoutInfoDto with
        // non-clickable cells; btnEdit leads back to editing.
        tvMsg.setVisibility(View.INVISIBLE);
        btnEdit.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.GONE);
        canvasLayoutView(1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                /**
                 * 判断布局中有没有重复的栏位
                 * */
                PigpenBuildingFieldLayoutInfoDto layoutInfoDtoSave = new PigpenBuildingFieldLayoutInfoDto();
                // Copies the canvas size and building id, then keeps only cells that have a field
                // id and GD cells without one; cells that were reset or never set are dropped.
                layoutInfoDtoSave.setCanvasSize(canvasSizeLayoutInfoDto.getCanvasSize());
                layoutInfoDtoSave.setBuildingId(canvasSizeLayoutInfoDto.getBuildingId());
                List<PigpenBuildingFieldLayoutElement> list = new ArrayList<>();
                for (PigpenBuildingFieldLayoutElement b : canvasSizeLayoutInfoDto.getPigpenBuildingFieldLayoutElements()) {
                    // Each field id may appear only once. If an earlier kept cell has the same id
                    // (for example, two cells both set to the same field), a message is shown and
                    // nothing is sent.
                    if (b.getId() != null) {
                        for (PigpenBuildingFieldLayoutElement l : list) {
                            if (l.getId() != null) {
                                if (l.getId().equals(b.getId())) {
                                    showMsg("布局中存在重复的栏位.请检查后提交...");
                                    return;
                                }
                            }
                        }
                        list.add(b);
                    } else {
                        if ("GD".equals(b.getType())) {
                            list.add(b);
                        }
                    }
                }
                layoutInfoDtoSave.setPigpenBuildingFieldLayoutElements(list);
                // The presenter receives the filtered copy, while canvasSizeLayoutInfoDto still
                // holds every cell for later redraws.
                getPresenter().savePigpenFieldLayoutBuilding(layoutInfoDtoSave);
                break;
            case R.id.btn_edit:
                // Switches to edit mode; redrawing in mode 0 is what gives the cells their click
                // handlers.
                tvMsg.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                btnNext.setVisibility(View.VISIBLE);
                canvasLayoutView(0);
                break;
        }
    }
}
