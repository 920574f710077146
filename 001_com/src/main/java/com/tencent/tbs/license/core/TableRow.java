/*
 * Models one table row in a paged layout, holding its cells and, per page id, a CellMetrics record
 * of top, limit, bottom and height. initCells must run first: it links cells to the row, numbers
 * them, fills in default start columns and sets widths. layout then places the cells from a start
 * position, grows the row height to its tallest cell, and adds or erases border draw paths; on
 * failure it drops this row's page data and re-lays the previous row's merged cells. Page ids pass
 * through resolvePage, which maps non-header rows whose keep-together chain holds to the fixed id
 * -10000. draw and writeTo emit the laid-out row.
 */
package com.tencent.tbs.license.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Rows form a doubly linked list through previousRow and nextRow, which checkVisible, getCellTop
 * and the border code walk.
 */
public class TableRow implements Iterable<TableCell> {

  private static final String      TAG          = "TxTableRow";
  RowProperties                    style        = null;
  List<TableCell>                  cells        = new ArrayList<TableCell>();
  /**
   * Keyed by the page id returned from resolvePage, not the raw page id, so every lookup must
   * resolve the id the same way.
   */
  HashMap<Integer, CellMetrics>    cellMetrics  = new HashMap<Integer, CellMetrics>();
  int                              rowIndex     = -1;
  private RowListener              listener     = null;
  TableRow                         previousRow  = null;
  TableRow                         nextRow      = null;
  /**
   * Starts as the style's flag but checkVisible may clear it for good; once cleared it stays
   * false.
   */
  boolean                          keepTogether = false;
  private BorderInfo               borderInfo   = null;
  boolean                          headerRow    = false;

  /**
   * Returned by layout: FAILED when the row is released from the page, INCOMPLETE only when a cell
   * failed in a row that cannot split.
   */
  enum LayoutResult {
    /**
     * 完全布置
     */
    SUCCESS,
    /**
     * 完全未布置
     */
    FAILED,
    /**
     * 部分布置
     */
    INCOMPLETE
  };

  /**
   * One column boundary seen by visitSpans: the boundary's column index and its x position, NaN
   * where no position is known.
   */
  public static class Span {
    float position = Float.NaN;
    int   column;

    public Span(int column, float position) {
      super();
      this.column = column;
      this.position = position;
    }

    boolean sameColumn(Span other) {
      return this.column == other.column;
    }

    boolean isAfter(Span other) {
      return this.column > other.column;
    }

    boolean isBefore(Span other) {
      return this.column < other.column;
    }
  }

  interface SpanVisitor {
    void visit(Span span);
  }

  enum DrawMode {
    FILL, BORDER_AND_CONTENTS
  };

  /**
   * Layout state for one page; top and limit come from layout's arguments, and height starts at
   * the style row height and grows in layoutCells.
   */
  class CellMetrics {
    float top    = 0; // 首行单元格(page内)顶部距边距高度
    float limit  = 0;                                    // 当页布置的高度限制
    float bottom = 0; // 当页布置的底部限制高度
    float height = 0; // 当前页该行的高度

    public CellMetrics(float top, float limit, float bottom, float height) {
      super();
      this.top = top;
      this.limit = limit;
      this.bottom = bottom;
      this.height = height;
    }
  }

  /**
   * The list reference is stored as given, and the first and last cells are flagged so border code
   * can tell row edges.
   */
  public TableRow(int rowIndex, RowProperties style, List<TableCell> cells) {
    super();
    this.rowIndex = rowIndex;
    this.style = style;
    this.cells = cells;
    this.keepTogether = style == null ? false : style.keepTogether;

    if (!cells.isEmpty()) {
      this.cells.get(0).setFirstInRow(true);
      this.cells.get(cells.size() - 1).setLastInRow(true);
    }
  }

  public void setNextRow(TableRow nextRow) {
    this.nextRow = nextRow;
  }

  public void setPreviousRow(TableRow previousRow) {
    this.previousRow = previousRow;
  }

  public void setHeaderRow(boolean flag) {
    this.headerRow = flag;
  }

