/*
 * Wraps an AlertDialog that asks for a phone number before opening MallWebActivity for the
 * category. The dialog and its bound views are built once in the constructor; show and dismiss
 * only toggle it. A TextWatcher inserts dashes as digits are typed and enables confirm once the
 * dash-free text has 11 characters. Confirm strips dashes, passes the number and category to
 * MallWebActivity with its request code, closes the dialog and reports the click.
 */
package com.cyvofen.liveclass.buycategory.sellingdetail;

import app.norvavik.CategoryInfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.buycategory.MallWebActivity;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DensityUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;

public class PhoneValidator {

    private CategoryInfo categoryModel;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing if the dialog was not built; the show statistic is only sent when a category is
     * present.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
            if (categoryModel != null) {
                StatisticsUtil.getInstance().reportShow(categoryModel.getCategoryId(), categoryModel.getCategoryIssueId(), 0,
                        10303);
            }
        }
    }

    @BindView(R.id.phone)
    EditText phoneNumber;

    @BindView(R.id.clear)
    ImageView clear;

    @BindView(R.id.confirm)
    TextView confirm;

    private AlertDialog dialog;

    /**
     * Clearing also disables confirm, since an empty field cannot be valid.
     */
    @OnClick(R.id.clear)
    void onClearClick() {
        phoneNumber.setText("");
        confirm.setEnabled(false);
    }

    @OnClick(R.id.confirm)
    void onConfirmClick(View v) {
        Intent intent = new Intent(v.getContext(), MallWebActivity.class);
        intent.putExtra("key_pass_mode", 0);
        intent.putExtra("key_category_model", categoryModel);
        // Dashes added by the TextWatcher are removed, so "138-1234-5678" is passed as
        // "13812345678".
        intent.putExtra("key_phone_num", phoneNumber.getText().toString().trim().replaceAll("-", ""));
        CommonUtil.startActivityWithRequestCode(v.getContext(), intent, true, MallWebActivity.REQUEST_CODE);
        dismiss();

        if (categoryModel != null) {
            StatisticsUtil.getInstance().reportClick(categoryModel.getCategoryId(), categoryModel.getCategoryIssueId(), 0,
                    10401, 0);
        }
    }

    @OnClick(R.id.header_right)
    void onCloseClick() {
        dismiss();
    }

    public PhoneValidator(Context context, CategoryInfo categoryModel) {
        this.categoryModel = categoryModel;
        setupDialog(context);
    }

    /**
     * ButterKnife.bind must run before the TextWatcher is added, because it fills phoneNumber,
     * clear and confirm.
     */
    private void setupDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_validate_phone, null, false);
        ButterKnife.bind(this, view);

        dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view, 0, 0, 0, 0);

        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawableResource(R.drawable.dialog_bg);
        }

        phoneNumber.addTextChangedListener(new TextWatcher() {
            // Length before the current edit, used to tell typing (growth) from deleting, so
            // dashes are only added while typing.
            int lengthBefore = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lengthBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isValidPhone(s.toString().trim().replaceAll("-", ""))) {
                    DensityUtil.hideKeyboard(phoneNumber);
                    confirm.setEnabled(true);
                } else {
                    confirm.setEnabled(false);

                    int currentLength = s.length();
                    if (currentLength > lengthBefore) {
                        // When typing reaches length 3 or 8 a dash is appended: "138" becomes
                        // "138-", then "138-1234" becomes "138-1234-". The setText call re-enters
                        // the watcher at length 4 or 9, which adds nothing.
                        if (currentLength == 3 || currentLength == 8) {
                            String phoneString = s.toString();
                            phoneString += "-";
                            phoneNumber.setText(phoneString);
                            phoneNumber.setSelection(phoneString.length());
                        }
                    }

                    // The clear icon is only updated in the invalid branch, so it keeps its last
                    // state once the number is valid.
                    if (currentLength > 0) {
                        clear.setVisibility(View.VISIBLE);
                    } else {
                        clear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Valid only when ContainerUtil.length reports exactly 11.
     */
    private boolean isValidPhone(String phone) {
        return ContainerUtil.length(phone) == 11;
    }
}
