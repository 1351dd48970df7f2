// Stand-in backend (test scope): the shop's APIs: courses on sale, my bought courses, class lists, appointments, bought results, the mall's order page, class video files.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Hosts: live.web.example (com.cyvofen.liveclass.http.RequestParam; "/alpha" before the path in
 * debug builds), video.wordapp.example (class videos: "?qhash/md5" answers their hash and size, other
 * requests their bytes, honouring Range), mall.cyvofen.com (MallWebActivity's order pages).
 * Every reply is computed from the State's accounts and sessions and from {@link ShopState#of}:
 * a course is bought once the account has a paid order of it, and only a test pays one.
 */
final class ShopRoutes {

    static final String LIVE_HOST = "live.web.example";
    static final String MALL_HOST = "mall.cyvofen.com";

    /** bought_status of a course the account paid for (2002 is a try-out, not sold here). */
    private static final int BOUGHT = 2003;

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private final State state;
    private final ShopState shop;
    private final SecureRandom random = new SecureRandom();

    private ShopRoutes(State state) {
        this.state = state;
        this.shop = ShopState.of(state);
    }

    static void register(Router router, State state) {
        ShopRoutes r = new ShopRoutes(state);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/live_get_onsell_category_v3.json"), r::onSellCategories);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/live_get_my_category_v3.json"), r::myCategories);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/live_get_category_detail_v3.json"), r::categoryDetail);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/live_sell_appointment.json"), r::appointment);
        router.get(LIVE_HOST, Replies.withDebugPrefix("/api/query_cat_bought_result.json"), r::boughtResult);
        router.get(LIVE_HOST, "(?:/alpha)?/h5/category_info\\.html", r::categoryInfoPage);
        router.get(LIVE_HOST, "(?:/alpha)?/h5/tryout\\.html", r::tryoutPage);
        router.get(LIVE_HOST, "/static/covers/(category|class)_(\\d+)\\.png", r::cover);
        router.get(ShopState.VIDEO_HOST, "/videos/.+", r::video);
        router.get(MALL_HOST, "/m/order/confirm", r::orderConfirm);
        router.get(MALL_HOST, "/m/order/success", r::orderSuccess);
    }

    private static long nowSec() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    /** The envelope of the category APIs: code and server time beside the list. */
    private static JsonObject listRoot() {
        JsonObject root = new JsonObject();
        root.addProperty("code", Replies.OK);
        root.addProperty("msg", "ok");
        root.addProperty("server_time_sec", nowSec());
        return root;
    }

    /** The account of the request's token (query, form or access_token cookie), or null. */
    private Account account(Request request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) {
            token = request.cookie("access_token");
        }
        return state.accountForToken(token);
    }

    /**
     * Every course of the catalogue; with a known token each carries the account's bought status
     * and booking.
     */
    private Response onSellCategories(Request request) {
        Account a = account(request);
        JsonObject root = listRoot();
        JsonArray list = new JsonArray();
        synchronized (shop) {
            for (ShopState.Category c : shop.categories()) {
                list.add(categoryJson(c, a == null ? 0 : a.uid, a != null));
            }
        }
        root.add("cat_list", list);
        root.addProperty("is_vip", false);
        root.addProperty("vip_term_start", "");
        return Response.json(root);
    }

    /** The courses the token's account paid for. */
    private Response myCategories(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        JsonObject root = listRoot();
        JsonArray list = new JsonArray();
        synchronized (shop) {
            for (ShopState.Category c : shop.boughtBy(a.uid)) {
                list.add(categoryJson(c, a.uid, true));
            }
        }
        root.add("cat_list", list);
        root.addProperty("is_vip", false);
        root.addProperty("vip_term_start", "");
        return Response.json(root);
    }

    /**
     * The classes of a course; their videos are listed only to an account that bought it.
     */
    private Response categoryDetail(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        int id = intParam(request, "category_id");
        int issueId = intParam(request, "issue_id");
        JsonObject root = listRoot();
        synchronized (shop) {
            ShopState.Category c = shop.category(id, issueId);
            if (c == null) {
                return Replies.fail(Replies.NOT_FOUND, "no category " + id + "/" + issueId);
            }
            boolean bought = shop.paidOrder(a.uid, id, issueId) != null;
            JsonArray classes = new JsonArray();
            for (ShopState.LessonClass lesson : c.classes) {
                JsonObject o = new JsonObject();
                o.addProperty("class_id", lesson.id);
                o.addProperty("class_name", lesson.name);
                o.addProperty("class_desc", "");
                o.addProperty("class_cover", lesson.coverUrl());
                o.addProperty("start_from", lesson.startFromSec);
                o.addProperty("is_authorized", bought);
                o.addProperty("class_type", 0);
                o.addProperty("homework_stars", 0);
                JsonArray urls = new JsonArray();
                if (bought) {
                    for (ShopState.Video v : lesson.videos) {
                        JsonObject u = new JsonObject();
                        u.addProperty("name", v.qualityName);
                        u.addProperty("url", v.url());
                        u.addProperty("level", v.level);
                        urls.add(u);
                    }
                }
                o.add("play_url_list", urls);
                classes.add(o);
            }
            root.add("classes", classes);
        }
        return Response.json(root);
    }

    /**
     * Books the next issue of a sold-out course for the phone number: the account must be logged
     * in, the number an 11-digit mobile number and the course's appointment window open today.
     */
    private Response appointment(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        String phone = request.param("phonenum");
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) {
            return Replies.fail(Replies.BAD_REQUEST, "invalid phone number");
        }
        int cateId = intParam(request, "cate_id");
        int issueId = intParam(request, "issue_id");
        synchronized (shop) {
            ShopState.AppointmentWindow window = null;
            for (ShopState.Category c : shop.categories()) {
                if (c.appointment != null && c.appointment.cateId == cateId && c.appointment.issueId == issueId) {
                    window = c.appointment;
                }
            }
            if (window == null) {
                return Replies.fail(Replies.NOT_FOUND, "no appointment for " + cateId + "/" + issueId);
            }
            if (!window.isOpen(nowSec())) {
                return Replies.fail(Replies.BAD_REQUEST, "appointment closed");
            }
            if (!shop.hasBooked(a.uid, cateId, issueId)) {
                shop.book(a.uid, cateId, issueId, phone.trim());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("booked", true);
        return Replies.ok(data);
    }

    /** bought_result: whether the account has a paid order of the course. */
    private Response boughtResult(Request request) {
        Account a = account(request);
        if (a == null) {
            return Replies.fail(Replies.NOT_LOGGED_IN, "not logged in");
        }
        boolean bought = shop.paidOrder(a.uid, intParam(request, "cat_id"), intParam(request, "issue_id")) != null;
        JsonObject root = new JsonObject();
        root.addProperty("code", Replies.OK);
        root.addProperty("msg", "ok");
        root.addProperty("bought_result", bought);
        return Response.json(root);
    }

    private Response categoryInfoPage(Request request) {
        ShopState.Category c = shop.category(intParam(request, "category_id"), intParam(request, "issue_id"));
        if (c == null) {
            return Response.text(404, "no such course");
        }
        String html = String.format(Locale.CHINA,
                "<html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h1>%s 第%d期</h1>"
                        + "<p>%s</p><p>%d节课 · 每节约%s分钟</p><p>原价 %d 元，现价 %d 元，剩余 %d 份</p></body></html>",
                c.name, c.name, c.issueId, c.subname, c.classes.size(), c.avgDuration,
                (int) c.originalPrice, (int) c.discountPrice, c.stock);
        return Response.html(html);
    }

    private Response tryoutPage(Request request) {
        int id = intParam(request, "category_id");
        for (ShopState.Category c : shop.categories()) {
            if (c.id == id) {
                return Response.html("<html><head><meta charset=\"utf-8\"></head><body><h1>" + c.name
                        + " 试听课</h1></body></html>");
            }
        }
        return Response.text(404, "no such course");
    }

    private Response cover(Request request) throws IOException {
        int id = Integer.parseInt(request.pathGroup(2));
        int rgb = (id * 0x9E3779B1) & 0xffffff;
        return Response.bytes("image/png", png(32, 32, rgb | 0x404040));
    }

    /**
     * "?qhash/md5" answers {"hash", "fsize"}; otherwise the bytes, a "Range: bytes=a-b" part with
     * 206, or 416 past the end.
     */
    private Response video(Request request) {
        ShopState.Video v = shop.video(request.path());
        if (v == null) {
            return Response.text(404, "no video at " + request.path());
        }
        if ("qhash/md5".equals(request.rawQuery())) {
            JsonObject info = new JsonObject();
            info.addProperty("hash", v.md5());
            info.addProperty("fsize", v.size);
            return Response.json(info);
        }
        shop.countVideoRequest();
        byte[] all = v.bytes();
        long limit = shop.videoByteLimit();
        String range = request.header("Range");
        long start = 0;
        long end = all.length - 1;
        boolean partial = false;
        if (range != null) {
            // Only one "bytes=a-" or "bytes=a-b" range is accepted here. A suffix range such as
            // "bytes=-500" gets 400, whereas a server that follows the HTTP range standard answers
            // it with the last 500 bytes.
            Matcher m = RANGE.matcher(range.trim());
            if (!m.matches()) {
                return Response.text(400, "bad range " + range);
            }
            start = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) {
                end = Math.min(end, Long.parseLong(m.group(2)));
            }
            partial = true;
            if (start >= all.length) {
                return new Response(416, "text/plain; charset=utf-8", new byte[0])
                        .header("Content-Range", "bytes */" + all.length);
            }
        }
        if (limit >= 0) {
            if (start >= limit) {
                return Response.text(503, "stand-in: connection dropped at byte " + limit);
            }
            end = Math.min(end, limit - 1);
        }
        byte[] body = new byte[(int) (end - start + 1)];
        System.arraycopy(all, (int) start, body, 0, body.length);
        if (!partial && end == all.length - 1) {
            return Response.bytes("video/mp4", body).header("Accept-Ranges", "bytes");
        }
        return new Response(206, "video/mp4", body)
                .header("Accept-Ranges", "bytes")
                .header("Content-Range", "bytes " + start + "-" + end + "/" + all.length);
    }

    /**
     * The mall's confirm page (MallWebActivity's buy url): makes an unpaid order of the item for
     * the logged-in account and the phone in "extra", and hands the page's WeChat pay request to
     * the app's bcz_weixinpay bridge.
     */
    private Response orderConfirm(Request request) {
        Account a = account(request);
        if (a == null) {
            return Response.html("<html><head><meta charset=\"utf-8\"></head><body><p>请先登录</p></body></html>");
        }
        ShopState.Category c = shop.categoryByItem(request.query("itemInfo"));
        if (c == null) {
            return Response.text(404, "no item " + request.query("itemInfo"));
        }
        String phone = phoneOfExtra(request.query("extra"));
        ShopState.Order order;
        synchronized (shop) {
            if (!c.onSale || c.stock <= 0) {
                return Response.html("<html><head><meta charset=\"utf-8\"></head><body><p>已售罄</p></body></html>");
            }
            order = shop.createOrder(a.uid, c, phone);
        }
        JsonObject pay = payRequest(order);
        String html = "<html><head><meta charset=\"utf-8\"><title>确认订单</title></head><body>"
                + "<h1>" + c.name + "</h1><p>订单 " + order.id + "，应付 " + (int) c.discountPrice + " 元</p>"
                + "<script>var payRequest = " + pay + ";"
                + "if (window.bcz_weixinpay) { window.bcz_weixinpay.pay(JSON.stringify(payRequest)); }</script>"
                + "</body></html>";
        return Response.html(html);
    }

    /** The page the mall shows after paying: the order's state. */
    private Response orderSuccess(Request request) {
        ShopState.Order order = shop.order(intParam(request, "order_id"));
        if (order == null) {
            return Response.text(404, "no such order");
        }
        return Response.html("<html><head><meta charset=\"utf-8\"></head><body><p>订单 " + order.id + " "
                + (order.paid ? "已支付" : "未支付") + "</p></body></html>");
    }

    /**
     * The fields a WeChat pay request carries, signed the way WeChat signs them (MD5 of the sorted
     * fields and the merchant key, upper case).
     */
    private JsonObject payRequest(ShopState.Order order) {
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", "wx0standin0shop");
        fields.put("partnerid", "1900000109");
        // The prepayid is made up here from the order's time and id. With WeChat pay, it comes
        // from WeChat's own order call.
        fields.put("prepayid", "wx" + order.createdMillis + "standin" + order.id);
        fields.put("package", "Sign=WXPay");
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        fields.put("noncestr", ShopState.md5Hex(nonce));
        fields.put("timestamp", String.valueOf(nowSec()));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        signed.append("key=standin-merchant-key");
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("sign", ShopState.md5Hex(signed.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.US));
        o.addProperty("order_id", order.id);
        return o;
    }

    /** MallWebActivity sends {"BUYTYPE", "phonenum"} url-encoded, then as hex digits. */
    private static String phoneOfExtra(String extra) {
        if (extra == null || extra.length() % 2 != 0) {
            return null;
        }
        try {
            byte[] bytes = new byte[extra.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(extra.substring(2 * i, 2 * i + 2), 16);
            }
            String json = URLDecoder.decode(new String(bytes, StandardCharsets.US_ASCII), "UTF-8");
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() && e.getAsJsonObject().has("phonenum")
                    ? e.getAsJsonObject().get("phonenum").getAsString() : null;
        } catch (RuntimeException | UnsupportedEncodingException e) {
            return null;
        }
    }

    private JsonObject categoryJson(ShopState.Category c, long uid, boolean known) {
        ShopState.Order paid = known ? shop.paidOrder(uid, c.id, c.issueId) : null;
        JsonObject o = new JsonObject();
        o.addProperty("category_id", c.id);
        o.addProperty("category_name", c.name);
        o.addProperty("category_issue", c.issueStartSec);
        o.addProperty("category_issue_end", c.issueEndSec);
        o.addProperty("category_issue_id", c.issueId);
        o.addProperty("category_subname", c.subname);
        o.addProperty("category_cover", c.coverUrl());
        o.addProperty("category_unbegin_cover", c.coverUrl());
        o.addProperty("category_unbought_cover", c.coverUrl());
        o.addProperty("category_desc", c.subname);
        o.addProperty("class_num", c.classes.size());
        o.addProperty("bought_status", paid != null ? BOUGHT : 0);
        o.addProperty("bought_date", paid != null ? TimeUnit.MILLISECONDS.toSeconds(paid.paidMillis) : 0);
        o.addProperty("price", c.discountPrice);
        o.addProperty("stock", c.stock);
        o.addProperty("is_on_sale", c.onSale);
        o.addProperty("category_info_url", c.infoUrl());
        o.addProperty("try_out_class_url", c.tryOutClassUrl);
        o.addProperty("next_issue_sell_start_sec", c.nextIssueSellStartSec);
        o.addProperty("difficulty", c.difficulty);
        o.addProperty("avg_duration", c.avgDuration);
        o.addProperty("tag_url", c.tagUrl);
        o.addProperty("order_priority", c.orderPriority);
        JsonObject mall = new JsonObject();
        mall.addProperty("item_id", c.itemId);
        mall.addProperty("item_type", c.itemType);
        mall.addProperty("original_price", c.originalPrice);
        mall.addProperty("discount_price", c.discountPrice);
        o.add("mall_info", mall);
        if (c.appointment != null) {
            ShopState.AppointmentWindow w = c.appointment;
            JsonObject ai = new JsonObject();
            ai.addProperty("booked", known && shop.hasBooked(uid, w.cateId, w.issueId));
            ai.addProperty("cate_id", w.cateId);
            ai.addProperty("issueId", w.issueId);
            ai.addProperty("valid_time_from_sec", w.validFromSec);
            ai.addProperty("valid_time_to_sec", w.validToSec);
            ai.addProperty("sale_begin_time_sec", w.saleBeginSec);
            ai.addProperty("sale_end_time_sec", w.saleEndSec);
            ai.addProperty("cate_begin_time_sec", w.cateBeginSec);
            ai.addProperty("origin_price", w.originPrice);
            ai.addProperty("discount_price", w.discountPrice);
            o.add("appointment_info", ai);
        }
        return o;
    }

    private static int intParam(Request request, String name) {
        try {
            String v = request.param(name);
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A plain one-colour PNG of the given size. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(width);
        d.writeInt(height);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
