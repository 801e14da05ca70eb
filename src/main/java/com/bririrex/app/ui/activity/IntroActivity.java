package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;
import com.fennera.youmera.databinding.IntroActivityLayoutBinding;
import com.fennera.youmera.databinding.IntroFragmentLayoutBinding;

import java.util.HashMap;

/**
 * The welcome pages shown after an upgrade (from the splash, "form_splash" 1) or from About.
 * The start button on the last page goes on to the main screen when opened by the splash, and
 * otherwise just closes.
 */
public class IntroActivity extends AbsDftActivity implements View.OnClickListener {

    private static final int[] PAGES = {R.drawable.intro_page_1, R.drawable.intro_page_2, R.drawable.intro_page_3};
    private IntroActivityLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = IntroActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.welcomePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                IntroFragmentLayoutBinding page = IntroFragmentLayoutBinding.inflate(getLayoutInflater(), container, false);
                page.welcomeImg.setImageResource(PAGES[position]);
                container.addView(page.getRoot());
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.welcomePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.startButton.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        binding.startButton.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.startButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getIntent().getIntExtra("form_splash", 0) == 1) {
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("is_need_query_ad", getIntent().getBooleanExtra("is_need_query_ad", false));
            BaseMainActivity.restartActivity(this, extra);
        }
        finish();
    }
}
