/*
 * Connects the edit-profile screen's views to EditinginformationActivity. Construction looks up
 * eleven input and avatar views by id and stores them on the activity's fields. It also routes
 * clicks on the back, avatar and save views to the activity's single onClick. unbind() reverses
 * all of this exactly once and must only be called after construction.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class EditinginformationActivity_ViewBinding implements Unbinder {
  private EditinginformationActivity target;

  /**
   * backView, avatarView and saveView are kept only so that unbind can take their click listeners
   * off again.
   */
  private View backView;

  private View avatarView;

  private View saveView;

  @UiThread
  public EditinginformationActivity_ViewBinding(EditinginformationActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditinginformationActivity_ViewBinding(final EditinginformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so the layout must hold all eleven views.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.etSingle = Utils.findRequiredViewAsType(source, R.id.et_single, "field 'etSingle'", EditText.class);
    target.etBlood = Utils.findRequiredViewAsType(source, R.id.et_blood, "field 'etBlood'", EditText.class);
    target.etBirth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'etBirth'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etHometown = Utils.findRequiredViewAsType(source, R.id.et_hometown, "field 'etHometown'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editinginformation_back, "method 'onClick'");
    backView = view;
    // All three listeners call the same target.onClick, which has to tell the views apart by id.
    // The debouncing listener drops further clicks on any debounced view until a task it posts to
    // the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditinginformationActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of running the
    // clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.etNickname = null;
    target.etSignature = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.etSingle = null;
    target.etBlood = null;
    target.etBirth = null;
    target.etHeight = null;
    target.etHometown = null;
    target.etJob = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    backView.setOnClickListener(null);
    backView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
