/*
 * Hosts a spreadsheet reader inside an Android activity: it takes numbered actions from the host,
 * keeps view size, file paths and edit and password state, and runs the workbook open through a
 * reference-counted ReaderImplementor. openBook records the path and builds a SheetContext, then
 * startOpenBook swaps in a fresh reader, attaches it to the root FrameLayout, replays buffered
 * action-58 bundles and opens the file on a background thread. Every callback to the listener goes
 * through postCallback, which moves to the main looper, and dispatchCallback, which turns code-19
 * error results into bundles. Most notifications are dropped unless setActivity and setListener
 * were called first. toFinish tears down the views, the reader, the converter and any decrypted
 * copy.
 */
package com.IxraNia;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.mtt.external.reader.IReaderCallbackListener;
import com.tencent.tbs.license.core.DocInfo;
import com.tencent.tbs.license.core.ErrorCode;
import com.tencent.tbs.license.core.FileTypeDetector;
import com.tencent.tbs.license.core.Logger;
import com.tencent.tbs.license.core.SheetContext;
import com.tencent.tbs.license.core.SlidingLayout;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.poi.util.HexDump;

public class XLSXReaderHost implements com.tencent.mtt.external.reader.c, ReaderHostApi
{
	public static final String KEY_EXCEL_READER_VERSION = "EXCEL_READER_VERSION";
	public static final String KEY_EXCEL_READER_TM_VERSION = "EXCEL_READER_TM_VERSION";

	/**
	 * Stands in for the requested orientation when there is no activity, so neither the landscape
	 * nor the reverse-portrait branch in action 3 matches.
	 */
	private static final int NO_ORIENTATION = -2;

	/**
	 * Extra detail for the next failure report in dispatchCallback. reportOpenFailed fills it, and
	 * it is cleared to "" after one use.
	 */
	private String errReportMsg;

	private String logTag = "XLSXReader";

	private Activity activity = null;
	private FrameLayout rootView = null;
	private ReaderImplementor readerImpl = null;
	SheetContext bookLoader = null;
	private XlsConverter converter = null;

	private String filePath = null;
	private String decryptedPath = null;
	private String altPath = null;

	/**
	 * -1 until the open thread detects a type. isEditable and action 10018 read it, and action 330
	 * converts only when it is 1.
	 */
	private int bookType = -1;
	private String fileType = "unknown";

	private String libsPath = null;
	private String tempDir = null;

	/**
	 * Holds the most recent open thread. A reopen starts a new thread and never joins the old one.
	 */
	private Thread openThread = null;
	/**
	 * Set once by notifyCanDisplay and never reset here, so a reopen does not send callback 12
	 * again.
	 */
	private boolean displayNotified = false;

	/**
	 * Posts to the main looper. Listener calls, view changes and toasts are routed through it from
	 * worker threads.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	XLSXSheetTabView sheetTabView = null;

	public boolean editEnabled = false;
	public boolean docModified = false;
	public boolean passwordPending = false;

	public static String xlsExt = "xls";
	public static String xlsxExt = "xlsx";
	public static String csvExt = "csv";
	public static String htmlExt = "html";
	/**
	 * -1 means the host has sent no size yet, and getWidth and getHeight then fall back to the
	 * default display.
	 */
	private int viewWidth = -1;
	private int viewHeight = -1;

	/**
	 * Volatile because worker threads read it through postCallback while toFinish may set it to
	 * null. The posted runnables check it again before use.
	 */
	private volatile IReaderCallbackListener callbackListener = null;

	/**
	 * Static, so it is shared across host instances. openBook stamps it, and logTimeCost and
	 * notifyCanDisplay measure elapsed time from it.
	 */
	public static volatile long openStartTime;

	private int loadStage = 1;

	private boolean reflowSupported = true;

	private boolean initFlag = true;

	/**
	 * Built lazily by getNumberFormat on first use, with no synchronisation.
	 */
	public static HashMap<String, String> numberFormats;

	Toast toast = null;
	public static boolean toastEnabled;

	public static boolean supportEnabled;

	/**
	 * Every Bundle received through action 58 is kept here so startOpenBook can replay it to each
	 * new reader, and the converter receives it as well.
	 */
	Vector<Bundle> pendingBundles = new Vector<Bundle>();

