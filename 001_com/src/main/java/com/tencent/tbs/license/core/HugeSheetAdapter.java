/*
 * Loads one worksheet in a streaming "huge" mode. SheetStreamParser splits the sheet XML into row
 * blocks, and listener callbacks parse the sheet header, open and close renderer blocks, and then
 * apply drawings, merged cells and the background once splitting ends. onParse runs this on
 * SHEET_DATA, commits blocks and notifies row listeners on BLOCK, and trims blocks outside
 * visibleRange on cleanup. If streaming fails, loadType switches to NORMAL, the renderer is
 * cleared and the superclass reparses the sheet. writeSheet rebuilds the file under the lock as
 * the streamed head, then the renderer's rows, then the streamed tail.
 */
package com.tencent.tbs.license.core;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class HugeSheetAdapter extends SheetProvider {

    private final static String TAG = "HugeSheetAdapter";
    /**
     * Block size limit passed to SheetStreamParser.prepare: 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    public final static int MAX_BLOCK_BYTES = 5 * 1024 * 1024;
    /**
     * Created on the first parse and kept afterwards. writeSheet uses it for the head and tail
     * without a null check, so in huge mode a parse must run before a write.
     */
    SheetStreamParser hugeReader = null;

    /**
     * Whether a redraw is still owed for sheet-level settings. The header and post callbacks set
     * it, an early draw clears it, and onSplitDone reads it.
     */
    boolean updateCommonFlag = true;

    HugeSheetAdapter(SheetContext host, int sheetId, String sheetname, String partname) {
        super(host, sheetId, sheetname, partname);
        loadType = SheetModel.LoadType.HUGE;
    }

    /**
     * Runs the streaming parse synchronously, reading relationships first. Any exception leaves
     * the state FAILED, and a run that never moved the state off INIT is marked READY.
     */
    private void clearVtd() {
        Logger.log(TAG, "handleSheetParse ...");
        parseRelationships();
        if (hugeReader == null) {
            hugeReader = new SheetStreamParser();
            hugeReader.prepare(openSheetStream(), MAX_BLOCK_BYTES);
        }
        try {
            hugeReader.parse(host, new SheetStreamParser.SheetDataListener() {

                @Override
                public void onSheetDataPre(int size) throws IOException, DecodeException, ConvertException {
                    // A fresh stream is opened because only the first size bytes are needed. The
                    // finally block closes it even when parsing throws.
                    InputStream inputStream = openSheetStream();
                    try {
                        Logger.log(TAG, "handleSheetParse ...onSheetDataPre:" + size);
                        // The 12 extra bytes hold the closing tag copied in below, so the head of
                        // size bytes parses as a complete document. "</worksheet>" is exactly 12
                        // ASCII bytes.
                        byte[] buffer = new byte[size + 12];
                        SheetStreamParser.readFully(inputStream, buffer, 0, size);
                        System.arraycopy("</worksheet>".getBytes(), 0, buffer, size, 12);

                        VtdParser parser = new VtdParser();
                        parser.setDoc(buffer);
                        parser.parse(host, true);
                        DeltaFile ctx = parser.getNav();
                        XPathContext context = new XPathContext(ctx);
                        // This result decides whether onSplitDone must still redraw.
                        updateCommonFlag = processSheetCommon(ctx, context);
                    } finally {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onRowBlockBegin(int rowStart) throws ConvertException {
                    checkCancelled();

                    Logger.log(TAG, "handleSheetParse ...onRowBlockBegin:" + rowStart);
                    sheetRenderer.beginBlock(rowStart);
                    /**
                     * when only two row blocks are parsed so far, update the
                     * draw layer in advance;
                     */
                    if (sheetRenderer.blocks.size() == 2 && sheetRenderer.getLoadingCount() == 0) {
                        // Clearing the flag records that the sheet-level state has already been
                        // drawn. onSplitDone then redraws only if drawings or the background
                        // report a change.
                        updateCommonFlag = false;
                        sheetRenderer.commitBlock();
                        setLoadState(SheetModel.SheetState.READY);
                        host.updateDraw(HugeSheetAdapter.this);
                        Logger.log(TAG, "handleSheetParse ...onRowBlockBegin updateDraw:" + rowStart);
                    }
                }

                @Override
                public void onSheetDataPost(int headSize, int rowStart, byte[] data) throws IOException {
                    Logger.log(TAG, "handleSheetParse ...onSheetDataPost:" + rowStart);
                    InputStream inputStream = openSheetStream();
                    try {
                        // Joins the head bytes and the trailing data into one buffer for parseVtd.
                        // Because && short-circuits, processSheetCommon runs on vtdNav and
                        // xpathContext only when that parse returns true.
                        byte[] buffer = new byte[headSize];
                        SheetStreamParser.readFully(inputStream, buffer, 0, headSize);

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bos.write(buffer);
                        bos.write(data);
                        
                        byte[] bytes = bos.toByteArray();
                        if (parseVtd(bytes) && processSheetCommon(vtdNav, xpathContext)) {
                            updateCommonFlag = true;
                        }

                        // The closing block ends one row before rowStart. For example, rowStart
                        // 500 ends it at row 499.
                        sheetRenderer.endBlock(rowStart - 1);
                    } finally {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSplitDone() throws ConvertException {
                    Logger.log(TAG, " onSpliteDone updateCommonFlag:" + updateCommonFlag);
                    // Commits the block still open before drawings and merges are applied.
                    sheetRenderer.commitBlock();
                    boolean updateDraw = false;
                    // In NORMAL mode drawings load at once. An IllegalThreadStateException
                    // switches the mode to HUGE, so drawings then load through loadDrawings(false)
                    // below, followed by their own redraw.
                    LoadMode loadMode = resolveLoadMode();
                    if (loadMode == LoadMode.NORMAL) {
                        try {
                            updateDraw = loadDrawings(true);
                        } catch (java.lang.IllegalThreadStateException e) {
                            loadMode = LoadMode.HUGE;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (mergeCells != null) {
                        // The lock is held while the merged cells are handed to the renderer.
                        lock();
                        sheetRenderer.setMergeCells(mergeCells);
                        unlock();
                    }
                    // |= keeps a true result from loadDrawings even when parseBgPicture returns
                    // false.
                    updateDraw |= parseBgPicture();

                    if (updateDraw || updateCommonFlag){
                        Logger.log(TAG, " onSpliteDone updateDraw ...");
                        host.updateDraw(HugeSheetAdapter.this);
                    }

                    if (loadMode == LoadMode.HUGE) {
                        try {
                            loadDrawings(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        host.updateDraw(HugeSheetAdapter.this);
                    }
                    setLoadState(SheetModel.SheetState.READY);
                }

                @Override
                public void onError(Throwable failure) {
                    setLoadState(SheetModel.SheetState.FAILED);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            setLoadState(SheetModel.SheetState.FAILED);
        } catch (ConvertException e) {
            e.printStackTrace();
            setLoadState(SheetModel.SheetState.FAILED);
        } catch (Throwable t) {
            t.printStackTrace();
            setLoadState(SheetModel.SheetState.FAILED);
        }

        // INIT here means no callback or catch changed the state, so the load is treated as
        // finished.
        if (getLoadState() == SheetModel.SheetState.INIT) {
            setLoadState(SheetModel.SheetState.READY);
        }
    }

    /**
     * Maps a row index to the listeners waiting for the block that contains that row. It stays
     * null until the first addBlockListener call.
     */
    private HashMap<Integer, ArrayList<BlockListener>> blockListeners;

    /**
     * Calls every listener whose registered row lies inside block. Listeners stay registered, so a
     * later block containing the same row notifies them again.
     */
    private void notifyBlockListeners(SheetReader block) {
        if (blockListeners != null && !blockListeners.isEmpty()) {
            Set<Integer> keys = blockListeners.keySet();
            for (Integer i : keys) {
                if (block.containsRow(i.intValue())) {
                    ArrayList<BlockListener> listeners = blockListeners.get(i);
                    for (BlockListener blockListener : listeners) {
                        blockListener.onBlockLoaded(this);
                    }
                }
            }
        }
    }

    @Override
    public void addBlockListener(int rowIndex, BlockListener listener) {
        if (blockListeners == null) {
            blockListeners = new HashMap<Integer, ArrayList<BlockListener>>();
        }
        // Registering the same listener twice for one row keeps both entries, so it is notified
        // twice.
        ArrayList<BlockListener> listeners = blockListeners.get(rowIndex);
        if (listeners == null) {
            listeners = new ArrayList<BlockListener>();
            blockListeners.put(rowIndex, listeners);
        }
        listeners.add(listener);
    }

    @Override
    public void onParse(SheetEvents.ParseEventType type, Bundle args) throws ConvertException {
        try {
            Logger.log(TAG, "onParse ... type:" + type);
            if (loadType == SheetModel.LoadType.NORMAL) {
                super.onParse(type, args);
                return;
            }
            if (type == SheetEvents.ParseEventType.SHEET_DATA) {
                clearVtd();
                // On failure the renderer is cleared and the whole sheet is reparsed the normal
                // way. The error reaches host only if that second parse also fails.
                if (getLoadState() == SheetModel.SheetState.FAILED) {
                    loadType = SheetModel.LoadType.NORMAL;
                    sheetRenderer.blocks.clear();
                    sheetRenderer.reset();
                    super.onParse(type, args);
                }
                if (getLoadState() == SheetModel.SheetState.FAILED) {
                    host.onSheetError(this, ErrorCode.LOAD_FAILED);
                    host.onLoadFailed();
                }

            } else if (type == SheetEvents.ParseEventType.BLOCK) {
                checkCancelled();
                // commitBlock may return null, and listeners are notified only for a non-null
                // block.
                SheetReader block = sheetRenderer.commitBlock();
                if (block != null) {
                    notifyBlockListeners(block);
                }
            } else if (type == SheetEvents.ParseEventType.CLEANUP_EXPIRED_BLOCK) {
                checkCancelled();
                // Drops blocks outside the rows visibleRange.first..visibleRange.last.
                sheetRenderer.cleanupExpiredBlocks(visibleRange.first, visibleRange.last);
            } else if (type == SheetEvents.ParseEventType.CLEANUP_SHEET) {
            }
        } catch (ConvertException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean writeSheet(OutputStream out, ModifyOptions options) throws IOException, LicenseFailure, CodedException, XmlStateException, LicenseException, SheetFormatException {
        if (loadType == SheetModel.LoadType.NORMAL) {
            return super.writeSheet(out, options);
        }
        try {

            // Output order is fixed: head bytes from the source stream, then the renderer's rows,
            // then the tail bytes. A null source stream skips the head or tail. Any exception
            // reports SAVE_FAILED and returns false, and the lock is always released.
            lock.lock();
            InputStream inputStream = openSheetStream();
            if (inputStream != null) {
                try {
                    hugeReader.writeHead(inputStream, out);
                } finally {
                    inputStream.close();
                }
            }
            sheetRenderer.write(out, options);

            inputStream = openSheetStream();
            if (inputStream != null) {
                try {
                    hugeReader.writeTail(inputStream, out);
                } finally {
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            host.reportError(ErrorCode.SAVE_FAILED, "Exception:" + e.getMessage());
            return false;
        } finally {
            lock.unlock();
        }
        return true;
    }
}
