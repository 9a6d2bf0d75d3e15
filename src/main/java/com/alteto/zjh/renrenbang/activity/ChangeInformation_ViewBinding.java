/*
 * Connects a ChangeInformation screen to its layout: the constructor looks up twelve views by id
 * into the screen's fields and puts debounced click listeners on eleven rows, each forwarding to
 * the screen's onClick(View). unbind() reverses both steps and may run only once, because it nulls
 * the target it checks on entry. The binding keeps the clickable views itself, since the screen
 * has no fields for them and unbind() needs them to remove the listeners.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.utils.PersonalScrollView;

public class ChangeInformation_ViewBinding implements Unbinder {
  /**
   * The bound screen; non-null from construction until unbind(), which uses null here as its
   * already-cleared mark.
   */
  private ChangeInformation target;

  /**
   * Each of the eleven View fields below keeps one clickable row for unbind(), which removes its
   * listener and drops the reference; none of them is handed to the screen.
   */
  private View changeageView;

  private View changenicknameView;

  private View locationView;

  private View educationView;

  private View occupationView;

  private View heightView;

  private View incomeView;

  private View experienceView;

  private View requirementView;

  private View autographView;

  private View changeheadportraitView;

  /**
   * Binds against the window's decor view, so the screen's layout must already be set, or the
   * required lookups find nothing and throw.
   */
  @UiThread
  public ChangeInformation_ViewBinding(ChangeInformation target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listed id must exist under source: the findRequired calls throw IllegalStateException
   * naming the field or method when an id is missing, and the AsType variants also throw when the
   * view has another class.
   */
  @UiThread
  public ChangeInformation_ViewBinding(final ChangeInformation target, View source) {
    this.target = target;

    View view;
    target.tvChangenickname = Utils.findRequiredViewAsType(source, R.id.tv_changenickname, "field 'tvChangenickname'", TextView.class);
    target.tvChangeage = Utils.findRequiredViewAsType(source, R.id.tv_changeage, "field 'tvChangeage'", TextView.class);
    // tv_location goes to the field spelled tvLoaction; renaming either side means changing this
    // line as well.
    target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLoaction'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
    target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Bound as the project's PersonalScrollView, so the layout must use that class at this id.
    target.scvPersonal = Utils.findRequiredViewAsType(source, R.id.scv_personal, "field 'scvPersonal'", PersonalScrollView.class);
    // From here every row follows one pattern: look it up, keep it in its field, and attach a
    // listener whose doClick passes the row itself to target.onClick, so the row's id is what
    // tells the eleven rows apart.
    view = Utils.findRequiredView(source, R.id.ll_changeage, "method 'onClick'");
    changeageView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
    // debounced view is still being handled in the same main-thread frame, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changenickname, "method 'onClick'");
    changenicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onClick'");
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_occupation, "method 'onClick'");
    occupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'onClick'");
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onClick'");
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_experience, "method 'onClick'");
    experienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_requirement, "method 'onClick'");
    requirementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_autograph, "method 'onClick'");
    autographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changeheadportrait, "method 'onClick'");
    changeheadportraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once, on the main thread; a second call throws IllegalStateException because
   * the first one nulled target.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first marks the binding cleared before any
    // view is touched.
    ChangeInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the screen that reads these view fields gets null.
    target.tvChangenickname = null;
    target.tvChangeage = null;
    target.tvLoaction = null;
    target.tvEducation = null;
    target.tvOccupation = null;
    target.tvHeight = null;
    target.tvIncome = null;
    target.tvExperience = null;
    target.tvAutograph = null;
    target.tvRequirement = null;
    target.ivHead = null;
    target.scvPersonal = null;

    // Clearing each listener also drops the anonymous class's reference to the screen, which it
    // captured as the final target.
    changeageView.setOnClickListener(null);
    changeageView = null;
    changenicknameView.setOnClickListener(null);
    changenicknameView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    occupationView.setOnClickListener(null);
    occupationView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    experienceView.setOnClickListener(null);
    experienceView = null;
    requirementView.setOnClickListener(null);
    requirementView = null;
    autographView.setOnClickListener(null);
    autographView = null;
    changeheadportraitView.setOnClickListener(null);
    changeheadportraitView = null;
  }
}
