package com.cyvofen.liveclass.buycategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.buycategory.sellingdetail.CategoryAndPriceActivity;
import com.cyvofen.liveclass.buycategory.sellinglist.SellingCategoryListActivity;
import com.cyvofen.liveclass.homepage2.HomePageActivity2;
import com.cyvofen.liveclass.homepage2.HomePagerAdapter;
import com.cyvofen.liveclass.mycategory.MyBoughtCategoryListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.UserManager;
import app.prefs.LoginPrefs;
import standin.Account;
import standin.ShopState;
import standin.StandInServer;

/**
 * A logged-in user browses the courses on sale, opens a course's price page, validates
 * a phone number, books an appointment, starts payments that come back unpaid, and lists the
 * courses bought, all reached from the app's start with the stand-in server running.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private StandInServer server;
    private ShopState shop;
    private Account account;
    /**
     * Set by startHome(); the tests that open screens from the home screen depend on it.
     */
    private HomePageActivity2 home;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        server.start();
        shop = ShopState.of(server.state());
        account = server.state().findByLoginName("13800000001");
        LoginPrefs.saveLoginString(RuntimeEnvironment.getApplication(), "user_token",
                server.state().openSession(account, "device", 6).token);
        UserManager.getInstance().setSavedPrivacyId(server.state().privacyPolicy().id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void buyingACourseOpensTheMallAndTellsWeChatIsMissing() throws Exception {
        SellingCategoryListActivity selling = openSellingList();
        CategoryAndPriceActivity price = openCourse(selling, "每日英语听说");

        TextView pay = price.findViewById(R.id.goto_pay);
        assertEquals("199 99 yuan per person", pay.getText().toString());
        pay.performClick();
        Dialog dialog = waitForDialog(d -> d.findViewById(R.id.phone) != null);
        EditText phone = dialog.findViewById(R.id.phone);
        TextView confirm = dialog.findViewById(R.id.confirm);
        // Typed one character at a time so the field's formatting runs after each digit; ten
        // digits show as 138-1234-567.
        type(phone, "1381234567");
        assertEquals("138-1234-567", phone.getText().toString());
        // Ten digits leave confirm disabled; the eleventh enables it.
        assertFalse(confirm.isEnabled());
        type(phone, "8");
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        Intent mallIntent = nextStarted(price, MallWebActivity.class);
        // The mall gets the digits without the dashes.
        assertEquals("13812345678", mallIntent.getStringExtra("key_phone_num"));
        // Cleared so the latest toast is the mall screen's own.
        ShadowToast.reset();
        MallWebActivity mall = Robolectric.buildActivity(MallWebActivity.class, mallIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有安装微信，可能无法支付", ShadowToast.getTextOfLatestToast());
        String url = shadowOf((WebView) mall.findViewById(R.id.wv_mall)).getLastLoadedUrl();
        // The item info tomato-101-3 is course 101, issue 3; extra must be lowercase hexadecimal.
        assertTrue(url, url.matches("https?://mall\\.cyvofen\\.com/m/order/confirm\\?trace=tomato&itemInfo=tomato-101-3&extra=[0-9a-f]+"));
    }

    @Test
    public void soldOutCourseIsBookedByPhone() throws Exception {
        SellingCategoryListActivity selling = openSellingList();
        CategoryAndPriceActivity price = openCourse(selling, "英语语法精讲");

        TextView pay = price.findViewById(R.id.goto_pay);
        assertEquals("Book a seat", pay.getText().toString());
        pay.performClick();
        Intent booking = nextStarted(price, AppointmentActivity.class);
        AppointmentActivity appointment = Robolectric.buildActivity(AppointmentActivity.class, booking).setup().get();
        TextView submit = appointment.findViewById(R.id.btn_submit);
        ((EditText) appointment.findViewById(R.id.phone_number)).setText("1381234567");
        assertFalse(submit.isEnabled());
        ((EditText) appointment.findViewById(R.id.phone_number)).setText("13812345678");
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor(() -> shadowOf(appointment).getResultCode() == Activity.RESULT_OK);
        assertEquals("Submitted", submit.getText().toString());
        assertFalse(submit.isEnabled());
        assertEquals(1, shop.bookings().size());
        assertEquals(account.uid, shop.bookings().get(0).uid);
        assertEquals(102, shop.bookings().get(0).cateId);
        assertEquals("13812345678", shop.bookings().get(0).phone);

        // Back on the price page the booking shows as done.
        shadowOf(price).receiveResult(booking, Activity.RESULT_OK, null);
        assertEquals("Booked", pay.getText().toString());
        assertFalse(pay.isEnabled());
    }

    @Test
    public void alipayFromAWebPageComesBackUnpaid() throws Exception {
        startHome();
        ViewPager pager = home.findViewById(R.id.pager);
        ((RadioButton) home.findViewById(R.id.tuncle_service_navigation)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = ((HomePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.main_web);
        // The bridge's class is not known here, so postMessage is called through reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("NativePay");
        assertNotNull(bridge);
        bridge.getClass().getMethod("postMessage", String.class)
                .invoke(bridge, "{\"type\":\"native_alipay\",\"extra\":\"x\"}");
        waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        // Code 1 with the cancel message is what the web page receives.
        assertEquals("window.flutterAppCallback_native_alipay(1,\"用户取消支付\")",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void myCoursesListsWhatTheStandInSaysWasBought() throws Exception {
        // Course 101 issue 3 and course 104 issue 5 are marked bought; the list must show exactly
        // these.
        shop.markPaid(account.uid, 101, 3);
        shop.markPaid(account.uid, 104, 5);
        startHome();
        MyBoughtCategoryListActivity mine = openFromUserTab(R.id.user_my_courses, MyBoughtCategoryListActivity.class);
        RecyclerView list = mine.findViewById(R.id.my_category_list);
        waitFor(() -> {
            // Laid out each round, since the list binds its rows only after measure and layout.
            layout(mine);
            return texts(list).contains("商务英语写作");
        });
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("每日英语听说"));
        assertFalse(shown.toString(), shown.contains("英语语法精讲"));
        assertFalse(shown.toString(), shown.contains("少儿自然拼读"));
        assertEquals(View.GONE, mine.findViewById(R.id.no_class_container).getVisibility());
        // Course 101's issue starts in two days: its row shows the start date.
        Calendar start = Calendar.getInstance();
        // Stored in seconds; Calendar needs milliseconds.
        start.setTimeInMillis(shop.category(101, 3).issueStartSec * 1000L);
        // Calendar.MONTH counts from 0, hence the + 1.
        String startText = (start.get(Calendar.MONTH) + 1) + "月" + start.get(Calendar.DAY_OF_MONTH) + "日开课";
        assertTrue(shown.toString(), shown.contains(startText));
    }

    // ---- rules the jobs rest on

    /**
     * The price button follows the course: bought is "Purchased", off sale is disabled, sold out
     * without booking shows the next issue's sign-up date, and a sold-out course whose booking
     * window opened yesterday and closes tomorrow can be booked.
     */
    @Test
    public void priceButtonFollowsBoughtOffSaleAndOpenBooking() throws Exception {
        shop.markPaid(account.uid, 101, 3);
        // Seconds in a day, 86400; all times here are Unix seconds.
        long day = 24 * 3600;
        long now = System.currentTimeMillis() / 1000;
        synchronized (shop) {
            ShopState.Category grammar = shop.category(102, 1);
            ShopState.AppointmentWindow w = grammar.appointment;
            // A booking window from a day ago to a day from now; the other fields are copied
            // unchanged.
            grammar.appointment = new ShopState.AppointmentWindow(102, 2, now - day, now + day,
                    w.saleBeginSec, w.saleEndSec, w.cateBeginSec, w.originPrice, w.discountPrice);
            // Course 106 runs from 20 to 50 days from now.
            ShopState.Category waiting = shop.addCategory(106, 1, "英语新闻精读", now + 20 * day, now + 50 * day);
            waiting.onSale = true;
            // Sold out and without a booking window, so the button shows the next issue's sign-up
            // date.
            waiting.stock = 0;
            waiting.itemId = "tomato-106-1";
            waiting.nextIssueSellStartSec = now + 60 * day;
        }
        SellingCategoryListActivity selling = openSellingListFromPopup();

        CategoryAndPriceActivity bought = openCourse(selling, "每日英语听说");
        TextView pay = bought.findViewById(R.id.goto_pay);
        assertEquals("Purchased", pay.getText().toString());
        assertFalse(pay.isEnabled());

        CategoryAndPriceActivity offSale = openCourse(selling, "少儿自然拼读");
        pay = offSale.findViewById(R.id.goto_pay);
        assertEquals(offSale.getString(R.string.selling_detail_not_sell), pay.getText().toString());
        assertFalse(pay.isEnabled());

        CategoryAndPriceActivity noBooking = openCourse(selling, "英语新闻精读");
        pay = noBooking.findViewById(R.id.goto_pay);
        java.util.Calendar signUp = java.util.Calendar.getInstance();
        signUp.setTimeInMillis((now + 60 * day) * 1000L);
        // Locale.CHINA so %d prints plain ASCII digits.
        assertEquals(String.format(java.util.Locale.CHINA, "下期报名开始时间\n%d年%d月%d日", signUp.get(java.util.Calendar.YEAR),
                signUp.get(java.util.Calendar.MONTH) + 1, signUp.get(java.util.Calendar.DAY_OF_MONTH)), pay.getText().toString());
        assertFalse(pay.isEnabled());

        CategoryAndPriceActivity soldOut = openCourse(selling, "英语语法精讲");
        pay = soldOut.findViewById(R.id.goto_pay);
        assertEquals("Book a seat", pay.getText().toString());
        assertTrue(pay.isEnabled());
    }

    /** A course whose dates overlap a bought one is not sold: an alert names the bought course. */
    @Test
    public void courseClashingWithABoughtOneIsRefused() throws Exception {
        shop.markPaid(account.uid, 101, 3);
        long day = 24 * 3600;
        long now = System.currentTimeMillis() / 1000;
        synchronized (shop) {
            // Course 105 runs from 10 to 40 days from now, overlapping the bought course 101 issue
            // 3.
            ShopState.Category clash = shop.addCategory(105, 1, "雅思口语冲刺", now + 10 * day, now + 40 * day);
            clash.onSale = true;
            clash.stock = 10;
            clash.itemId = "tomato-105-1";
            clash.originalPrice = 399;
            clash.discountPrice = 299;
        }
        SellingCategoryListActivity selling = openSellingListFromPopup();
        CategoryAndPriceActivity price = openCourse(selling, "雅思口语冲刺");
        price.findViewById(R.id.goto_pay).performClick();
        waitForDialog(d -> texts(d.getWindow().getDecorView())
                .contains("您购买的《每日英语听说 第3期》与当前系列上课时间冲突哦，看看别的系列或者等待下一期吧"));
        // No phone dialog is ever shown, so the refusal comes before the phone step.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertEquals(null, shown.findViewById(R.id.phone));
        }
    }

    /**
     * Once the order page turns to the success page and the stand-in holds the order as paid,
     * the mall screen polls the bought result and says the purchase is done.
     */
    @Test
    public void paidOrderEndsWithBoughtMessage() throws Exception {
        MallWebActivity mall = openMallFor101();
        WebView web = mall.findViewById(R.id.wv_mall);
        // Marked paid before the success page loads, so the result polling finds it bought.
        shop.markPaid(account.uid, 101, 3);
        // Stands in for the order page navigating to its success page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://mall.cyvofen.com/m/order/success?order_id=1");
        waitForDialog(d -> texts(d.getWindow().getDecorView()).contains("购买成功!"));
    }

    /**
     * WeChat answers a cancelled payment (-2): the mall page gets the error code and a message, and
     * a web page's native pay gets "cancelled" (1); an Alipay request without order info is refused (2).
     */
    @Test
    public void webPaymentsThatDoNotCompleteAreReported() throws Exception {
        // This also starts the home screen, so home is set for the tab lookup below.
        MallWebActivity mall = openMallFor101();
        ((RadioButton) home.findViewById(R.id.tuncle_service_navigation)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView tab = ((HomePagerAdapter) ((ViewPager) home.findViewById(R.id.pager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.main_web);
        Object bridge = shadowOf(tab).getJavascriptInterface("NativePay");
        // An empty extra is refused with code 2.
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, "{\"type\":\"native_alipay\",\"extra\":\"\"}");
        waitFor(() -> shadowOf(tab).getLastEvaluatedJavascript() != null);
        assertEquals("window.flutterAppCallback_native_alipay(2,\"extra is empty\")", shadowOf(tab).getLastEvaluatedJavascript());

        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        // -2 is the cancelled-payment code both callbacks below are checked against.
        resp.errCode = -2;
        resp.extData = "native_pay";
        com.cyvofen.liveclass.wxapi.WXPayEntryActivity entry =
                Robolectric.buildActivity(com.cyvofen.liveclass.wxapi.WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        // The pay entry screen finishes right after handling the response.
        assertTrue(entry.isFinishing());
        waitFor(() -> "window.flutterAppCallback_native_wechat_pay(1,\"\")".equals(shadowOf(tab).getLastEvaluatedJavascript()));
        waitForDialog(d -> texts(d.getWindow().getDecorView()).contains("支付失败,微信错误码 = -2"));
        WebView web = mall.findViewById(R.id.wv_mall);
        // The mall page receives the error code through a javascript: URL.
        assertEquals("javascript:bcz_weixinpay.onPayResult('{\"errCode\": -2, \"msg\": \"\"}')", shadowOf(web).getLastLoadedUrl());
    }

    private MallWebActivity openMallFor101() throws InterruptedException {
        SellingCategoryListActivity selling = openSellingListFromPopup();
        CategoryAndPriceActivity price = openCourse(selling, "每日英语听说");
        price.findViewById(R.id.goto_pay).performClick();
        Dialog dialog = waitForDialog(d -> d.findViewById(R.id.phone) != null);
        type(dialog.findViewById(R.id.phone), "13812345678");
        dialog.findViewById(R.id.confirm).performClick();
        MallWebActivity mall = Robolectric.buildActivity(MallWebActivity.class, nextStarted(price, MallWebActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return mall;
    }

    /** The home screen's activity popup jumps to the selling list (ActionRouter event 4, "1"). */
    private SellingCategoryListActivity openSellingListFromPopup() throws InterruptedException {
        startHome();
        // Event 4 with "1" opens the selling list.
        com.cyvofen.liveclass.utils.ActionRouter.navigate(home, 4, "1");
        SellingCategoryListActivity selling = Robolectric.buildActivity(SellingCategoryListActivity.class,
                nextStarted(home, SellingCategoryListActivity.class)).setup().get();
        RecyclerView list = selling.findViewById(R.id.list);
        // More than one item, because the header counts as one; the courses have arrived.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        return selling;
    }

    // ---- the app's own ways there

    private void startHome() throws InterruptedException {
        home = Robolectric.buildActivity(HomePageActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits only when something is bought; with nothing bought there is nothing to compare.
        if (!shop.boughtBy(account.uid).isEmpty()) {
            // The bought courses as the home screen loads them (the price page checks clashes
            // with its cached copy); the JVM's singletons may keep an earlier test's copy.
            waitFor(() -> {
                List<?> mine = app.lesson.CategoryManager.getMyCategories(false, false, false);
                return mine != null && mine.size() == shop.boughtBy(account.uid).size();
            });
        }
    }

    /** User tab -> My courses (none bought) -> the empty view's class centre button. */
    private SellingCategoryListActivity openSellingList() throws InterruptedException {
        startHome();
        MyBoughtCategoryListActivity mine = openFromUserTab(R.id.user_my_courses, MyBoughtCategoryListActivity.class);
        waitFor(() -> mine.findViewById(R.id.no_class_container).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.class_center_button).performClick();
        SellingCategoryListActivity selling = Robolectric.buildActivity(SellingCategoryListActivity.class,
                nextStarted(mine, SellingCategoryListActivity.class)).setup().get();
        RecyclerView list = selling.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The header and the four courses.
        assertEquals(5, list.getAdapter().getItemCount());    // the header and the four courses
        return selling;
    }

    private CategoryAndPriceActivity openCourse(SellingCategoryListActivity selling, String name) throws InterruptedException {
        RecyclerView list = selling.findViewById(R.id.list);
        View row = null;
        // Starts from the top, then scrolls 600 px per round for up to 20 rounds until the row is
        // found.
        list.scrollToPosition(0);
        for (int i = 0; i < 20 && row == null; i++) {
            layout(selling);
            for (int c = 0; c < list.getChildCount(); c++) {
                // The last matching child seen in a round is used.
                if (texts(list.getChildAt(c)).contains(name)) {
                    row = list.getChildAt(c);
                }
            }
            if (row == null) {
                list.scrollBy(0, 600);
            }
        }
        assertNotNull(name, row);
        row.performClick();
        CategoryAndPriceActivity price = Robolectric.buildActivity(CategoryAndPriceActivity.class,
                nextStarted(selling, CategoryAndPriceActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return price;
    }

    private <T extends Activity> T openFromUserTab(int entryId, Class<T> screen) {
        ((RadioButton) home.findViewById(R.id.tuncle_third_navigation)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.pager);
        // Pager item 3 is the user page, opened by the third navigation button above.
        View userView = ((HomePagerAdapter) pager.getAdapter()).getItem(3).getView();
        userView.findViewById(entryId).performClick();
        return Robolectric.buildActivity(screen, nextStarted(home, screen)).setup().get();
    }

    /** The next intent the activity (or, without an activity context, the application) started for this screen. */
    private static Intent nextStarted(Activity from, Class<?> screen) {
        Intent next;
        // Intents for other screens are drained and discarded; the activity's queue is searched
        // before the application's.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** The first showing dialog that matches, waiting for it as for the network. */
    private static Dialog waitForDialog(java.util.function.Predicate<Dialog> match) throws InterruptedException {
        // An array so the lambda can hand the dialog out.
        Dialog[] found = {null};
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && match.test(d)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void type(EditText field, String digits) {
        for (char c : digits.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of running main-thread work and sleeping 20 ms, about 6 s.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 x 1920 pass so views are measured and positioned, and lists bind the rows
        // that fit.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