  public interface CellVisitor {
    void visit(TableCell cell);
  }

  /**
   * Reads style directly, so it needs a non-null style.
   */
  private boolean isExact() {
    return (style.heightRule == RowProperties.HeightRule.exact);
  }

  /**
   * 该行占据的列数
   */
  public int getColumnSpan() {
    if (style == null)
      return 0;
    return style.columnSpan;
  }

  public int getStartColumn() {
    if (style == null)
      return 0;
    return style.startColumn;
  }

  public int getRowIndex() {
    return rowIndex;
  }

  public RowProperties getStyle() {
    return style;
  }

  public int getTopMargin() {
    if (style == null)
      return 0;
    return style.topMargin;
  }

  public int getLeftMargin() {
    if (style == null)
      return 0;
    return style.leftMargin;
  }

  public List<TableCell> getCells() {
    return cells;
  }

  public boolean isHeaderRow() {
    return headerRow;
  }

  public boolean isLastRow() {
    return nextRow == null;
  }

  @Override
  public Iterator<TableCell> iterator() {
    return cells.iterator();
  }

  /**
   * Recurses through every earlier row, so it returns true only when this row and all rows before
   * it keep together. Example: if row A has false and row B has true, B's call sees A return
   * false, clears B's flag, and returns false.
   */
  public boolean checkVisible() {
    if (previousRow != null) {
      if (!previousRow.checkVisible()) {
        keepTogether = false;
      }
    }
    return keepTogether;
  }

  public boolean isFirstRow() {
    return previousRow == null;
  }

  /**
   * Splitting is refused whenever the layout info disables it, whatever the style says.
   */
  private boolean canSplitRow(LayoutInfo info) {
    if (info.isSplitDisabled())
      return false;
    return style.canSplit;
  }

  /**
   * Builds "index:text|" for each cell in list order.
   */
  private String describeCells() {
    StringBuilder builder = new StringBuilder();
    Iterator<TableCell> it = cells.iterator();
    TableCell cell = null;
    while (it.hasNext()) {
      cell = it.next();
      builder.append(cell.index + ":" + cell.getText() + "|");
    }
    return builder.toString();
  }

  /**
   * 依次访问行首各列及每个单元格的结束位置
   */
  public void visitSpans(SpanVisitor visitor) {
    Span span = new Span(0, 0.0F);
    visitor.visit(span);
    if (getStartColumn() > 0) {
      for (int column = 0; column < getStartColumn(); column++) {
        float position = column == getStartColumn() - 1 ? getLeftMargin() : Float.NaN;
        span = new Span(span.column + 1, position);
        visitor.visit(span);
      }
    }
    float offset = getLeftMargin();
    for (int i = 0; i < cells.size(); i++) {
      TableCell cell = cells.get(i);
      offset += cell.getWidth();
      span = new Span(span.column + cell.columnSpan, offset);
      visitor.visit(span);
    }
  }

  /**
   * Header rows and rows whose keep-together chain breaks use the real page id; all other rows
   * share the fixed id -10000.
   */
  public int resolvePage(int pageId) {
    if (headerRow || !checkVisible()) {
      return pageId;
    } else {
      return -10000;
    }
  }

  /**
   * 更新bottom
   */
  private void updateBottom(int pageId) {
    // Replaces the bottom that layout stored (limit or top plus row height) with the row's actual
    // extent once its height is known.
    CellMetrics metric = cellMetrics.get(pageId);
    if (metric == null)
      return;

    metric.bottom = metric.top + metric.height;
  }

  /**
   * 该行顶部位置
   */
  private float getTop(int pageId) {
    CellMetrics metric = cellMetrics.get(pageId);
    if (metric == null)
      return 0;
    return metric.top;
  }

  /**
   * 获取当前页该行底部位置距单元格的顶部高度
   */
  private float getBottom(int pageId) {
    // Computed from top and height, unlike getEnd, which returns the stored bottom; the two differ
    // until updateBottom has run.
    CellMetrics metric = cellMetrics.get(pageId);
    if (metric == null)
      return 0;
    return metric.top + metric.height;
  }

