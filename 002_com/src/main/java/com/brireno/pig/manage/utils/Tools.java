/*
 * Static helpers for screens and uploads: number and date text with null-safe defaults, list
 * sizing inside scroll views, numeric input limits, MD5 and URL encoding. They also shrink photos
 * into JPEG files in the cache folder before upload. The date helpers share one private format and
 * parse pair, fixed to Locale.CHINA, which returns an empty string or null rather than throwing.
 * For upload, getCompressedImageFile decodes at a reduced size and can stamp text on the image. It
 * then hands the bitmap to getCompressedBitmap, which writes the file.
 */
package com.brireno.pig.manage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brireno.pig.manage.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formatting, null-safe numbers, dates, list heights, input filters, MD5 and image files for upload.
 */
public class Tools {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_HM = "yyyy-MM-dd HH:mm";
    private static final String DATE_HMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * Target for the longest side of an upload image. Sampling stops before the decoded side would
     * drop below this value.
     */
    private static final int UPLOAD_MAX_SIDE = 1280;

    /** The number with at most two decimals and no trailing zeros ("12.5", "3"); "" for null. */
    public static String cutNouseZero(double value) {
        // Rounds half up with the "0.##" pattern: 12.50 gives "12.5", 3.0 gives "3", and 0.999
        // gives "1".
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static String cutNouseZero(Number value) {
        return value == null ? "" : cutNouseZero(value.doubleValue());
    }

    /**
     * Text that is not a number comes back unchanged, so "abc" stays "abc", while "2.50" becomes
     * "2.5".
     */
    public static String cutNouseZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return cutNouseZero(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * Lets arithmetic treat a missing amount as zero instead of failing on null.
     */
    public static BigDecimal bigIsNull(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    public static Integer intIsNull(Integer value) {
        return value == null ? 0 : value;
    }

    /** Drops trailing zeros of a decimal text, and the dot when nothing is left after it. */
    public static String subZeroAndDot(String s) {
        // The dot must appear after the first character, so "100" keeps its zeros. With a dot,
        // "12.500" becomes "12.5" and "3.00" becomes "3"; the anchored pattern removes only
        // trailing zeros.
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return s;
    }

    public static String getDateString(Date date) {
        return format(date, DATE);
    }

    public static String getDateStringHM(Date date) {
        return format(date, DATE_HM);
    }

    public static String getDateStringHMS(Date date) {
        return format(date, DATE_HMS);
    }

    public static String formatTime(Date date) {
        return format(date, DATE_HM);
    }

    /**
     * Text with a time after the date still parses, since parsing stops once the pattern has been
     * matched.
     */
    public static Date getStringDate(String text) {
        return parse(text, DATE);
    }

    public static Date getStringDateHM(String text) {
        // The fuller pattern is tried first. Date-only text falls back to midnight of that day, so
        // "2020-01-31" gives 00:00.
        Date date = parse(text, DATE_HM);
        return date != null ? date : parse(text, DATE);
    }

    /** Today at 00:00. */
    public static Date getNoHourDate() {
        // Clears hour, minute, second and millisecond in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Days from the given day ("yyyy-MM-dd...") to today, as "N天"; "" when there is no day. */
    public static String getDateDiscrepancy(String date) {
        Date day = getStringDate(date);
        if (day == null) {
            return "";
        }
        // Both ends sit at midnight, so whole days come out: from 2020-01-01 to a today of
        // 2020-01-04 gives "3天". A future day gives a negative count.
        long days = TimeUnit.MILLISECONDS.toDays(getNoHourDate().getTime() - day.getTime());
        return days + "天";
    }

    private static String format(Date date, String pattern) {
        // The fixed locale keeps the text independent of the device language.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String text, String pattern) {
        // Both null and an empty string return null without reaching the parser.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static int dip2px(Context context, float dp) {
        // Rounds the same way as DensityUtil: 10dp at density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Sets a list's height to that of all its rows, so it can sit inside a scrolling view. */
    public static void setListViewHeight(Context context, ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Without an adapter or layout params there is nothing to size.
        if (adapter == null || params == null) {
            return;
        }
        // Before layout the list reports width 0, so the screen width stands in.
        int width = listView.getWidth() > 0 ? listView.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // An AT_MOST width lets rows wrap their text as they would on screen. An UNSPECIFIED
            // height lets each row take its natural height.
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        // Example: three rows of 100px, a 2px divider and 10px padding at top and bottom give 300
        // + 4 + 20 = 324.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    /** Puts emptyView beside the list and shows it while the list is empty. */
    public static void setEmptyView(AdapterView<?> listView, View emptyView) {
        // The empty view is added only when it has no parent yet, because adding a view that
        // already has a parent throws; repeated calls therefore don't fail.
        if (emptyView.getParent() == null && listView.getParent() instanceof ViewGroup) {
            ((ViewGroup) listView.getParent()).addView(emptyView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        listView.setEmptyView(emptyView);
    }

    /** Limits a number field to {@code decimals} digits after the point and {@code maxLength} characters. */
    public static void setEditTextFilters(EditText editText, final int decimals, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after this edit, so pasting and mid-text
                // insertion are checked the same way as typing.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                // Returning "" drops the edit and keeps the old text, while null accepts it. With
                // 2 decimals, typing 5 after "12.34" gives "12.345", which is refused. With 0
                // decimals, any dot is refused.
                if (dot >= 0 && (decimals == 0 || result.length() - dot - 1 > decimals)) {
                    return "";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(maxLength)});
    }

    /** A price field: two decimals at most. */
    public static void setPricePoint(EditText editText) {
        // The twelve characters include the dot and the decimals, so "123456789.12" is the longest
        // value accepted.
        setEditTextFilters(editText, 2, 12);
    }

    /** Hex MD5 of the text (UTF-8). */
    public static String getMd5(String text) {
        try {
            // A null text is hashed as empty text.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0 to 255, giving two lowercase hex
                // digits per byte and 32 characters in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** A web address with unsafe characters percent-encoded, or a local path as a file: URI. */
    public static String encodeUrl(String path) {
        if (path == null) {
            return null;
        }
        // Anything not starting with "http" or "file:" is treated as a local path. File.toURI
        // makes it absolute and escapes it.
        if (!path.startsWith("http") && !path.startsWith("file:")) {
            return new File(path).toURI().toString();
        }
        StringBuilder url = new StringBuilder();
        for (byte b : path.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f || c == '"' || c == '<' || c == '>' || c == '\\' || c == '^' || c == '`'
                    || c == '{' || c == '|' || c == '}') {
                url.append(String.format("%%%02X", c));
            } else {
                url.append((char) c);
            }
        }
        return url.toString();
    }

    /**
     * Copies the image at a file: URI to a smaller JPEG for upload, writing {@code desc} (when given)
     * onto its bottom-left corner; returns the copy's file: URI.
     */
    public static String getCompressedImageFile(String fileUri, String desc) throws IOException, URISyntaxException {
        // fileUri must be a file: URI, because the File constructor throws for any other scheme.
        String path = new File(new URI(fileUri)).getPath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Example: for a 4000x3000 photo, 4000/2 = 2000 ≥ 1280, so the size becomes 2. Then 4000/4
        // = 1000 < 1280 stops the loop, and the photo decodes at about 2000x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= UPLOAD_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        // A mutable bitmap is required for the Canvas that draws the caption.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + fileUri);
        }
        if (!TextUtils.isEmpty(desc)) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // The dark shadow keeps the white text readable over light parts of the photo.
            paint.setShadowLayer(2, 1, 1, Color.BLACK);
            // Text size scales with the image, a thirtieth of the width but never below 16: a
            // 2000px-wide bitmap gets about 66.7.
            paint.setTextSize(Math.max(16, bitmap.getWidth() / 30f));
            Canvas canvas = new Canvas(bitmap);
            String[] lines = desc.split("\n");
            // Starts high enough that the last line's baseline sits half a text size above the
            // bottom, and each line moves down by one text size. For example, 2 lines at 66.7 on a
            // 1500-high bitmap are drawn at 1400 and 1466.7.
            float y = bitmap.getHeight() - paint.getTextSize() * (lines.length - 1) - paint.getTextSize() / 2;
            for (String line : lines) {
                canvas.drawText(line, paint.getTextSize() / 2, y, paint);
                y += paint.getTextSize();
            }
        }
        return getCompressedBitmap(bitmap);
    }

    /** Writes the bitmap as a JPEG in the cache folder; returns its file: URI. */
    public static String getCompressedBitmap(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("no image");
        }
        // createTempFile gives each call a new unique name in the cache folder, and the bitmap is
        // written there as a JPEG at quality 80.
        File file = File.createTempFile("upload_", ".jpg", MyApplication.getInstance().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.toURI().toString();
    }
}
