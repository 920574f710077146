/*
 * Opens the two photo screens under Robolectric and checks what they show and return. The gallery
 * is started with paths under "data" and a start index under "pos". Deleting the shown photo
 * lowers the counter, and the OK button finishes the screen with the remaining paths under
 * "result". The viewer is started through startPhotoViewActivity2 with photos that carry AI notes,
 * and its counter and warning strip follow the page shown.
 */
package com.brireno.pig.manage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The photo preview of the input screens (delete, then hand the rest back) and the full-screen viewer with AI notes. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // Runs pending main-looper work before and after the click, so that posted UI updates are
        // done when the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryDeletesThePhotoShownAndReturnsTheRest() {
        // A bare Activity acts as the caller, used to build the intent and to catch the activity
        // it starts.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // as the sale screen's photo view opens it for a tapped photo
        Intent intent = new Intent(caller, PhotoGalleryActivity.class);
        intent.putStringArrayListExtra("data", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")));
        intent.putExtra("pos", 1);
        PhotoGalleryActivity gallery = Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup().get();
        // pos 1 of three photos reads as 2/3, so the counter is 1-based.
        assertEquals("确定(2/3)", text(gallery, R.id.btn_photo_gallery_ok));
        // Plain paths carry no AI note, so the warning strip is hidden.
        assertEquals(View.GONE, gallery.findViewById(R.id.ll_warn).getVisibility());

        click(gallery, R.id.btn_photo_gallery_delete);
        // Deleting b leaves two photos, and the counter reads 2/2 with c now in that place.
        assertEquals("确定(2/2)", text(gallery, R.id.btn_photo_gallery_ok));
        click(gallery, R.id.btn_photo_gallery_ok);
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // The remaining paths come back in their original order.
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/c.jpg"), shadowOf(gallery).getResultIntent().getStringArrayListExtra("result"));
    }

    @Test
    public void viewerPagesThroughPhotosWithTheirNotes() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<DeathDetailData.ImageWithAiDesc> photos = new ArrayList<>();
        // The first photo has an empty note and the second a non-empty one, so the warning strip
        // should show only on page 2.
        for (String[] p : new String[][]{{"/sdcard/d1.jpg", ""}, {"/sdcard/d2.jpg", "疑似非本场猪只"}}) {
            DeathDetailData.ImageWithAiDesc photo = new DeathDetailData.ImageWithAiDesc();
            photo.setSaveAddress(p[0]);
            photo.setAiDesc(p[1]);
            photos.add(photo);
        }
        // The viewer is then built from the intent that Robolectric recorded as started by the
        // caller.
        PhotoScannerActivity.startPhotoViewActivity2(caller, photos, false, 0);
        PhotoScannerActivity viewer = Robolectric.buildActivity(PhotoScannerActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("第1/2张图片", text(viewer, R.id.btn_photo_gallery_ok));
        assertEquals(View.GONE, viewer.findViewById(R.id.ll_warn).getVisibility());

        ((ViewPager) viewer.findViewById(R.id.vp_photo_gallery_pager)).setCurrentItem(1);
        // Idling lets the page change update the counter and the warning strip before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第2/2张图片", text(viewer, R.id.btn_photo_gallery_ok));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ll_warn).getVisibility());
        assertEquals("疑似非本场猪只", text(viewer, R.id.tv_warn));
        // The back button finishes the viewer.
        click(viewer, R.id.btn_photo_gallery_back);
        assertTrue(viewer.isFinishing());
    }
}
