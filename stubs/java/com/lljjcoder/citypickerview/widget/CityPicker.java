// Stand-in for the CityPickerView library (not served): a province / city / district picker. show()
// opens an AlertDialog with three spinners over a small fixed list of areas (real six-digit area
// codes), preset to the builder's province, city and district when they are in the list. The
// confirm button calls the listener set at that moment with province, city, district and the
// district's area code. The wheel-only settings (cyclic, visible items, item padding, title
// background) have no meaning for spinners and are accepted without effect.
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its picks in an AlertDialog of spinners over a short fixed list of areas, whereas the
 * library shows a pop-up of scroll wheels over all of China's provinces, cities and districts, so
 * any province, city or district outside the list here falls back to the first entry of its
 * spinner.
 */
public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    /** province, city, district, area code */
    private static final String[][] AREAS = {
            {"北京市", "北京市", "东城区", "110101"},
            {"北京市", "北京市", "西城区", "110102"},
            {"北京市", "北京市", "朝阳区", "110105"},
            {"北京市", "北京市", "海淀区", "110108"},
            {"上海市", "上海市", "黄浦区", "310101"},
            {"上海市", "上海市", "徐汇区", "310104"},
            {"山东省", "济南市", "历下区", "370102"},
            {"山东省", "济南市", "市中区", "370103"},
            {"山东省", "济南市", "槐荫区", "370104"},
            {"山东省", "济宁市", "任城区", "370811"},
            {"山东省", "济宁市", "兖州区", "370812"},
            {"山东省", "济宁市", "曲阜市", "370881"},
            {"山东省", "济宁市", "邹城市", "370883"},
            {"广东省", "广州市", "越秀区", "440104"},
            {"广东省", "广州市", "天河区", "440106"},
            {"广东省", "深圳市", "福田区", "440304"},
            {"广东省", "深圳市", "南山区", "440305"},
    };

    private final Builder builder;
    private OnCityItemClickListener listener;
    private Spinner provinceSpinner;
    private Spinner citySpinner;
    private Spinner districtSpinner;

    private CityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        provinceSpinner = new Spinner(context);
        citySpinner = new Spinner(context);
        districtSpinner = new Spinner(context);
        fill(provinceSpinner, provinces(), builder.province);
        fill(citySpinner, cities(selected(provinceSpinner)), builder.city);
        fill(districtSpinner, districts(selected(provinceSpinner), selected(citySpinner)), builder.district);
        if (builder.onlyShowProvinceAndCity) {
            districtSpinner.setVisibility(View.GONE);
        }
        AdapterView.OnItemSelectedListener cascade = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                syncLists();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        provinceSpinner.setOnItemSelectedListener(cascade);
        citySpinner.setOnItemSelectedListener(cascade);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        content.addView(provinceSpinner, lp);
        content.addView(citySpinner, new LinearLayout.LayoutParams(lp));
        content.addView(districtSpinner, new LinearLayout.LayoutParams(lp));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        confirm();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        if (builder.confirmTextColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(builder.confirmTextColor));
        }
        if (builder.cancelTextColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(builder.cancelTextColor));
        }
    }

    private void confirm() {
        syncLists();
        String province = selected(provinceSpinner);
        String city = selected(citySpinner);
        String district = selected(districtSpinner);
        String code = areaCode(province, city, district);
        if (builder.onlyShowProvinceAndCity) {
            district = "";
            code = code.substring(0, 4) + "00";
        }
        if (listener != null) {
            listener.onSelected(province, city, district, code);
        }
    }

    /** Brings the city and district lists in line with the selections above them. */
    private void syncLists() {
        String province = selected(provinceSpinner);
        fill(citySpinner, cities(province), selected(citySpinner));
        fill(districtSpinner, districts(province, selected(citySpinner)), selected(districtSpinner));
    }

    /** Shows items in the spinner, selecting wanted if present (else the first), unless already shown. */
    private void fill(Spinner spinner, List<String> items, String wanted) {
        ItemAdapter current = (ItemAdapter) spinner.getAdapter();
        if (current == null || !current.items.equals(items)) {
            spinner.setAdapter(new ItemAdapter(items));
            spinner.setSelection(Math.max(items.indexOf(wanted), 0));
        }
    }

    private static String selected(Spinner spinner) {
        return (String) spinner.getSelectedItem();
    }

    private static List<String> provinces() {
        List<String> result = new ArrayList<String>();
        for (String[] area : AREAS) {
            if (!result.contains(area[0])) {
                result.add(area[0]);
            }
        }
        return result;
    }

    private static List<String> cities(String province) {
        List<String> result = new ArrayList<String>();
        for (String[] area : AREAS) {
            if (area[0].equals(province) && !result.contains(area[1])) {
                result.add(area[1]);
            }
        }
        return result;
    }

    private static List<String> districts(String province, String city) {
        List<String> result = new ArrayList<String>();
        for (String[] area : AREAS) {
            if (area[0].equals(province) && area[1].equals(city)) {
                result.add(area[2]);
            }
        }
        return result;
    }

    private static String areaCode(String province, String city, String district) {
        for (String[] area : AREAS) {
            if (area[0].equals(province) && area[1].equals(city) && area[2].equals(district)) {
                return area[3];
            }
        }
        return "";
    }

    /** Spinner items in the builder's text size and colour. */
    private class ItemAdapter extends ArrayAdapter<String> {

        final List<String> items;

        ItemAdapter(List<String> items) {
            super(builder.context, android.R.layout.simple_spinner_item, items);
            this.items = items;
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return style(super.getView(position, convertView, parent));
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return style(super.getDropDownView(position, convertView, parent));
        }

        private View style(View view) {
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
                ((TextView) view).setTextColor(builder.textColor);
            }
            return view;
        }
    }

    public static class Builder {

        private final Context context;
        private int textSize = 16;
        private int textColor = Color.BLACK;
        private String title = "选择地区";
        private String confirmTextColor;
        private String cancelTextColor;
        private String province;
        private String city;
        private String district;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
