package account;

import android.text.TextUtils;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.data.BuyConditionResp;
import com.cyvofen.liveclass.data.ExpGroupInfo;
import com.cyvofen.liveclass.data.PhoneBindResponse;
import com.cyvofen.liveclass.data.PrivacyResp;
import com.cyvofen.liveclass.data.RemoveAccountRes;
import com.cyvofen.liveclass.data.UserInfoEntity;

import app.prefs.LoginPrefs;
import app.prefs.LongPref;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import k7.Retrofit;

import l7.e_2;

import m7.a_2;

import o7.Observable;
import o7.Subscription;

import q7.AndroidSchedulers;

import rx.schedulers.Schedulers;

import s7.Func1;

import app.web2.ApiFactory;

import y7.BehaviorSubject;

import z7.CompositeSubscription;

public class UserManager {

    private final AccountClient accountClient = new AccountClient();

    private final LongPref savedPrivacy = new LongPref(-1L, "saved_privacy_id");

    private final Retrofit retrofit = ApiFactory.create();

    private final Retrofit retrofitV3 = new Retrofit.Builder()
            .c("http://api.service.example/api/v3/")
            .a(e_2.d())
            .b(a_2.d())
            .e();

    private UserManager() {
    }

    private static class SingletonHolder {
        private static final UserManager instance = new UserManager();
    }

    public static UserManager getInstance() {
        return SingletonHolder.instance;
    }

    private final BehaviorSubject<UserInfoEntity> userInfoSubject = BehaviorSubject.G();
    private final BehaviorSubject<BuyConditionResp> buyConditionSubject = BehaviorSubject.G();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private final BehaviorSubject<Boolean> expGroupFlag = BehaviorSubject.H(false);


    public void loadUserInfo() {
        final String token = LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
        Subscription subscription =
                retrofit.d(UserApi.class)
                        .getAppUserInfo(token)
                        .z(Schedulers.c())
                        .q(AndroidSchedulers.a())
                        .y(this::onUserInfoLoaded, UserManager::printUserInfoError);
        subscriptions.a(subscription);
    }

    public void loadExpGroup() {
        final String token = LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
        retrofit.d(UserApi.class)
                .getExpGroupInfo(token)
                .z(Schedulers.c())
                .q(AndroidSchedulers.a())
                .y(this::cacheExpGroup, UserManager::printExpGroupError);
    }

    private void onUserInfoLoaded(UserInfoEntity userInfo) {
        userInfoSubject.d(userInfo);
        if (userInfo.getData() != null) {
            this.userInfo = userInfo;
        }
    }

    private void cacheExpGroup(ExpGroupInfo expGroupInfo) {
        expGroupFlag.d(expGroupInfo.getData().isExpGroup());
    }

    public Observable<UserInfoEntity> getUserInfo(boolean refresh) {
        final String token = LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
        if (!refresh && userInfo != null) {
            return Observable.m(userInfo);
        }
        return retrofit.d(UserApi.class)
                .getAppUserInfo(token)
                .z(Schedulers.c())
                .q(AndroidSchedulers.a())
                .g(this::cacheUserInfo);
    }

    private void cacheUserInfo(UserInfoEntity userInfoEntity) {
        if (userInfoEntity.getData() != null) {
            this.userInfo = userInfoEntity;
        }
        this.userInfoSubject.d(userInfoEntity);
    }

    private void cachePhone(PhoneBindResponse phoneBindResponse) {
        if (phoneBindResponse.data != null && !TextUtils.isEmpty(phoneBindResponse.data.phone)) {
            this.bindPhone = phoneBindResponse.data.phone;
        }
    }

    public Observable<String> getBczUid2(boolean refresh) {
        return getUserInfo(refresh).o(UserManager::bczUidToString);
    }