	private DocInfo docInfo = null;
	/**
	 * Counts callbacks with code 2 and is never reduced. toFinish sends callback 5 only when the
	 * count is above zero.
	 */
	int callbackCount = 0;
	/**
	 * Tags already reported by reportException or reportErrorOnce. Each non-empty tag is reported
	 * at most once for the life of this host.
	 */
	Vector<String> reportedTags = new Vector<String>();

	/**
	 * Cached on the first call to getDensityDpi. -1 means it has not been read yet.
	 */
	private int densityDpi = -1;

	/**
	 * Fills a map from numeric format ids, written as decimal strings "0" through "58", to format
	 * pattern strings. Several ids share the same pattern, and any id outside that range makes
	 * getNumberFormat return null.
	 */
	private static void initNumberFormats() {
		numberFormats = new HashMap<String, String>();

		numberFormats.put("0", "General");
		numberFormats.put("1", "0");
		numberFormats.put("2", "0.00");
		numberFormats.put("3", "#,##0");
		numberFormats.put("4", "#,##0.00");
		numberFormats.put("5", "\"\uffe5\"#,##0;\"\uffe5\"\\-#,##0");
		numberFormats.put("6", "\"\uffe5\"#,##0;[Red]\"\uffe5\"\\-#,##0");
		numberFormats.put("7", "\"\uffe5\"#,##0.00;\"\uffe5\"\\-#,##0.00");
		numberFormats.put("8", "\"\uffe5\"#,##0.00;[Red]\"\uffe5\"\\-#,##0.00");

		numberFormats.put("9", "0%");
		numberFormats.put("10", "0.00%");

		numberFormats.put("11", "0.00E+00");
		numberFormats.put("12", "#\\ ?/?");
		numberFormats.put("13", "#\\ ??/??");

		numberFormats.put("14", "yyyy/m/d");
		numberFormats.put("15", "d\\-mmm\\-yy");
		numberFormats.put("16", "d\\-mmm");
		numberFormats.put("17", "mmm\\-yy");

		numberFormats.put("18", "h:mm\\ AM/PM");
		numberFormats.put("19", "h:mm:ss\\ AM/PM");
		numberFormats.put("20", "h:mm");
		numberFormats.put("21", "h:mm:ss");

		numberFormats.put("22", "yyyy/m/d\\ h:mm");

		numberFormats.put("23", "\\$#,##0_);!(\\$#,##0!)");
		numberFormats.put("24", "\\$#,##0_);[Red]!(\\$#,##0!)");
		numberFormats.put("25", "\\$#,##0.00_);!(\\$#,##0.00!)");
		numberFormats.put("26", "\\$#,##0.00_);[Red]!(\\$#,##0.00!)");

		numberFormats.put("27", "yyyy\"年\"m\"月\"");
		numberFormats.put("28", "m\"月\"d\"日\"");
		numberFormats.put("29", "m\"月\"d\"日\"");
		numberFormats.put("30", "m/d/yy");
		numberFormats.put("31", "yyyy\"年\"m\"月\"d\"日\"");

		numberFormats.put("32", "h\"时\"mm\"分\"");
		numberFormats.put("33", "h\"时\"mm\"分\"ss\"秒\"");
		numberFormats.put("34", "上午/下午h\"时\"mm\"分\"");
		numberFormats.put("35", "上午/下午h\"时\"mm\"分\"ss\"秒\"");

		numberFormats.put("36", "yyyy\"年\"m\"月\"");

		numberFormats.put("37", "#,##0;\\-#,##0");
		numberFormats.put("38", "#,##0;[Red]\\-#,##0");
		numberFormats.put("39", "#,##0.00;\\-#,##0.00");
		numberFormats.put("40", "#,##0.00;[Red]\\-#,##0.00");

		numberFormats.put("41", "_ * #,##0_ ;_ * \\-#,##0_ ;_ * \"-\"_ ;_ @_");
		numberFormats.put("42", "_ \"\uffe5\"* #,##0_ ;_ \"\uffe5\"* \\-#,##0_ ;_ \"\uffe5\"* \"-\"_ ;_ @_");
		numberFormats.put("43", "_ * #,##0.00_ ;_ * \\-#,##0.00_ ;_ * \"-\"??_ ;_ @_");
		numberFormats.put("44", "_ \"\uffe5\"* #,##0.00_ ;_ \"\uffe5\"* \\-#,##0.00_ ;_ \"\uffe5\"* \"-\"??_ ;_ @_");

		numberFormats.put("45", "mm:ss");
		numberFormats.put("46", "[h]:mm:ss");
		numberFormats.put("47", "mm:ss.0");

		numberFormats.put("48", "##0.0E+0");
		numberFormats.put("49", "@");

		numberFormats.put("50", "yyyy\"年\"m\"月\"");
		numberFormats.put("51", "m\"月\"d\"日\"");
		numberFormats.put("52", "yyyy\"年\"m\"月\"");
		numberFormats.put("53", "m\"月\"d\"日\"");
		numberFormats.put("54", "m\"月\"d\"日\"");
		numberFormats.put("55", "上午/下午h\"时\"mm\"分\"");
		numberFormats.put("56", "上午/下午h\"时\"mm\"分\"ss\"秒\"");
		numberFormats.put("57", "yyyy\"年\"m\"月\"");
		numberFormats.put("58", "m\"月\"d\"日\"");
	}

