/*
 * Maps a numeric click event to what it opens, starting every screen through CommonUtil. Events 1,
 * 5 and 6 open web pages with param as the URL. Event 2 opens the cached category whose id is in
 * extras[0], and event 3 starts a share invitation. Event 4 parses param to pick between two list
 * screens, and any other event code does nothing.
 */
package com.cyvofen.liveclass.utils;

import app.norvavik.CategoryInfo;

import android.content.Context;
import android.content.Intent;

import com.cyvofen.liveclass.activitys.ShowWebContentActivity;
import com.cyvofen.liveclass.buycategory.MallWebActivity;
import com.cyvofen.liveclass.buycategory.sellingdetail.CategoryAndPriceActivity;
import com.cyvofen.liveclass.buycategory.sellinglist.SellingCategoryListActivity;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.homepage2.miniclass.MiniClassWebPage;

import app.lesson.CategoryManager;
import com.cyvofen.liveclass.wxapi.ShareUtil;

import java.util.List;

public class ActionRouter {
    /**
     * What param means depends on event: a URL for 1, 5 and 6, an integer string for 4, and it is
     * unused for 2 and 3. Only event 2 reads extras.
     */
    public static void navigate(Context context, int event, String param, Object... extras) {
        switch (event) {
            case 1:
                //webview 点击事件
                Intent intent = new Intent(context, ShowWebContentActivity.class);
                intent.putExtra("KEY_URL", param);
                intent.putExtra("KEY_TITLE", "活动详情");
                CommonUtil.startActivity(context, intent);
                break;
            case 2:
                //实体类 点击事件
                int categoryId = (int) extras[0];
                List<CategoryInfo> list = CategoryManager.getAllCategories();

                // If no categories are cached, the method returns without opening anything.
                if (ContainerUtil.isEmpty(list)) {
                    return;
                }

                // Only the first category with a matching id is opened, and no match opens
                // nothing. The inner break leaves only this loop; the break after it ends the
                // case.
                for (CategoryInfo category : list) {
                    if (category.getCategoryId() == categoryId) {
                        Intent lessonIntent = new Intent(context, CategoryAndPriceActivity.class);
                        lessonIntent.putExtra("key_category_model", category);
                        CommonUtil.startActivity(context, lessonIntent);
                        break;
                    }
                }

                break;
            case 3:
                //分享 点击事件
                ShareUtil.startInvitation();
                break;
            case 4:
                //弹框 点击事件
                int direction = Integer.parseInt(param);
                switch (direction) {
                    case 1:
                        CommonUtil.startActivity(context, new Intent(context, SellingCategoryListActivity.class));
                        break;
                    case 2:
                        Intent courseIntent = new Intent(context, HomePageActivity2.class);
                        courseIntent.putExtra("key_chosen", 2);
                        CommonUtil.startActivity(context, courseIntent);
                        break;
                }
                break;
            case 5:
                // 活动
                Intent activityDetail = new Intent(context, MallWebActivity.class);
                activityDetail.putExtra("key_pass_mode", 1);
                activityDetail.putExtra("key_url", param);
                CommonUtil.startActivity(context, activityDetail);
                break;
            case 6:
                // 微课
                Intent miniClassIntent = new Intent(context, MiniClassWebPage.class);
                miniClassIntent.putExtra("key_url", param);
                // This is the only case that uses startActivityWithRequestCode, passing request
                // code 5, so any result handling keyed on 5 has to match this value.
                CommonUtil.startActivityWithRequestCode(context, miniClassIntent, true, 5);
                break;
        }
    }
}
