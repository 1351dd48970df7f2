package com.cyvofen.liveclass.tomato_intro;

import app.norvavik.CategoryInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.activitys.AAReallBaseActivity;
import com.cyvofen.liveclass.buycategory.sellingdetail.CategoryAndPriceActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Introduces the live courses on sale (extra key_category_model, a list of CategoryInfo): each
 * with its cover, name and description, and a button (text from key_pass_string_raw) that opens
 * the course's detail and price page for the page named by key_source_class. With
 * key_use_scale_anim the page comes in and leaves with a scale animation.
 */
public class TomatoIntroActivity extends AAReallBaseActivity {

    private static final String TAG = "TomatoIntroActivity";

    private boolean useScaleAnim;

    private String sourceClass;

    /**
     * Mirrors the opening animation: with key_use_scale_anim the page scales out on finish instead
     * of using the base transition.
     */
    @Override
    public void applyFinishTransition() {
        if (useScaleAnim) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.scale_out_center_with_alpha);
        } else {
            super.applyFinishTransition();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        useScaleAnim = getIntent().getBooleanExtra("key_use_scale_anim", false);
        if (useScaleAnim) {
            // Replaces the transition that opened this page.
            overridePendingTransition(R.anim.scale_fade_in, android.R.anim.fade_out);
        }

        setContentView(R.layout.activity_tomato_intro);
        findViewById(R.id.tomato_intro_back).setOnClickListener(v -> finish());

        final List<CategoryInfo> categories = getIntent().getParcelableArrayListExtra("key_category_model");
        // With no category to show, the page closes at once.
        if (ContainerUtil.isEmpty(categories)) {
            LogHelper.error(TAG, "No category to introduce, finish directly");
            finish();
            return;
        }

        // Both extras are null when absent. A null button text leaves the button blank; a null
        // source is passed on as it is.
        sourceClass = getIntent().getStringExtra("key_source_class");
        final String buttonText = getIntent().getStringExtra("key_pass_string_raw");

        final ViewGroup list = (ViewGroup) findViewById(R.id.tomato_intro_list);
        final LayoutInflater inflater = LayoutInflater.from(this);
        for (CategoryInfo category : categories) {
            // Inflated against the list without attaching, so the item's layout params apply;
            // addView then attaches it.
            final View item = inflater.inflate(R.layout.item_tomato_intro, list, false);
            bindItem(item, category, buttonText);
            list.addView(item);
        }
    }

    private void bindItem(View item, CategoryInfo category, String buttonText) {
        ((TextView) item.findViewById(R.id.tomato_intro_name)).setText(category.getCategoryName());
        ((TextView) item.findViewById(R.id.tomato_intro_desc)).setText(category.getCategoryDesc());

        final ImageView cover = (ImageView) item.findViewById(R.id.tomato_intro_cover);
        // Without a cover url the layout's own image stays in place.
        if (ContainerUtil.isNotEmptyString(category.getCategoryCover())) {
            Picasso.with(this)
                    .load(category.getCategoryCover())
                    .placeholder(R.drawable.category_cover_default)
                    .error(R.drawable.category_cover_default)
                    .into(cover);
        }

        final TextView open = (TextView) item.findViewById(R.id.tomato_intro_open);
        open.setText(buttonText);
        // The cover opens the course as the button does.
        final View.OnClickListener listener = v -> openCategory(category);
        open.setOnClickListener(listener);
        cover.setOnClickListener(listener);
    }

    private void openCategory(CategoryInfo category) {
        final Intent intent = new Intent(this, CategoryAndPriceActivity.class);
        intent.putExtra("key_category_model", category);
        // Every course opens with the same source page name that this screen received.
        intent.putExtra("key_source_class", sourceClass);
        CommonUtil.startActivity(this, intent);
    }
}
