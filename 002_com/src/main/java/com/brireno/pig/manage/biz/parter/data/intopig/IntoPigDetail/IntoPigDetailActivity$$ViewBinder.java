/*
 * Attaches IntoPigDetailActivity's view fields to its layout and wires two click handlers. It
 * extends the base activity binder so inherited fields are bound and released with these ones.
 * bind must finish before the activity uses any of these fields, and unbind clears the same nine
 * fields afterwards. Fields bound here but missing from unbind would keep their views alive.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class IntoPigDetailActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class bindings run first, so inherited fields are ready before this class's own fields
    // are set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, naming the quoted
    // field in the message. Every id listed here must therefore exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbarIntopigDetail'");
    target.toolbarIntopigDetail = finder.castView(view, R.id.mToolbar, "field 'toolbarIntopigDetail'");
    view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.rv_intopig_detail, "field 'rvIntopigDetail'");
    target.rvIntopigDetail = finder.castView(view, R.id.rv_intopig_detail, "field 'rvIntopigDetail'");
    // This view is both stored in a field and given a click listener, which is why the description
    // names the field and the method 'toIntoPig'.
    view = finder.findRequiredView(source, R.id.ll_add_intopig, "field 'llAddIntopig' and method 'toIntoPig'");
    target.llAddIntopig = finder.castView(view, R.id.ll_add_intopig, "field 'llAddIntopig'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a double tap calls toIntoPig once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIntoPig();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_newIntoPig, "field 'llAddNewIntoPig' and method 'toNewIntoPig'");
    target.llAddNewIntoPig = finder.castView(view, R.id.ll_add_newIntoPig, "field 'llAddNewIntoPig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNewIntoPig();
      }
    });
    // ll_addIntoPig is a separate field from llAddIntopig, bound to a different id.
    view = finder.findRequiredView(source, R.id.ll_addIntoPig, "field 'll_addIntoPig'");
    target.ll_addIntoPig = finder.castView(view, R.id.ll_addIntoPig, "field 'll_addIntoPig'");
    view = finder.findRequiredView(source, R.id.ll_weanInfo, "field 'llWeanInfo'");
    target.llWeanInfo = finder.castView(view, R.id.ll_weanInfo, "field 'llWeanInfo'");
    view = finder.findRequiredView(source, R.id.tv_smartpig_count, "field 'tvSmartPigCount'");
    target.tvSmartPigCount = finder.castView(view, R.id.tv_smartpig_count, "field 'tvSmartPigCount'");
    view = finder.findRequiredView(source, R.id.rl_batch_title, "field 'rl_batch_title'");
    target.rl_batch_title = finder.castView(view, R.id.rl_batch_title, "field 'rl_batch_title'");
  }

  @Override
  public void unbind(T target) {
    // The parent releases its bindings first, then each field bound above is set to null.
    super.unbind(target);

    target.toolbarIntopigDetail = null;
    target.spinner = null;
    target.rvIntopigDetail = null;
    target.llAddIntopig = null;
    target.llAddNewIntoPig = null;
    target.ll_addIntoPig = null;
    target.llWeanInfo = null;
    target.tvSmartPigCount = null;
    target.rl_batch_title = null;
  }
}
