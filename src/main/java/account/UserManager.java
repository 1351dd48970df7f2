/*
 * Process-wide singleton that loads the logged-in user's info, experiment-group flag, purchase
 * condition and bound phone, keeping the latest values in fields and BehaviorSubjects. Network
 * calls run on the IO scheduler and most deliver on the main thread. getUserInfo and getBindPhone
 * reuse cached values unless asked to refresh. Account checks and marks take the bcz uid from user
 * info and pass it to AccountClient. clear resets the cached state so later calls reload from the
 * network.
 */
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

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import rx.functions.Func1;

import app.web2.ApiFactory;

import rx.subjects.BehaviorSubject;

import rx.subscriptions.CompositeSubscription;

public class UserManager {

    private final AccountClient accountClient = new AccountClient();

    /**
     * Read and written only through setSavedPrivacyId and getSavedPrivacyId; clear leaves it
     * untouched.
     */
    private final LongPref savedPrivacy = new LongPref(-1L, "saved_privacy_id");

    private final Retrofit retrofit = ApiFactory.create();

    /**
     * Used only for PhoneBindApi, whose relative path resolves below the v3 segment of this base
     * URL.
     */
    private final Retrofit retrofitV3 = new Retrofit.Builder()
            .baseUrl("http://api.service.example/api/v3/")
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    private UserManager() {
    }

    /**
     * Holder idiom: the JVM creates the instance lazily and only once, on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        private static final UserManager instance = new UserManager();
    }

    public static UserManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Replays the latest entity to new subscribers; after clear that latest value is null, which
     * observeUserInfo filters out.
     */
    private final BehaviorSubject<UserInfoEntity> userInfoSubject = BehaviorSubject.create();
    private final BehaviorSubject<BuyConditionResp> buyConditionSubject = BehaviorSubject.create();
    /**
     * Holds only loadUserInfo subscriptions, so clear cancels those but not requests started by
     * loadExpGroup.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Seeded with false so isExpGroup2 can unbox getValue before any load finishes.
     */
    private final BehaviorSubject<Boolean> expGroupFlag = BehaviorSubject.create(false);


    public void loadUserInfo() {
        final String token = LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
        Subscription subscription =
                retrofit.create(UserApi.class)
                        .getAppUserInfo(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onUserInfoLoaded, UserManager::printUserInfoError);
        subscriptions.add(subscription);
    }

