// Stand-in for zhy FlowLayout (not served): the adapter of a TagFlowLayout. It holds the tag data,
// makes each tag's view through getView, and keeps the positions to show selected (setSelectedList),
// which it hands to the TagFlowLayout it is set on. Its members are all private or methods, so an
// anonymous subclass sees the caller's own fields and locals.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> tagDatas;
    private final Set<Integer> preselected = new HashSet<>();
    private TagFlowLayout attachedLayout;

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks these positions selected; a TagFlowLayout already showing this adapter redraws them. */
    public void setSelectedList(int... poses) {
        preselected.clear();
        for (int pos : poses) {
            preselected.add(pos);
        }
        if (attachedLayout != null) {
            attachedLayout.showSelection(preselected);
        }
    }

    Set<Integer> getPreselected() {
        return preselected;
    }

    void attachTo(TagFlowLayout layout) {
        attachedLayout = layout;
    }
}