    public Observable<BuyConditionResp> getBuyCondition() {
        final String token = LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
        return retrofit.d(UserApi.class)
                .checkBuyCondition(token)
                .z(Schedulers.c())
                .q(AndroidSchedulers.a())
                .g(buyConditionSubject::d);
    }

    private UserInfoEntity userInfo;
    private String bindPhone;

    public Observable<PhoneBindResponse> fetchBindPhone(String bczUid) {
        if (TextUtils.isEmpty(bczUid)) {
            return Observable.i(new NullPointerException());
        }
        return retrofitV3.d(PhoneBindApi.class)
                .queryPhoneBind(bczUid)
                .z(Schedulers.c())
                .g(this::cachePhone);
    }

    // Returns the cached phone when allowed and present, otherwise reloads user info and queries the binding
    public Observable<String> getBindPhone(boolean allowCached) {
        if (TextUtils.isEmpty(bindPhone) || !allowCached) {
            return getUserInfo(true)
                    .k(new Func1<UserInfoEntity, Observable<? extends PhoneBindResponse>>() {
                        @Override
                        public Observable<? extends PhoneBindResponse> call(UserInfoEntity userInfoEntity) {
                            if (!userInfoEntity.getData().isHasBindPhone()) {
                                return Observable.i(new RuntimeException());
                            }
                            return fetchBindPhone(String.valueOf(userInfoEntity.getData().getBczUid()));
                        }
                    })
                    .o(UserManager::getPhoneNumber)
                    .q(AndroidSchedulers.a());
        } else {
            return Observable.m(bindPhone);
        }
    }

    public void setSavedPrivacyId(long privacyId) {
        savedPrivacy.setValue(privacyId);
    }

    private Observable<RemoveAccountRes> markAccountStatus(final String token) {
        return accountClient.markAccountStatus(token);
    }

    public Observable<Boolean> markAccount() {
        return getBczUid2(false)
                .k(this::markAccountStatus)
                .z(Schedulers.c())
                .q(AndroidSchedulers.a())
                .o(UserManager::isSuccess);
    }

    public Observable<Boolean> checkAccountInvalid() {
        return getBczUid2(false)
                .k(this::checkAccountStatus)
                .z(Schedulers.c())
                .q(AndroidSchedulers.a())
                .o(UserManager::isInvalidResponse);
    }

    private Observable<RemoveAccountRes> checkAccountStatus(final String token) {
        return accountClient.checkAccountStatus(token);
    }

    public Observable<PrivacyResp> getPrivacyPolicy() {
        return accountClient.fetchPrivacyPolicy();
    }

    public void clear() {
        userInfo = null;
        if (isExpGroup2()) {
            expGroupFlag.d(false);
        }
        bindPhone = null;
        subscriptions.b();
        userInfoSubject.d(null);
    }

    public Observable<UserInfoEntity> observeUserInfo() {
        return userInfoSubject.c()
                .j(UserManager::hasEntity);
    }

    public boolean isExpGroup2() {
        return expGroupFlag.J();
    }

    public long getSavedPrivacyId() {
        return savedPrivacy.getValue();
    }

    public String getEncodedToken() {
        String token = LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
        try {
            token = URLEncoder.encode(token, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return token;
    }

    private static String bczUidToString(UserInfoEntity userInfoEntity) {
        return String.valueOf(userInfoEntity.getData().getBczUid());
    }

    private static Boolean hasEntity(UserInfoEntity entity) {
        return entity != null;
    }

    private static void printExpGroupError(Throwable t) {
        t.printStackTrace();
    }

    private static void printUserInfoError(Throwable t) {
        t.printStackTrace();
    }

    private static String getPhoneNumber(PhoneBindResponse phoneBindResponse) {
        return phoneBindResponse.data.phone;
    }

    private static Boolean isInvalidResponse(RemoveAccountRes res) {
        return !res.getData().isIsValid();
    }

    private static Boolean isSuccess(RemoveAccountRes res) {
        return (res.getCode() == 0);
    }
}