  private float getHeight(int pageId) {
    CellMetrics metric = cellMetrics.get(pageId);
    if (metric == null)
      return 0;
    return metric.height;
  }

  protected float getEnd(int pageId) {
    CellMetrics metric = cellMetrics.get(pageId);
    if (metric == null)
      return 0;
    return metric.bottom;
  }

  public CellMetrics getMetrics(int pageId) {
    return cellMetrics.get(pageId);
  }

  public void setListener(RowListener listener) {
    this.listener = listener;
  }

  /**
   * Start columns left at -1 take a running column that begins at style.startColumn and advances
   * by each cell's span; for example, startColumn 1 with spans 2 and 1 gives columns 1 and 3. The
   * visitor sees each cell before the context prepares it, and only primary or merge-bottom cells
   * get a context and a width. Grid access is locked on TableGrid.class.
   */
  public void initCells(DocumentContext pdfCtx, CellVisitor visitor) {
    if (cells == null || cells.isEmpty())
      return;

    int defaultColumn = style.startColumn;
    int colIndex = 0;
    Iterator<TableCell> it = cells.iterator();
    while (it.hasNext()) {
      TableCell cell = it.next();

      cell.setRow(this);
      cell.index = colIndex++;
      if (-1 == cell.startColumn)
        cell.startColumn = defaultColumn;
      cell.exactHeight = (style.heightRule == RowProperties.HeightRule.exact);
      defaultColumn += cell.columnSpan;

      visitor.visit(cell);

      pdfCtx.prepareCell(cell, style);
      if (cell.isPrimary() || cell.isMergeBottom()) {
        cell.context = pdfCtx;
        cell.setDefaults(pdfCtx.getDefaults());

        synchronized (TableGrid.class) {
          TableGrid grid = pdfCtx.getGrid();
          cell.setWidth(resolveWidth(grid, cell.startColumn, cell.columnSpan, cell.preferredSize));
        }
      }
    }
  }

  /**
   * 擦除上一行与该单元格重叠部分的底边框
   */
  private void eraseBottomLine(LayoutInfo info, final TableCell cell) {
    if (style.cellSpacing != null && Float.compare(style.cellSpacing, 0) > 0)
      return;
    if (previousRow == null || previousRow.cells.isEmpty())
      return;

    int start = cell.startColumn;
    int end = cell.startColumn + cell.columnSpan - 1;
    int pageId = this.resolvePage(info.getPageId());
    Iterator<TableCell> aboveRowIt = previousRow.cells.iterator();
    while (aboveRowIt.hasNext()) {
      TableCell aboveRowCell = aboveRowIt.next();

      Border border = getHorizontalBorder(aboveRowCell);
      if (border == null)
        continue;

      int startCol = aboveRowCell.startColumn;
      int endCol = aboveRowCell.startColumn + aboveRowCell.columnSpan - 1;
      // Skips cells above whose inclusive column range does not overlap this cell's.
      if (startCol > end || endCol < start)
        continue;

      startCol = Math.max(startCol, start);
      endCol = Math.min(endCol, end);

      float offset, left, right;

      synchronized (TableGrid.class) {
        TableGrid grid = info.getGrid();

        offset = grid.getColumn(aboveRowCell.startColumn).left;

        left = grid.getColumn(startCol).left;
        right = grid.getColumn(endCol).right;

        left -= offset;
        right -= offset;
      }

      border.erasePath(Border.Orientation.HOR, left, right, pageId);

      String msg = "Page:" + pageId + " Row:" + rowIndex + " cell:" + aboveRowCell.index + " eraseBottomLine: ("
          + left + ", " + right + ")"
          + " col:(" + aboveRowCell.startColumn + "," + (aboveRowCell.startColumn + aboveRowCell.columnSpan - 1) + ") text:"
          + aboveRowCell.getText();
    }
  }

