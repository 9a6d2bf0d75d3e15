/*
 * Hosts the three main tabs as a ViewPager of three fragments, kept in step with a RadioGroup of
 * three buttons. Checking a button moves the pager to the matching page, and swiping the pager
 * checks the matching button. For this reason the ids re_1 to re_3 and pages 0 to 2 must stay
 * paired the same way in both switch statements. Before any of this is wired up, each button's top
 * icon is shrunk in place.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.ClassificationFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.HomepageFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.MysFragment;

import java.util.ArrayList;
import java.util.List;

public class MainsActivity extends AppCompatActivity {
    private Drawable[] drawables;
    private RadioGroup radio_group;
    private ViewPager viewPager;
    private List<Fragment> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mains);
        //沉浸式状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        viewPager = (ViewPager) findViewById(R.id.mains_viewpager);
        RadioButton radioButton1 = (RadioButton) findViewById(R.id.re_1);
        RadioButton radioButton2 = (RadioButton) findViewById(R.id.re_2);
        RadioButton radioButton3 = (RadioButton) findViewById(R.id.re_3);
        RadioButton[] radio = {radioButton1, radioButton2, radioButton3};
        for (int i = 0; i < radio.length; i++) {
            // getCompoundDrawables returns the left, top, right and bottom drawables in that
            // order, so index 1 is the top icon. Each button must therefore have a top drawable
            // set in its layout.
            drawables = radio[i].getCompoundDrawables();
            // This scales the icon to 4/9 of its minimum size using integer arithmetic. For
            // example, a 72 by 72 icon becomes 72*4/9 = 32 on each side. Multiplying before
            // dividing keeps the precision that dividing first would lose.
            Rect rect = new Rect(0, 0, drawables[1].getMinimumWidth() * 4 / 9, drawables[1].getMinimumHeight() * 4 / 9);
            drawables[1].setBounds(rect);
            //去除遮挡的方法
            radio[i].setCompoundDrawables(null, drawables[1], null, null);
        }
        // The three fragments are created once here, and the adapter returns them by position.
        list = new ArrayList<>();
        list.add(new HomepageFragment());
        list.add(new ClassificationFragment());
        list.add(new MysFragment());
        // FragmentPagerAdapter keeps the fragments it has created in the fragment manager, so
        // getItem is asked only for a page whose fragment does not exist yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        //加监听  RadioGroup控件要添加三个按钮
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any checked id not listed here leaves the current page unchanged.
                switch (checkedId) {
                    case R.id.re_1:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.re_2:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.re_3:
                        viewPager.setCurrentItem(2);
                        break;
                }
            }
        });

        //viewpage的监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This mapping is the inverse of the one in the radio listener above.
                switch (position) {
                    case 0:
                        radio_group.check(R.id.re_1);
                        break;
                    case 1:
                        radio_group.check(R.id.re_2);
                        break;
                    case 2:
                        radio_group.check(R.id.re_3);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