	/**
	 * Drops any current reader by closing, releasing and clearing its views, then builds a new
	 * ExcelReaderImpl and takes a reference for this host. The view must be attached before the
	 * action-58 bundles are replayed, so that the reader has its root when it handles them. If
	 * attaching or replaying throws, error 19 is posted, but the open thread is still started.
	 */
	private void startOpenBook()
	{
		if (readerImpl != null) {
			readerImpl.closeDocument();
			readerImpl.release();
			if (rootView != null) {
				rootView.removeAllViews();
			}
			sheetTabView = null;
		}
		readerImpl = new ExcelReaderImpl(this);
		readerImpl.addRef();
		if (readerImpl == null) {
			postCallback(19, null, ErrorCode.OPEN_EXCEPTION);
		}
		else {
			try {
				readerImpl.attachView(rootView);
				for (Bundle bundle : pendingBundles) {
					readerImpl.doAction(58, bundle, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
				reportExceptionTrace(ErrorCode.OPEN_EXCEPTION, "XLSXReader", e);
				postCallback(19, null, ErrorCode.OPEN_EXCEPTION);
			}
			try {
				// Captured in a final local so that the thread keeps using this reader even if
				// readerImpl is later replaced by a converter result or a reopen.
				final ReaderImplementor reader = readerImpl;
				openThread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// The thread holds its own reference for the whole open. The finally
							// block gives it back even when detection or openBook throws.
							reader.addRef();
							boolean bool = true;
							bookType = FileTypeDetector.detectType(getFilePath());
							// A type of -1 leads to a second check for older binary formats. Only
							// a recognised older format stops the open and posts OLD_BIFF_FORMAT.
							// An unknown file still reaches openBook with type -1.
							if (bookType == -1) {
								FileTypeDetector.BiffType localBiffType = FileTypeDetector.detectBiffType(getFilePath());
								if (localBiffType != FileTypeDetector.BiffType.UNKNOWN) {
									bool = false;
									Logger.info(logTag, "Detect old Biff type:" + localBiffType);
									postCallback(19, null, ErrorCode.OLD_BIFF_FORMAT);
								}
							}
							if (bool) {
								reader.openBook(bookType);
							}
						} catch (Throwable e) {
							reportExceptionTrace(ErrorCode.OPEN_EXCEPTION, "XLSXReader", e);
							postCallback(19, null, ErrorCode.OPEN_EXCEPTION);
						} finally {
							Logger.info(logTag, "processOpenBookInThread unref:" + reader.getClass().getSimpleName());
							reader.release();
						}
					}
				});
				openThread.setName("XLSX OpenBook Thread");
				openThread.start();
			} catch (Throwable e) {
				reportExceptionTrace(ErrorCode.OPEN_EXCEPTION, "XLSXReader", e);
			}
		}
	}

	@Override
	public void doAction(int action, Object input, Object output)
	{
		switch (action) {
			// Stores the view size the host reports. For landscape the larger side becomes the
			// width: 1080 by 1920 becomes width 1920 and height 1080. For reverse portrait the
			// larger side becomes the height. Any other orientation keeps the sizes as given.
			case 3:
				try {
					if (input instanceof Bundle) {
						Bundle bundle = (Bundle) input;
						viewWidth = bundle.getInt("view_width");
						viewHeight = bundle.getInt("view_height");
						int i;
						if (activity == null) {
							i = NO_ORIENTATION;
						} else {
							i = activity.getRequestedOrientation();
						}
						// Landscape keeps the longer side horizontal, reverse portrait keeps it vertical
						if (i == 0) {
							viewWidth = Math.max(bundle.getInt("view_width"), bundle.getInt("view_height"));
							viewHeight = Math.min(bundle.getInt("view_width"), bundle.getInt("view_height"));
						} else if (i == 9) {
							viewWidth = Math.min(bundle.getInt("view_width"), bundle.getInt("view_height"));
							viewHeight = Math.max(bundle.getInt("view_width"), bundle.getInt("view_height"));
						}
						if (readerImpl != null) {
							readerImpl.onViewSizeChanged();
						}
						Logger.info(this.logTag, "orientation:" + i + " width:" + viewWidth + " height:" + viewHeight);
					}
				} catch (Exception localException2) {
					localException2.printStackTrace();
				}
				break;
			case 7:
				// The Bundle becomes the DocInfo returned by getDocInfo. A non-Bundle input would
				// throw ClassCastException here.
				createDocInfo((Bundle) input);
				break;
			case 8:
				if (output instanceof Bundle) {
					if (bookLoader != null) {
						bookLoader.applyBundle((Bundle) output);
					}
				}
				break;
			case 22:
				break;
			case 58:
				// The bundle is answered at once and also queued, so a reader created later by
				// startOpenBook gets the same bundle through its own action 58.
				if ((input != null) && (input instanceof Bundle)) {
					Bundle bundle = (Bundle) input;
					if (bundle.getBoolean("extra_scroll_query_support") &&
							(output != null) && (output instanceof Bundle)) {
						((Bundle) output).putBoolean("extra_supported", true);
					}
					pendingBundles.add(bundle);
				}
				break;
			case 311:
				if ((output != null) && (output instanceof Bundle)) {
					((Bundle) output).putBoolean("findSupport", true);
				}
				break;
			case 312:
				if ((output != null) && (output instanceof Bundle)) {
					((Bundle) output).putBoolean("encryptEnabled", true);
				}
				break;
			case 316:
				if ((input != null) && (input instanceof Bundle)) {
					Bundle bundle = (Bundle) input;
					// This case can only turn editing on, never off. The output still reports
					// editenabled true even when the input asked for nothing.
					if ((bundle.containsKey("enableedit")) && (bundle.getBoolean("enableedit"))) {
						editEnabled = true;
					}
					if ((output != null) && (output instanceof Bundle)) {
						((Bundle) output).putBoolean("editenabled", true);
					}
				}
				break;
			case 320:
				// "modified" is written only when a reader exists and reports changes. Otherwise
				// the output is left untouched.
				if ((readerImpl == null) || (!readerImpl.isModified())) {
					break;
				}
				if ((output != null) && (output instanceof Bundle)) {
					((Bundle) output).putBoolean("modified", true);
				}
				break;
			case 324:
				if ((output != null) && (output instanceof Bundle)) {
					((Bundle) output).putBoolean("support", true);
				}
				break;
			case 328:
				// Reports the inverse of reflowSupported, so it answers false while reflow is
				// flagged as supported.
				if ((output != null) && (output instanceof Bundle)) {
					if (reflowSupported) {
						((Bundle) output).putBoolean("support", false);
					} else {
						((Bundle) output).putBoolean("support", true);
					}
				}
				break;
			case 329:
				reflowSupported = true;
				break;
			case 330:
				// Conversion applies only to book type 1. Any other type answers at once with
				// callback 224 and the CONVERT_NOT_SUPPORTED code.
				if (bookType != 1) {
					Bundle result = new Bundle();
					result.putInt("result", ErrorCode.CONVERT_NOT_SUPPORTED.getCode());
					postCallback(224, null, result);
					break;
				}
				// The converter and its listener are created once and reused for later conversions
				// until toFinish releases them.
				if (converter == null) {
					converter = new XlsConverter(this, new XlsConverter.ConvertListener() {
						@Override
						public void onConvert(final ErrorCode errorCode, final ReaderImplementor reader, final View view) {
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									if (errorCode != ErrorCode.SUCCESS) {
										Bundle localBundle = new Bundle();
										localBundle.putInt("result", errorCode.getCode());
										postCallback(224, null, localBundle);
										reportError(errorCode, "XLS_CONVERT_TO_XLSX failed!");
										return;
									}
									if (readerImpl == reader) {
										return;
									}
									readerImpl.closeDocument();
									readerImpl.release();
									readerImpl = reader;
									if (rootView != null)
									{
										rootView.removeAllViews();
										rootView.addView(view);
										Bundle localBundle = new Bundle();
										localBundle.putInt("result", ErrorCode.SUCCESS.getCode());
										postCallback(224, null, localBundle);
									}
								}
							});
						}
					});
				}
				converter.convert((Bundle) input, pendingBundles);
				break;
			case 335:
				if (output instanceof Bundle) {
					((Bundle) output).putBoolean("support", supportEnabled);
				}
				break;
			case 349:
				docModified = true;
				break;
			case 10000:
				if ((output != null) && (output instanceof Bundle)) {
					((Bundle) output).putString("version", getReaderVersion());
				}
				break;
			case 10001:
				if ((output != null) && (output instanceof Bundle)) {
					((Bundle) output).putString("name", "XLSXReader");
				}
				break;
			case 10018:
				// new_edit_ui is true only for book types 1 or 2 while no password is pending.
				if (output instanceof Bundle) {
					Bundle bundle = (Bundle) output;
					bundle.putBoolean("new_edit_ui", ((bookType == 1) || (bookType == 2)) && (!isPasswordRequired()));
				}
				break;
			case 10027:
				if ((output != null) && (output instanceof Bundle)) {
					Bundle bundle = (Bundle) output;
					bundle.putBoolean("support", true);
					bundle.putInt("feature-ver", 2);
				}
				break;
			default:
				// Delegates to the current reader. Before the first open, or after toFinish, the
				// action is only logged.
				if (readerImpl != null) {
					readerImpl.doAction(action, input, output);
				} else {
					Logger.info(this.logTag, "None processed action:" + action);
				}
				break;
		}
	}

	@Override
	public int getHeight() {
		if (viewHeight == -1) {
			try {
				return activity.getWindowManager().getDefaultDisplay().getHeight();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		return this.viewHeight;
	}

	@Override
	@Deprecated
	public String getVersion() {
		return getReaderVersion();
	}

	@Override
	public int getWidth() {
		if (viewWidth == -1) {
			try {
				return activity.getWindowManager().getDefaultDisplay().getWidth();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
		return viewWidth;
	}

	@Override
	public String getFilePath()
	{
		if (passwordPending) {
			return decryptedPath;
		}
		return filePath;
	}

	@Override
	public boolean isDocumentTop()
	{
		return (readerImpl == null) || (readerImpl.isDocumentTop());
	}

	@Override
	public void checkEditSupport()
	{
		if ((activity != null) && (callbackListener != null)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Bundle bundle = new Bundle();
					postCallback(319, bundle, bundle);
					if (!bundle.getBoolean("support", false)) {
						bookLoader.setHostUnsupported(true);
					}
				}
			});
		}
	}

	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public String getOriginalPath() {
		return filePath;
	}

	@Override
	public void onNeedPassword() {
		Logger.info(logTag, "onNeedPassword ...");
		if (activity == null) {
			return;
		}
		if (callbackListener == null) {
			return;
		}
		passwordPending = true;
		try {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						ErrorCode localErrorCode;
						Bundle bundle = new Bundle();
						callbackListener.callbackAction(312, null, bundle);
						if (bundle.getBoolean("encrypt_support", false)) {
							localErrorCode = ErrorCode.NEED_PASSWORD;
						} else {
							if (readerImpl != null) {
								readerImpl.closeDocument();
							}
							localErrorCode = ErrorCode.ENCRYPTED_NOT_SUPPORTED;
							reportError(ErrorCode.ENCRYPTED_NOT_SUPPORTED, "File is encrypted");
						}
						callbackListener.callbackAction(
								19, localErrorCode.toBundle(), localErrorCode.getCode());
					} catch (Exception localException) {
						Logger.error(logTag, localException.getMessage());
					}
				}
			});
		} catch (Exception localException) {
			Logger.error(logTag, localException.getMessage());
		}
	}

	@Override
	public DocInfo getDocInfo()
	{
		return docInfo;
	}

	@Override
	public void notifyScrollThumbRatio(final float ratio) {
		if ((activity != null) && (callbackListener != null)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (callbackListener != null) {
							callbackListener.notifyScrollThumbRatio(ratio);
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
			});
		}
	}

	public int getDensityDpi() {
		// Reads densityDpi from the default display once and caches it. This needs an activity on
		// the first call.
		if (densityDpi == -1) {
			WindowManager localWindowManager = (WindowManager) activity.getSystemService("window");
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
			densityDpi = localDisplayMetrics.densityDpi;
		}
		return densityDpi;
	}

	@Override
	public void onScaleBegin(final float scale) {
		Logger.info(logTag, "onScaleBegin ...");
		if ((activity != null) && (callbackListener != null)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (callbackListener != null) {
							callbackListener.onScaleBegin(scale);
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void onScaleEnd(final float scale) {
		Logger.info(logTag, "onScaleEnd ...");
		if ((activity != null) && (callbackListener != null)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (callbackListener != null) {
							callbackListener.onScaleEnd(scale);
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void onScroll(final float distance) {
		Logger.info(logTag, "onScroll ...");
		if ((activity != null) && (callbackListener != null)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (callbackListener != null) {
							callbackListener.onScroll(distance);
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void onScrollBegin(final float distance) {
		Logger.info(logTag, "onScrollBegin ...");
		if ((activity != null) && (callbackListener != null)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (callbackListener != null) {
							callbackListener.onScrollBegin(distance);
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void onScrollEnd(final float distance) {
		Logger.info(logTag, "onScrollEnd ...");
		if ((activity != null) && (callbackListener != null)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (callbackListener != null) {
							callbackListener.onScrollEnd(distance);
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void onSingleTap(final int posX, final int posY) {
		Logger.info(logTag, "onSingleTap ...");
		if ((activity != null) && (callbackListener != null)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if (callbackListener != null) {
							callbackListener.onSingleTap(posX, posY);
						}
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void openBook(String path, String altPath) {
		Logger.info(logTag, "openBook, version:" + getVersion() + " path:" + path);
		openStartTime = System.currentTimeMillis();

		loadStage = 1;

		filePath = path;
		this.altPath = altPath;

		bookLoader = new SheetContext(this);
		bookLoader.setFilePath(path);
		logTimeCost("processOpenBookInThread");
		startOpenBook();
	}

	@Override
	public void setActivity(Activity param) {
		activity = param;
	}

	@Override
	public void setLibsPath(String path, String tempPath) {
		Logger.info(logTag, "setLibsPath, path:" + path + " temp:" + tempPath);
		libsPath = path;

		// A null or empty temp path falls back to the relative directory "EXCELReader".
		if ((tempPath != null) && (tempPath.length() > 0)) {
			tempDir = tempPath;
		} else {
			tempDir = "EXCELReader";
		}
		File tempFile = new File(tempDir);
		if (!tempFile.exists()) {
			tempFile.mkdirs();
		} else if (tempFile.isFile()) {
			tempFile.delete();
			tempFile.mkdir();
		}
	}

	@Override
	public void setListener(IReaderCallbackListener listener) {
		callbackListener = listener;
	}

	@Override
	public void setRootView(View view) {
		// Clears the previous root before switching, so no reader view stays in a layout this host
		// no longer manages. The new view must be a FrameLayout or the cast throws.
		if (rootView != null) {
			rootView.removeAllViews();
		}
		rootView = ((FrameLayout) view);
		rootView.removeAllViews();
	}

	@Override
	public void toFinish() {
		long millis1 = System.currentTimeMillis();
		Logger.info(this.logTag, "Begin to finish ...");
		if (rootView != null) {
			Logger.info(this.logTag, "removeAllViews ...");
			rootView.removeAllViews();
			rootView = null;
		}
		if (readerImpl != null) {
			Logger.info(this.logTag, "call mReaderImplementor destory ...");
			readerImpl.destroy();
			readerImpl.closeDocument();
			readerImpl.release();
			if ((callbackCount > 0) && (callbackListener != null)) {
				callbackListener.callbackAction(5, null, null);
			}
		}
		// The decrypted copy exists only for password-protected files and is deleted here so it
		// does not stay in storage.
		if (decryptedPath != null) {
			File localFile = new File(decryptedPath);
			if (localFile.exists()) {
				localFile.delete();
			}
		}
		if (converter != null) {
			converter.release();
			converter = null;
		}
		activity = null;
		callbackListener = null;
		libsPath = null;
		tempDir = null;
		long millis2 = System.currentTimeMillis();

		Logger.info(logTag, "toFinish done, cost:" + (millis2 - millis1));
	}

	/**
	 * Builds the shared table on first use. Unknown ids return null.
	 */
	public static String getNumberFormat(String key) {
		if (numberFormats == null) {
			initNumberFormats();
		}
		return numberFormats.get(key);
	}

	@Override
	public boolean isPasswordRequired() {
		return passwordPending;
	}

	public void createDocInfo(Bundle bundle) {
		docInfo = new DocInfo(bundle);
	}

	@Override
	public String getLibsPath() {
		return libsPath;
	}

	@Override
	public boolean isEditable() {
		if (passwordPending) {
			return false;
		}
		if (bookType == -1) {
			return false;
		}
		return editEnabled;
	}

	@Override
	public boolean hasEditMode() {
		if (!editEnabled) {
			return docModified;
		}
		return editEnabled;
	}

	@Override
	public void notifyCanDisplay() {
		if (displayNotified) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putLong("opencost", System.currentTimeMillis() - openStartTime);
		displayNotified = true;
		postCallback(12, bundle, null);
		Logger.info(logTag, "notifyCanDisplay ...");
	}

	@Override
	public void addPlugin(DexClassLoader classLoader, String name) {
	}

	@Override
	public void setMainView(View view) {

	}

	private String dumpFileInfo(String path) {
		// Reads up to 32 bytes of the file for failure reports. The length is what read returned,
		// -1 for an empty file, but the hex always covers the full 32-byte buffer. A 10-byte file
		// gives "len:10" followed by 10 file bytes and 22 zero bytes.
		try {
			byte[] head = new byte[32];
			FileInputStream in = new FileInputStream(path);
			try {
				return "len:" + in.read(head, 0, 32) + "|hexstr:" + HexDump.toHex(head);
			} finally {
				in.close();
			}
		} catch (FileNotFoundException localFileNotFoundException) {
			localFileNotFoundException.printStackTrace();
			return "dumpFileInfo Failed";
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		}
		return "dumpFileInfo Failed";
	}

	@Override
	public void reopenWithPath(final String path) {
		passwordPending = true;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				decryptedPath = path;
				startOpenBook();
			}
		});
	}

	@Override
	public void setNightMode(boolean value) {

	}

	@Override
	public float getDensity() {
		// Returns 0 when the activity or its resources are unavailable.
		try {
			return this.activity.getResources().getDisplayMetrics().density;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return 0;
	}

	@Override
	public SheetContext getBookLoader() {
		return this.bookLoader;
	}

	@Override
	public void dispatchCallback(final int what, final Object args, final Object result) {
		Logger.info(this.logTag, "callback action:" + what);
		try {
			if (this.callbackListener == null) {
				Logger.error(this.logTag, "Non processed callback action:" + what);
				return;
			}
			if (2 == what) {
				this.callbackCount += 1;
			}

			if (5 == what) {
				Logger.error(this.logTag, "Ignore WEBVIEW_DESTROY ...");
				return;
			}
			Bundle bundle;
			if (what == 19)
			{
				ErrorCode errCode = (ErrorCode) result;
				if (errCode.isFailure()) {
					// Interrupted, cancelled and wrong-password results are not reported as
					// errors. They are still logged and delivered to the listener.
					if ((errCode != ErrorCode.INTERRUPTED) && (errCode != ErrorCode.CANCELLED) && (errCode != ErrorCode.PASSWORD_ERROR))
					{
						if ((errReportMsg == null) || (errReportMsg.length() == 0)) {
							errReportMsg = "NOTIFY_ERRORCODE";
						}
						reportError(errCode, errReportMsg);
						errReportMsg = "";
					}
				}
				Logger.error(logTag, "NOTIFY_ERRORCODE:" + result.toString());
				bundle = errCode.toBundle();
				if (bundle != null) {
					// With fileType "xlsx" and a pending password the bundle carries "xlsxe". An
					// empty type is passed unchanged.
					String realType = fileType;
					// Encrypted files get an "e" suffix on their type
					bundle.putString("realtype", (!TextUtils.isEmpty(realType)) && (passwordPending) ? realType + "e" : realType);
				}
				callbackListener.callbackAction(what, bundle, errCode.getCode());
			} else {
				callbackListener.callbackAction(what, args, result);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	@Override
	public void showToast(final String message) {
		if (!toastEnabled) {
			return;
		}
		try {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				toast = Toast.makeText(activity.getApplicationContext(), message, 1);
				toast.show();
				return;
			}
			if (activity == null) {
				return;
			}
			this.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					toast = Toast.makeText(activity.getApplicationContext(), message, 1);
					toast.show();
				}
			});
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	@Override
	public void postCallback(final int what, final Object args, final Object result) {
		try {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				dispatchCallback(what, args, result);
				return;
			}
			this.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					dispatchCallback(what, args, result);
				}
			});
		} catch (Exception localException) {
			Logger.error(this.logTag, localException.getMessage());
		}
	}

	@Override
	public String getTempDir() {
		return this.tempDir;
	}

	public static void logTimeCost(String tag) {
		// Logs milliseconds since the last openBook under the given tag. Before any open,
		// openStartTime is 0, so the value is the full epoch time.
		long l = System.currentTimeMillis() - openStartTime;
		Logger.info(tag, "Time cost:" + l);
	}

	@Override
	public void onPasswordVerified(final boolean bool) {
		Logger.info(this.logTag, "onPasswordVerified ...");
		if (this.activity == null) {
			return;
		}
		if (this.callbackListener == null) {
			return;
		}
		try {
			this.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						Bundle resultBundle = new Bundle();
						resultBundle.putBoolean("validpass", bool);
						callbackListener.callbackAction(220, resultBundle, null);
					} catch (Exception ex) {
						Logger.error(logTag, ex.getMessage());
					}
				}
			});
		} catch (Exception ex) {
			Logger.error(this.logTag, ex.getMessage());
		}
	}

	@Override
	public void setLoadStage(int stage) {
		this.loadStage = stage;
	}

	@Override
	public void reportOpenFailed(ErrorCode errcode) {
		this.errReportMsg = dumpFileInfo(getFilePath());
		Logger.info(this.logTag, "reportOpenFailed, errCode:" + errcode.getCode() + " mErrReportMsg:" + this.errReportMsg);
		postCallback(19, null, errcode);
	}

	@Override
	public void reportException(ErrorCode errcode, String tag, Throwable ex) {
		try {
			if ((!TextUtils.isEmpty(tag)) &&
					(this.reportedTags.indexOf(tag) >= 0)) {
				Logger.info(this.logTag, "Ignore reported exception tag:" + tag + " e:" + ex.getMessage());
				return;
			}
			if (!TextUtils.isEmpty(tag)) {
				this.reportedTags.add(tag);
			}
			reportError(errcode, tag + ":" + stackTraceToString(ex));
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
	}

	@Override
	public void reportExceptionTrace(ErrorCode errcode, String tag, Throwable ex) {
		try {
			reportError(errcode, tag + ":" + stackTraceToString(ex));
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
	}

	@Override
	public void reportError(ErrorCode errcode, String msg) {
		try {
			Logger.info(this.logTag, "reportErr, code:" + errcode + " errMsg:" + msg);
			String filtered = msg.replace("\n\t", " ").replace("\n", " ");
			Bundle bundle = new Bundle();
			bundle.putInt("errcode", errcode.getCode());
			bundle.putString("errmsg", filtered);
			if (callbackListener != null) {
				callbackListener.callbackAction(210, bundle, null);
			}
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void notifyBundleChanged(Bundle bundle1) {
		postCallback(100, bundle1, null);
	}

	@Override
	public void reportErrorOnce(ErrorCode errcode, String tag, String msg) {
		try {
			if ((!TextUtils.isEmpty(tag)) &&
					(this.reportedTags.indexOf(tag) >= 0)) {
				return;

			}
			if (!TextUtils.isEmpty(tag)) {
				this.reportedTags.add(tag);
			}
			reportError(errcode, msg);
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public String stackTraceToString(Throwable ex) {
		StringWriter writer = new StringWriter();
		ex.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

	@Override
	public void showSheetTabs(final XLSXSheetTabView.SheetSwitchListener listener, final Map<Integer, String> sheetNames, final int activeSheetIndex) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					if (activity == null) {
						return;
					}
					if (sheetTabView == null) {
						sheetTabView = new XLSXSheetTabView(
								activity);
						FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.MATCH_PARENT,
								FrameLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.gravity = Gravity.BOTTOM;
						rootView.addView(sheetTabView, layoutParams);
						sheetTabView.bringToFront();
						sheetTabView.setOnSheetSwitchListener(listener);
						sheetTabView.setSheetNames(sheetNames);
					}
					sheetTabView.selectSheet(activeSheetIndex - 1);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	@Override
	public void applyLayout(SlidingLayout slidingLayout, boolean paramboolean) {
		if (readerImpl != null) {
			readerImpl.applyLayout(slidingLayout, paramboolean);
		}
	}

	public static String getReaderVersion() {
		return "11.6.4_20230727_105554";
	}

	@Override
	public void notifyBundleUpdate(Bundle bundle) {
		postCallback(100, bundle, null);
	}
}