  /**
   * 处理前一单元格右边框在本页的区间
   */
  private void drawVerticalBorder(LayoutInfo info, TableCell cell) {
    if (style.cellSpacing != null && Float.compare(style.cellSpacing, 0) > 0)
      return;
    if (cell == null)
      return;

    Border border = getVerticalBorder(cell);
    if (border == null)
      return;

    int pageId = this.resolvePage(info.getPageId());
    float begin = 0;
    if (!cell.isPrimary()) {
      // 非本页首次布置的单元格高度从起始行到至本页
      begin = getCellOffset(info, cell);
    }
    float end = begin + getHeight(pageId);
    border.erasePath(Border.Orientation.VER, begin, end, pageId);
  }

  /**
   * cell 在本页的offset
   */
  private float getCellOffset(LayoutInfo info, TableCell cell) {
    if (cell.isPrimary())
      return 0;
    if (info.isWholeTable())
      return 0;

    float cellOffset = 0;
    int pageId = this.resolvePage(info.getPageId());

    TableModel table = info.getTable();

    // 布置顶点偏移起始行
    int starRow = cell.mergeInfo.getStartRow();

    while (true) {
      CellMetrics metrics = table.getRow(starRow).getMetrics(pageId);
      if (metrics != null) {
        cellOffset = metrics.top;
        break;
      }
      starRow++;
      if (starRow >= this.rowIndex)
        break;
    }

    return getTop(pageId) - cellOffset;
  }

  /**
   * The cell's own right border wins; otherwise a primary cell that is not last in the row uses
   * its neighbour's left border.
   */
  private Border getVerticalBorder(TableCell cell) {
    Border border = cell.getRightBorder();
    if (border != null)
      return border;

    if (cell.isPrimary() && !cell.isLastInRow() && cell.getNextLeftBorder() != null) {
      border = cell.getNextLeftBorder();
    }

    return border;
  }

  private Border getHorizontalBorder(TableCell cell) {

    Border border = null;

    // A merge-bottom cell first takes its merge head's bottom border, which changes the cell's
    // state, before returning it.
    if (cell.isMergeBottom()) {
      TableCell cell_ = cell.getMergeHead();
      if (cell_ != null)
        cell.setBottomBorder(cell_.getBottomBorder());

      return cell.getBottomBorder();
    }

    border = cell.getBottomBorder();
    if (border != null)
      return border;

    if (cell.isPrimary() && !isLastRow() && cell.getBelowTopBorder() != null) {
      border = cell.getBelowTopBorder();
    }

    return border;
  }

  /**
   * 重新设置单元格四个border
   */
  private void resetCellBorders(LayoutInfo info) {
    int pageId = this.resolvePage(info.getPageId());
    float left, right, height = 0;

    TableCell previousCell = null;
    TableCell cell_ = null;

    float cellOffset = 0;
    String text = "resetCellBorders row:" + rowIndex + " pageID:" + pageId;
    Iterator<TableCell> it = cells.iterator();
    while (it.hasNext()) {
      TableCell cell0 = it.next();

      if (cell0.isPrimary())
        cell_ = cell0;
      else
        cell_ = cell0.getPrimaryCell();

      if (cell0.isPrimary())
        cellOffset = 0;
      else
        cellOffset = getCellOffset(info, cell0);

      height = getHeight(pageId);
      // Bounds must be updated before any path is added, because they use the row's current bottom
      // and end on this page.
      cell_.updateBounds(info.getWriter(), pageId, getBottom(pageId), getEnd(pageId));

      // 检查左边框需要另画否? 只要前一个为split或为空, 则重画左边框
      Border border = cell_.getLeftBorder();
      if (border != null) {
        if (previousCell == null || previousCell.isPrimary() || previousCell.getRightBorder() == null) {
          drawVerticalBorder(info, previousCell);
          left = cellOffset;
          right = left + height;
          border.addDrawPath(left, right, Border.Orientation.VER, pageId);
        }
      }

      // 合并的右边框
      border = getVerticalBorder(cell_);
      if (border != null) {
        left = cellOffset;
        right = height + cellOffset;
        border.addDrawPath(left, right, Border.Orientation.VER, pageId);
      }

      // 顶边框, 先擦除上一行重叠的底边框
      border = cell_.getTopBorder();
      if (border != null) {
        // The previous row's overlapping bottom lines are erased before this top line is added, so
        // the shared edge keeps only one stroke.
        eraseBottomLine(info, cell0);

        left = 0;
        right = cell_.getWidth();
        border.addDrawPath(left, right, Border.Orientation.HOR, pageId);
      }

      // 单元格底部边框
      border = getHorizontalBorder(cell_);
      if (border != null) {
        left = 0;
        right = cell_.getWidth();
        border.addDrawPath(left, right, Border.Orientation.HOR, pageId);
        text = "Page:" + pageId + " Row:" + rowIndex + " cell:" + cell0.index + " bottomBorder.addDrawPath: ("
            + left + ", " + right + ")" + " text:" + cell0.getText();
      }

      previousCell = cell_;
    }
  }

