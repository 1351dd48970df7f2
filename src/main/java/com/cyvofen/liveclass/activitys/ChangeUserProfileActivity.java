/*
 * Lets the user edit their nickname and gender, starting from the values saved in LoginPrefs. On
 * submit it checks the nickname, then picks one of three LoginUtil update calls depending on which
 * values changed. Only on success does it write both values back to LoginPrefs and finish.
 * isSubmitting blocks repeat submissions until a callback clears it, and isDestroyed stops
 * callbacks from touching the UI once the activity is gone.
 */
package com.cyvofen.liveclass.activitys;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.common.customviews.TopBar;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LoginUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.online.thrift.basic.LogicException;

import app.prefs.LoginPrefs;

public class ChangeUserProfileActivity extends AAReallBaseActivity {
    @BindView(R.id.activity_change_user_profile_nicknameET)
    EditText nicknameEditText;

    @BindView(R.id.activity_change_user_profile_genderRG)
    RadioGroup genderRadioGroup;

    private String originalNickname = "";
    /**
     * Gender codes are 1 for male, 2 for female and 3 for the third radio button, which is also
     * the fallback.
     */
    private int originalGender = 3;
    private boolean isSubmitting = false;

    /**
     * Maps the checked button to a gender code. With no button checked, getCheckedRadioButtonId
     * returns -1, no case matches, and the method returns 3.
     */
    private int getSelectedGender() {
        switch (genderRadioGroup.getCheckedRadioButtonId()) {
            case R.id.activity_change_user_profile_maleRB:
                return 1;
            case R.id.activity_change_user_profile_femaleRB:
                return 2;
            case R.id.activity_change_user_profile_rmbRB:
                return 3;
        }
        return 3;
    }

    @OnClick(R.id.activity_change_user_profile_doitBTN)
    void onDoItClicked() {
        if (isSubmitting) {
            return;
        }

        // Trimming makes a nickname of only spaces count as empty, and " Tom " compares equal to a
        // stored "Tom".
        String newNickname = nicknameEditText.getText().toString().trim();

        if (ContainerUtil.isEmpty(newNickname)) {
            UiUtils.showToast(this, "昵称不能为空哦");
            return;
        }

        int newGender = getSelectedGender();

        if (newNickname.equals(originalNickname)
                && newGender == originalGender) {
            // 假如没有修改任何信息，就直接退出
            UiUtils.showToast(this, "没有修改用户信息哦");
            return;
        }

        // Set before the request starts and cleared by onFailure or saveUserProfile, so a second
        // tap while a request is running does nothing.
        isSubmitting = true;
        UiUtils.showLoading(this, "正在修改用户信息，请稍候...");

        LoginUtil.LoginCallback callback = new LoginUtil.LoginCallback() {
            @Override
            public void onSuccess() {
                // newNickname and newGender are captured, so the values saved are the ones that
                // were submitted.
                saveUserProfile(newNickname, newGender);
            }

            @Override
            public void onFailure(String tips, Exception e) {
                if (isDestroyed) {
                    return;
                }
                isSubmitting = false;
                UiUtils.hideLoading(ChangeUserProfileActivity.this);

                String finalTips = tips;
                // A LogicException's own errorMessage replaces tips; if the resulting text is
                // empty, a generic failure toast is shown.
                if (e instanceof LogicException) {
                    finalTips = ((LogicException) e).errorMessage;
                }

                UiUtils.showToast(ChangeUserProfileActivity.this, ContainerUtil.isEmpty(finalTips) ? "更新失败" : finalTips);
            }
        };

        boolean nicknameChanged = !newNickname.equals(originalNickname);
        boolean genderChanged = !(newGender == originalGender);

        // At least one value differs by this point, so the last branch runs only when the gender
        // alone changed. Example: nickname unchanged and gender 3 to 1 calls updateUserType(1,
        // callback).
        if (nicknameChanged && genderChanged) {
            LoginUtil.updateUserBinding(newGender, newNickname, callback);
        } else if (nicknameChanged) {
            LoginUtil.updateNickname(newNickname, callback);
        } else  {
            // gender changed
            LoginUtil.updateUserType(newGender, callback);
        }
    }

    private void saveUserProfile(String newNickname, int newGender) {
        // Both writes happen before the isDestroyed check, so the new values persist even if the
        // activity is already gone.
        LoginPrefs.saveLoginInt(getApplicationContext(), "user_gender", newGender);
        LoginPrefs.saveLoginString(getApplicationContext(), "user_nickname", newNickname);

        if (isDestroyed) {
            return;
        }

        isSubmitting = false;

        UiUtils.hideLoading(this);
        UiUtils.showToast(this, "更新成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_profile);
        ButterKnife.bind(this);

        new TopBar(this, findViewById(R.id.activity_change_user_profile_rl_topbar), R.string.ac_top_bar_user_profile);

        // The stored nickname is trimmed to match the trimmed text compared in onDoItClicked.
        String nickname = LoginPrefs.getLoginString(this, "user_nickname").trim();
        originalNickname = nickname;
        nicknameEditText.setText(nickname);

        int gender = LoginPrefs.getLoginInt(this, "user_gender");
        originalGender = gender;
        // Any stored value other than 1 or 2 checks the third button, but originalGender keeps the
        // raw value. For example, a stored 0 makes getSelectedGender return 3, which differs from
        // 0, so submitting without edits counts as a gender change.
        switch (gender) {
            case 1:
                genderRadioGroup.check(R.id.activity_change_user_profile_maleRB);
                break;
            case 2:
                genderRadioGroup.check(R.id.activity_change_user_profile_femaleRB);
                break;
            default:
                genderRadioGroup.check(R.id.activity_change_user_profile_rmbRB);
                break;
        }
    }
}