    /**
     * The result reaches callers only through expGroupFlag; errors are just printed.
     */
    public void loadExpGroup() {
        final String token = LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
        retrofit.create(UserApi.class)
                .getExpGroupInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::cacheExpGroup, UserManager::printExpGroupError);
    }

    private void onUserInfoLoaded(UserInfoEntity userInfo) {
        // Every response is emitted, but only one with data replaces the cache, so
        // getUserInfo(false) never returns a dataless entity.
        userInfoSubject.onNext(userInfo);
        if (userInfo.getData() != null) {
            this.userInfo = userInfo;
        }
    }

    private void cacheExpGroup(ExpGroupInfo expGroupInfo) {
        expGroupFlag.onNext(expGroupInfo.getData().isExpGroup());
    }

    public Observable<UserInfoEntity> getUserInfo(boolean refresh) {
        final String token = LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
        // With refresh false and a cached entity, emits it synchronously on the subscriber's
        // thread without any request.
        if (!refresh && userInfo != null) {
            return Observable.just(userInfo);
        }
        // Caching runs after observeOn, on the main thread, before downstream receives the entity.
        return retrofit.create(UserApi.class)
                .getAppUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::cacheUserInfo);
    }

    private void cacheUserInfo(UserInfoEntity userInfoEntity) {
        // The cache is updated before the subject emits, so a subscriber calling
        // getUserInfo(false) in reaction gets the new entity when it has data.
        if (userInfoEntity.getData() != null) {
            this.userInfo = userInfoEntity;
        }
        this.userInfoSubject.onNext(userInfoEntity);
    }

    private void cachePhone(PhoneBindResponse phoneBindResponse) {
        // Only a non-empty phone overwrites bindPhone, so an empty reply keeps the previous value.
        if (phoneBindResponse.data != null && !TextUtils.isEmpty(phoneBindResponse.data.phone)) {
            this.bindPhone = phoneBindResponse.data.phone;
        }
    }

    public Observable<String> getBczUid(boolean refresh) {
        // Uses String.valueOf on the uid, so a uid of 12345 yields "12345".
        return getUserInfo(refresh).map(UserManager::bczUidToString);
    }

    public Observable<BuyConditionResp> getBuyCondition() {
        final String token = LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
        return retrofit.create(UserApi.class)
                .checkBuyCondition(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(buyConditionSubject::onNext);
    }

    private UserInfoEntity userInfo;
    private String bindPhone;

    public Observable<PhoneBindResponse> fetchBindPhone(String bczUid) {
        // A null or empty uid fails at once with NullPointerException and sends no request.
        if (TextUtils.isEmpty(bczUid)) {
            return Observable.error(new NullPointerException());
        }
        // Without observeOn, cachePhone and downstream run on the IO thread unless the caller
        // switches threads.
        return retrofitV3.create(PhoneBindApi.class)
                .queryPhoneBind(bczUid)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::cachePhone);
    }

    // Returns the cached phone when allowed and present, otherwise reloads user info and queries the binding
    public Observable<String> getBindPhone(boolean allowCached) {
        // Example: with allowCached false, a set bindPhone is ignored; user info is refreshed, and
        // fetchBindPhone's doOnNext then overwrites bindPhone.
        if (TextUtils.isEmpty(bindPhone) || !allowCached) {
            return getUserInfo(true)
                    .flatMap(new Func1<UserInfoEntity, Observable<? extends PhoneBindResponse>>() {
                        @Override
                        public Observable<? extends PhoneBindResponse> call(UserInfoEntity userInfoEntity) {
                            // A user without a bound phone ends the stream with a RuntimeException
                            // instead of emitting.
                            if (!userInfoEntity.getData().isHasBindPhone()) {
                                return Observable.error(new RuntimeException());
                            }
                            return fetchBindPhone(String.valueOf(userInfoEntity.getData().getBczUid()));
                        }
                    })
                    .map(UserManager::getPhoneNumber)
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Observable.just(bindPhone);
        }
    }

    public void setSavedPrivacyId(long privacyId) {
        savedPrivacy.setValue(privacyId);
    }

    /**
     * The value passed as token is the bcz uid string from getBczUid, which AccountClient then
     * encrypts.
     */
    private Observable<RemoveAccountRes> markAccountStatus(final String token) {
        return accountClient.markAccountStatus(token);
    }

    /**
     * Uses cached user info when present and emits true when the response code is 0.
     */
    public Observable<Boolean> markAccount() {
        return getBczUid(false)
                .flatMap(this::markAccountStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(UserManager::isSuccess);
    }

    /**
     * Emits true when the response data's isIsValid is false.
     */
    public Observable<Boolean> checkAccountInvalid() {
        return getBczUid(false)
                .flatMap(this::checkAccountStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(UserManager::isInvalidResponse);
    }

    private Observable<RemoveAccountRes> checkAccountStatus(final String token) {
        return accountClient.checkAccountStatus(token);
    }

    public Observable<PrivacyResp> getPrivacyPolicy() {
        return accountClient.fetchPrivacyPolicy();
    }

    public void clear() {
        userInfo = null;
        // Emits false only when the flag is currently true, so subscribers never see a repeated
        // false.
        if (isExpGroup2()) {
            expGroupFlag.onNext(false);
        }
        bindPhone = null;
        // clear, unlike unsubscribe, leaves the composite usable for later loadUserInfo calls.
        subscriptions.clear();
        // Pushes null so new subject subscribers don't replay the old user; observeUserInfo drops
        // it.
        userInfoSubject.onNext(null);
    }

    public Observable<UserInfoEntity> observeUserInfo() {
        return userInfoSubject.asObservable()
                .filter(UserManager::hasEntity);
    }

    public boolean isExpGroup2() {
        return expGroupFlag.getValue();
    }

    public long getSavedPrivacyId() {
        return savedPrivacy.getValue();
    }

    public String getEncodedToken() {
        String token = LoginPrefs.getLoginString(LiveApplication.appContext, "user_token");
        try {
            // Example: "a b+c" encodes to "a+b%2Bc"; if encoding throws, the raw token is
            // returned.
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