  public float getTopFor(LayoutInfo info) {
    int pageId = this.resolvePage(info.getPageId());
    return getTop(pageId);
  }

  public float getHeightFor(LayoutInfo info) {
    int pageId = this.resolvePage(info.getPageId());
    return getHeight(pageId);
  }

  private void setHeight(int pageId, float height) {
    CellMetrics metrics = cellMetrics.get(pageId);
    if (metrics == null) {
      return;
    }
    metrics.height = height;
  }

  /**
   * A primary cell's height is its own; a merged cell's total is reduced by the heights of earlier
   * rows on this page, down to its start row. Example: master height 150 with earlier rows of 40
   * and 50 leaves 60 in this row.
   */
  private float getCellTop(int pageId, TableCell cell) {
    if (cell.isPrimary())
      return cell.getHeight(Integer.valueOf(pageId));

    float top = cell.getHeight(Integer.valueOf(pageId));
    int lastRow = cell.mergeInfo.getStartRow();

    TableRow startCellRow = this.previousRow;
    float topOffset = 0;
    while (startCellRow != null && startCellRow.getRowIndex() >= lastRow) {
      topOffset += startCellRow.getHeight(pageId);
      startCellRow = startCellRow.previousRow;
    }

    return top - topOffset;
  }

  /**
   * Merged cells release through their primary cell, so a merged cell's page data is freed from
   * whichever row drops the page.
   */
  public void removePage(PageWriter writer, int pageId, PageMetrics metrics) {
    pageId = this.resolvePage(pageId);

    this.cellMetrics.remove(pageId);

    Iterator<TableCell> it = cells.iterator();
    while (it.hasNext()) {
      TableCell cell = it.next();
      if (cell.isPrimary())
        cell.releasePage(writer, true, pageId);
      else {
        TableCell cell_ = cell.getPrimaryCell();
        cell_.releaseMergedPage(writer, true, pageId);
      }
    }
  }

  /**
   * After dropping this row, the previous row's merged cells and its borders are rebuilt, since
   * they may have extended into this row.
   */
  public void releasePage(LayoutInfo info) {
    removePage(info.getWriter(), info.getPageId(), info.getPageMetrics());

    if (this.previousRow == null)
      return;

    layoutMergedCells(info, this.previousRow);

    this.previousRow.resetCellBorders(info);
  }

  /**
   * Only cells that are neither primary nor VMerged are laid out again, through their master cell,
   * with the given row as the anchor.
   */
  private void layoutMergedCells(LayoutInfo info, TableRow row) {
    if (row.cells.isEmpty())
      return;

    Iterator<TableCell> it = row.iterator();
    while (it.hasNext()) {
      TableCell cell = it.next();
      if (cell.isPrimary() || cell.isVMerged())
        continue;

      cell = cell.mergeInfo.getMasterCell();

      cell.layout(info, row);
    }
  }

  /**
   * A preferred width of 0 falls back to the default 280; fixed-layout grids always use the summed
   * width of the spanned columns.
   */
  private float resolveWidth(TableGrid grid, int displayColumn, int capSpan, PreferredSize prefers) {
    if (!grid.isFixedLayout() && prefers != null) {
      float width = prefers.width;
      if (width != 0) {
        return width;
      }
      // 未指定宽度时使用默认宽度
      return 280;
    }
    return grid.getSpanWidth(displayColumn, capSpan);
  }

