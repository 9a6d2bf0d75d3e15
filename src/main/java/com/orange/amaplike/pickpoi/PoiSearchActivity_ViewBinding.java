/*
 * Connects a PoiSearchActivity to its layout: the constructor finds the list and the text field
 * and stores them in the activity's fields, then attaches debounced click listeners that call
 * searchOnclick or onViewClick. Each clicked view is kept here so unbind can detach its listener.
 * Binding runs on the UI thread after the layout is set, and unbind may run only once.
 */
package com.orange.amaplike.pickpoi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class PoiSearchActivity_ViewBinding implements Unbinder {
  private PoiSearchActivity target;

  private View view2131231511;

  private View view2131231513;

  private View view2131230953;

  private View view2131230952;

  private View view2131230954;

  @UiThread
  public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
    // With no source given, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiSearchActivity_ViewBinding(final PoiSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, when the id is absent or the view has another type, so a layout
    // change surfaces at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiListRv, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.poi_search_poi_edit, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.poi_search_poi_btn, "method 'searchOnclick'");
    // Kept so unbind can later clear this view's listener.
    view2131231511 = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // calls searchOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_search_return_btn, "method 'onViewClick'");
    view2131231513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // These four bindings share onViewClick and pass the clicked view, so one handler can
        // branch on which view was pressed.
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_poi_map_layout, "method 'onViewClick'");
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_poi_collect_layout, "method 'onViewClick'");
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_poi_myloc_layout, "method 'onViewClick'");
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiSearchActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditText = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
    view2131231513.setOnClickListener(null);
    view2131231513 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
  }
}
