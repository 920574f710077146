/*
 * Connects the activity's view fields and its click handler to the inflated layout. bind looks up
 * each view by resource id and casts it into the matching field of the target. For the capture,
 * delete, save and share buttons it also installs a listener that passes the clicked view to
 * target.onViewClicked, which then branches on the view id. unbind clears only the eight fields.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.CameraSurfaceView;

public class WatermarkCameraActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.main.mine.rightActivity.WatermarkCameraActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not found in source, and the quoted description names
   * the field or method in that error. Binding runs top to bottom, so a missing view leaves every
   * later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.surfaceview, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.surfaceview, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.txt_LongitudeAndLatitude, "field 'txtLongitudeAndLatitude'");
    target.txtLongitudeAndLatitude = finder.castView(view, R.id.txt_LongitudeAndLatitude, "field 'txtLongitudeAndLatitude'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txt_address, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    // The camera button is both a field and a click target, so the same view is cast into
    // imageCamera and then gets a listener.
    view = finder.findRequiredView(source, R.id.image_camera, "field 'imageCamera' and method 'onViewClicked'");
    target.imageCamera = finder.castView(view, R.id.image_camera, "field 'imageCamera'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.ll_yulan, "field 'llYulan'");
    target.llYulan = finder.castView(view, R.id.ll_yulan, "field 'llYulan'");
    view = finder.findRequiredView(source, R.id.relative_yulan, "field 'relativeYulan'");
    target.relativeYulan = finder.castView(view, R.id.relative_yulan, "field 'relativeYulan'");
    // Delete, save and share need no field; only a listener is attached, and all of them route to
    // the same onViewClicked.
    view = finder.findRequiredView(source, R.id.image_delete, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image_save, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image_share, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Drops the activity's references to the views; the click listeners attached in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.mSurfaceView = null;
    target.txtLongitudeAndLatitude = null;
    target.txtAddress = null;
    target.txtDate = null;
    target.imageCamera = null;
    target.image = null;
    target.llYulan = null;
    target.relativeYulan = null;
  }
}