  /**
   * Example: begin 700, limit 750, row height 60, so 760 exceeds 750 and the row fails at once
   * unless it must be placed.
   */
  public LayoutResult layout(LayoutInfo info, float begin, float limit) {
    int pageId = 0;

    float top = begin;
    float bottom = limit;

    if (Float.compare(top + style.rowHeight, bottom) > 0 && !info.mustPlace()) {
      releasePage(info);
      return LayoutResult.FAILED;
    }

    pageId = this.resolvePage(info.getPageId());

    /**
     * 固定行高时底部为 top + 行高
     */
    if (info.isNewPage() || !isExact()) {
      bottom = limit;
    } else {
      bottom = top + style.rowHeight;
    }

    CellMetrics metrics = new CellMetrics(top, limit, bottom, style.rowHeight);
    // The metrics must be stored before layoutCells, because setHeight ignores pages with no
    // metrics and the row height would never grow.
    cellMetrics.put(pageId, metrics);

    /**
     * 布置行
     */
    boolean success = layoutCells(info, begin);
    // Overflow counts as failure even when each cell reports success. A splittable row that must
    // be placed is reported as a success and kept.
    if (!success || Float.compare(top + metrics.height, limit) > 0) {
      if (style.canSplit) {
        /**
         * 行可拆分.
         */
        success = true;
        if (!info.mustPlace()) {
          releasePage(info);
          return LayoutResult.FAILED;
        }
      } else {
        /**
         * 行不可拆分, 布置合并单元格.
         */
        layoutMergedCells(info, this);
      }
    }

    /**
     * 更新行bottom.
     */
    updateBottom(pageId);

    /**
     * 重新设置单元格边框.
     */
    resetCellBorders(info);

    if (success) {
      return LayoutResult.SUCCESS;
    } else {
      return LayoutResult.INCOMPLETE;
    }
  }

  /**
   * The x position starts at the right edge of the column before startColumn, or at 0, and
   * advances by each primary cell's width. A failed cell marks the result false, but the remaining
   * cells are still laid out and the row height still tracks the tallest.
   */
  private boolean layoutCells(LayoutInfo info, float begin) {
    float start_x = 0;
    TableGrid grid = null;
    GridColumn starCol = null;
    synchronized (TableGrid.class) {
      if (this.style.startColumn <= 0) {
        starCol = null;
      } else {
        grid = info.getGrid();
        starCol = grid.getColumn(this.style.startColumn - 1);
      }
    }
    if (starCol != null) {
      start_x = starCol.right;
    }

    TableCell cell = null;
    int pageId = this.resolvePage(info.getPageId());
    boolean success = true;

    Iterator<TableCell> it = cells.iterator();
    while (it.hasNext()) {
      cell = it.next();

      /**
       * 计算offset.
       */
      cell.setOffset(start_x, begin);
      cell.setNoSplit(!canSplitRow(info));

      // In whole-table layout a continuation cell also moves its primary cell to this row's
      // position.
      if (info.isWholeTable() && cell.isMergeContinuation()) {
        cell.getPrimaryCell().setOffset(start_x, begin);
      }

      if (cell.isPrimary()) {
        if (!cell.layout(info, this)) {
          success = false;

          String text = "(LAYOUT) page:" + pageId + " row:" + rowIndex + " cell layout failed:" + cell.index
              + " text:" + cell.getText();
        }

        setHeight(pageId, Math.max(cell.getHeight(Integer.valueOf(pageId)), getHeight(pageId)));
      } else if (cell.isVMerged()) {
        TableCell masterCell = cell.mergeInfo.getMasterCell();

        if (!masterCell.layout(info, this)) {
          success = false;

          String text = "(LAYOUT) page:" + pageId + " row:" + rowIndex + " vMerge cell layout failed:" + cell.index
              + " text:" + cell.getText();
        }

        // A vertically merged cell adds only its share in this row, from getCellTop, to the height
        // comparison.
        setHeight(pageId, Math.max(getCellTop(pageId, masterCell), getHeight(pageId)));
      }

      cell = cell.isPrimary() ? cell : cell.getPrimaryCell();
      start_x += cell.getWidth();
    }

    return success;
  }

  /**
   * The writer's page id is switched to -10000 by the same rule as resolvePage and restored in the
   * finally block. Non-primary cells are drawn through their primary cell only when they are the
   * merge bottom or mergesCells is set. An exception ends the loop and is printed, not rethrown.
   */
  public void draw(DrawCanvas dc, DrawMode mode, PageWriter writer, boolean mergesCells) {
    if (cells.isEmpty())
      return;

    int pageId = writer.getPageId();

    if (!headerRow && checkVisible())
      writer.setPageId(-10000);

    String msg = "=== draw page ID:" + writer.getPageId() + " table:" + this + " row:" + rowIndex
        + " total cells:" + cells.size() + " ===";

    try {
      Iterator<TableCell> it = cells.iterator();
      while (it.hasNext()) {
        TableCell cell = it.next();
        try {
          // Each cell draws between save and restore, so canvas changes made by one cell do not
          // carry over to the next.
          dc.save();

          TableCell masterCell = null;

          if (cell.isPrimary())
            masterCell = cell;
          else {
            if (cell.isMergeBottom() || mergesCells) {
              masterCell = cell.getPrimaryCell();
            }
          }

          if (masterCell != null) {
            if (DrawMode.FILL == mode) {
              masterCell.drawFill(dc, writer.getPageId());
            } else {
              masterCell.draw(dc, writer.getDrawContext(), writer.getPageId());
              msg = "(Draw) Page:" + writer.getPageId() + " row:" + rowIndex + " Cell:" + cell.index + " "
                  + cell.describe(writer.getPageId());
            }
          }
        } finally {
          dc.restore();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      writer.setPageId(pageId);
    }
  }

  public TableCell getCell(int cellIndex) {
    return this.cells.get(cellIndex);
  }

  /**
   * Returns the cells whose column range overlaps the inclusive range from startIndex to endIndex,
   * each once and in row order. Example: a cell at column 2 with span 3 covers columns 2 to 4 and
   * matches a range of 4 to 6.
   */
  public ArrayList<TableCell> getCellsInRange(int startIndex, int endIndex) {
    ArrayList<TableCell> checked = new ArrayList<TableCell>();
    int i = 0;
    Iterator<TableCell> it = this.cells.iterator();
    while (it.hasNext()) {
      TableCell cell = it.next();
      for (i = startIndex; i <= endIndex; i++) {
        // 单元格跨列中存在起始列至结束列索引的值
        if (i >= cell.startColumn && i < cell.startColumn + cell.columnSpan) {
          checked.add(cell);
          break;
        }
      }
    }
    return checked;
  }

  // 获得一行单元格总数
  public int getCellCount() {
    return cells.size();
  }

  private void setBorderInfo(BorderInfo borderInfo) {
    this.borderInfo = borderInfo;
  }

  /**
   * Scales the same cells that initCells gives widths to, the primary and merge-bottom ones.
   */
  public void scaleCellWidths(float scale) {
    Iterator<TableCell> it = cells.iterator();
    while (it.hasNext()) {
      TableCell cell = it.next();
      if (cell.isPrimary() || cell.isMergeBottom()) {
        cell.setWidth(cell.getWidth() * scale);
      }
    }
  }

  /**
   * Emits a tr element holding the style's output, when there is a style, followed by each cell in
   * order.
   */
  public void writeTo(MarkupWriter writer) {
    writer.startElement("", "tr", "");
    if (style != null) {
      style.writeTo(writer);
    }

    Iterator<TableCell> it = this.cells.iterator();
    while (it.hasNext()) {
      TableCell cell = it.next();
      cell.writeTo(writer);
    }
    writer.endElement();
  }

}
