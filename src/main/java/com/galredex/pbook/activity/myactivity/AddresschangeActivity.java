/*
 * Lets the user edit a delivery address (name, phone, area and street detail), then either saves
 * it to the server or hands it back to an order screen. initLayout reads the intent extras to pick
 * one of three modes: wait-order, sync (tied to a course order) or plain profile editing. It then
 * pre-fills the fields from the source that matches the mode. The chosen area lives in the static
 * selectedArea, which the fill methods seed, refreshAreaDisplay renders and onDestroy clears.
 * Picking an area needs the country area list, which comes from cache or from a network request
 * whose reply opens the AreaDialog. Saving always validates first; in the two order modes a dialog
 * then chooses between a server update and a local hand-off to the calling order activity.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.CourseordersureActivity;
import com.galredex.pbook.activity.courseactivity.CourseorderwaitActivity;
import com.galredex.pbook.bean.area.Ans4AreaBean;
import com.galredex.pbook.bean.area.Ans4AreaRltData;
import com.galredex.pbook.bean.area.SelectedAreaBean;
import com.galredex.pbook.bean.course.Localcourseaddress;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.databinding.ChangeaddressLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.CustomDialog;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.JsonUtil;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives AreaDialog confirmations through onConfirm, and replies to the area-list request
 * through onSuccessAfterNet and onFailuerAfterNet.
 */
public class AddresschangeActivity extends BaseActivity implements AreaDialog.OnAreaConfirmListener, INetinfoListener {

    public ChangeaddressLayoutBinding binding;
    /**
     * Set only when the INTENT_TYPE_WAITCHANGEWITHSYNC extra is present. It is checked before the
     * sync extra both when filling and when saving, so wait mode wins if an intent carries both
     * extras.
     */
    public boolean isWaitMode = false;
    /**
     * Filled from "m_courseid" in sync mode, then overwritten from "courseid" in wait mode;
     * updateCourseDelivery sends it as course_id.
     */
    public String courseId;
    /**
     * feeType, couponCode, courseName and packageId are filled only from the sync-mode extras in
     * initLayout.
     */
    public String feeType;
    public String couponCode;
    /**
     * Static, so it outlives a single instance until onDestroy resets it to null; null means no
     * area is known. Selections built by the fill methods carry area text and codes but no
     * province, city or district names.
     */
    public static SelectedAreaBean selectedArea;
    /**
     * HINT_COLOR styles the input hints and the placeholder area text; TEXT_COLOR styles a real
     * area value.
     */
    public static final int HINT_COLOR = Color.parseColor("#b8b8b8");
    public static final int TEXT_COLOR = Color.parseColor("#333333");
    public String courseName;
    public String packageId;
    public static final int REQUEST_CODE = 1;

    /**
     * One click either opens the area dialog at once from the cached country list, or first
     * fetches the list; in that case onSuccessAfterNet opens the dialog when the reply arrives.
     * Any exception is logged and the click does nothing more.
     */
    private void onSelectAreaClicked(View v) {
        try {
            Ans4AreaRltData areaData = GxtCacheHelper.getCountryAreaInfo();
            if (areaData == null || areaData.getList() == null) {
                requestAreaData();
                return;
            }
            // The dialog receives the area text currently shown, which may be the placeholder.
            new AreaDialog.Builder(this).create(this, binding.editArea.getText().toString()).show();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Validation runs before any mode branch, so an invalid form never reaches a dialog or a
     * request.
     */
    private void onSaveClicked(View v) {
        if (!validateInput()) return;

        Intent intent = getIntent();
        // Wait mode is tested first, so with both extras present the wait dialog is shown, not the
        // sync dialog.
        if (isWaitMode) {
            showCancelWaitDialog();
        } else if (intent.hasExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC")) {
            showCancelSyncDialog();
        } else {
            updateUserAddress();
        }
    }

    @Override
    public void initLayout() {
        // The binding must exist before any field setup or fill method below touches it.
        binding = ChangeaddressLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(findViewById(R.id.view));

        Intent intent = getIntent();
        // Sync mode relabels the confirm button "保存" and keeps the order details passed by the
        // caller.
        if (intent.hasExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC")) {
            binding.txtConfirm.setText("保存");
            courseId = intent.getStringExtra("m_courseid");
            feeType = intent.getStringExtra("m_feetype");
            couponCode = intent.getStringExtra("coupon_code_str");
            courseName = intent.getStringExtra("m_coursename");
            packageId = intent.getStringExtra("m_package_id");
        }
        if (intent.hasExtra("INTENT_TYPE_WAITCHANGEWITHSYNC")) {
            isWaitMode = true;
            courseId = intent.getStringExtra("courseid");
        }

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        // 配置姓名输入框
        binding.editName.editText.setHint("请输入收件人姓名");
        binding.editName.setRootView(rootView);
        binding.editName.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.editName.editText.setHintTextColor(HINT_COLOR);
        binding.editName.editText.setBackgroundResource(R.drawable.editxt_radius_noborder);

        // 配置电话输入框
        binding.editPhonenum.editText.setHint("请输入手机号码");
        binding.editPhonenum.setRootView(rootView);
        binding.editPhonenum.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.editPhonenum.editText.setHintTextColor(HINT_COLOR);
        binding.editPhonenum.editText.setBackgroundResource(R.drawable.editxt_radius_noborder);

        // 配置地址输入框
        binding.editDetailaddr.editText.setHint("街道，楼牌号码，不少于5个字");
        binding.editDetailaddr.editText.setGravity(Gravity.TOP | Gravity.LEFT);
        binding.editDetailaddr.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.editDetailaddr.editText.setHintTextColor(HINT_COLOR);
        binding.editDetailaddr.setRootView(rootView);
        binding.editDetailaddr.editText.setBackgroundResource(R.drawable.editxt_radius_noborder);

        // 填充数据
        if (isWaitMode) {
            fillFromWaitOrder();
        } else if (intent.hasExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC")) {
            fillFromSureOrder();
        } else {
            fillFromUserInfo();
        }

        binding.editArea.setOnClickListener(this::onSelectAreaClicked);
        binding.txtConfirm.setOnClickListener(this::onSaveClicked);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false. For
     * example, a form with name and phone set but area still showing the placeholder fails at the
     * first check with "信息没有填写完整", before the name or phone format is looked at.
     */
    public final boolean validateInput() {
        String name = binding.editName.editText.getText().toString();
        String phone = binding.editPhonenum.editText.getText().toString();
        String area = binding.editArea.getText().toString();
        String address = binding.editDetailaddr.editText.getText().toString();

        if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(address) || StringUtil.isEmpty(area)
                || area.equals("请点击选择送货区域")) {
            ToastUtil.show(this, "信息没有填写完整");
            return false;
        }
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(this, "请输入收件人姓名");
            return false;
        }
        if (!CommonUtils.isChineseOrLetters(name)) {
            ToastUtil.show(this, "姓名不正确，只允许有中英文");
            return false;
        }
        if (!StringUtil.isPhoneNumber(phone)) {
            ToastUtil.show(this, "手机号码格式有误");
            return false;
        }
        // Length counts UTF-16 chars: "3号楼" has length 3 and is rejected, while "3号楼A" (length 4)
        // passes.
        if (address.length() < 4) {
            ToastUtil.show(this, "详细地址不能少于四个字符");
            return false;
        }
        // Supplementary characters are code points outside the Basic Multilingual Plane; a true
        // result is logged as emoji and rejected.
        if (CommonUtils.hasSupplementaryChars(address)) {
            CommonUtils.logDebug("存在emoji表情");
            ToastUtil.show(this, "地址中不能包含表情符");
            return false;
        }
        return true;
    }

    /**
     * Confirm saves the address to the user profile on the server, and that request finishes the
     * activity on success. Cancel makes no request: it copies the form into
     * CourseordersureActivity.selectedAddress and finishes at once.
     */
    public final void showCancelSyncDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.prompt);
        builder.setMessage(R.string.course_cancel_hint);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 直接更新用户地址信息
                updateUserAddress();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 只保存地址信息
                String name = binding.editName.editText.getText().toString();
                String phone = binding.editPhonenum.editText.getText().toString();
                String address = binding.editDetailaddr.editText.getText().toString();
                Localcourseaddress courseAddress = new Localcourseaddress();
                courseAddress.setAddress(address);
                courseAddress.setName(name);
                courseAddress.setPhone(phone);
                // Codes come from the dialog selection only when it carries a province code.
                // Selections built from the login profile by fillFromUserInfo or fillFromSureOrder
                // set no province code, so those fall back to the cached login info.
                if (selectedArea != null && selectedArea.getProvincecode() != null) {
                    courseAddress.setCity_code(selectedArea.getCitycode());
                    courseAddress.setProvince_code(selectedArea.getProvincecode());
                    courseAddress.setDistrict_code(selectedArea.getDistinctcode());
                    courseAddress.setArea_info(selectedArea.getProvincename() + selectedArea.getCityname() + selectedArea.getDistinctname());
                } else {
                    LoginBackVo userInfo = GxtCacheHelper.getLoginInfo();
                    courseAddress.setCity_code(userInfo.getCity_code());
                    courseAddress.setProvince_code(userInfo.getProvince_code());
                    courseAddress.setDistrict_code(userInfo.getDistrict_code());
                    courseAddress.setArea_info(userInfo.getCode_area());
                }
                // This is the same static field that fillFromSureOrder and refreshAreaDisplay
                // read, so reopening the screen in sync mode shows this address.
                CourseordersureActivity.selectedAddress = courseAddress;
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Same prompt as the sync dialog, but its two buttons go to onConfirmUpdate and
     * saveWaitAddress.
     */
    public final void showCancelWaitDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.prompt);
        builder.setMessage(R.string.course_cancel_hint);
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> onConfirmUpdate(dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> saveWaitAddress(dialog, which));
        builder.create().show();
    }

    /**
     * Fires two independent requests, for the course delivery and for the user profile. Each one
     * finishes the activity when its own reply succeeds, so the first successful reply closes the
     * screen.
     */
    private void onConfirmUpdate(DialogInterface dialog, int which) {
        updateCourseDelivery();
        updateUserAddress();
        dialog.dismiss();
    }

    /**
     * Mirrors the sync dialog's cancel branch but writes CourseorderwaitActivity.currentAddress.
     * It only dismisses the dialog, so the user stays on this screen.
     */
    private void saveWaitAddress(DialogInterface dialog, int which) {
        String name = binding.editName.editText.getText().toString();
        String phone = binding.editPhonenum.editText.getText().toString();
        String address = binding.editDetailaddr.editText.getText().toString();
        Localcourseaddress courseAddress = new Localcourseaddress();
        courseAddress.setAddress(address);
        courseAddress.setName(name);
        courseAddress.setPhone(phone);
        // Same fallback rule as the sync dialog: codes from the selection when it has a province
        // code, otherwise from the cached login info.
        if (selectedArea != null && selectedArea.getProvincecode() != null) {
            courseAddress.setCity_code(selectedArea.getCitycode());
            courseAddress.setProvince_code(selectedArea.getProvincecode());
            courseAddress.setDistrict_code(selectedArea.getDistinctcode());
            courseAddress.setArea_info(selectedArea.getProvincename() + selectedArea.getCityname() + selectedArea.getDistinctname());
        } else {
            LoginBackVo userInfo = GxtCacheHelper.getLoginInfo();
            courseAddress.setCity_code(userInfo.getCity_code());
            courseAddress.setProvince_code(userInfo.getProvince_code());
            courseAddress.setDistrict_code(userInfo.getDistrict_code());
            courseAddress.setArea_info(userInfo.getCode_area());
        }
        CourseorderwaitActivity.currentAddress = courseAddress;
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Resetting the static selection after super.onDestroy keeps the next opening from reusing
        // this screen's area.
        super.onDestroy();
        selectedArea = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // finish only schedules the close, so refreshAreaDisplay below still runs on this pass.
        if (AppConfig.updateChecked) finish();
        // Re-rendering on every resume picks up changes to selectedArea or to the order
        // activities' static addresses made while this screen was in the background.
        refreshAreaDisplay();
    }

    @Override
    public void onSuccessAfterNet(String apiName, Object response, Object originalRequest) {
        // Only the area-list API is handled; replies for any other API name are ignored.
        switch (apiName) {
            case "/area/getmarea.json":
                Ans4AreaBean areaBean = (Ans4AreaBean) response;
                // A missing payload or an rltCode of 1 ends here without caching or opening the
                // dialog.
                if (areaBean == null || areaBean.getRlt_data() == null || areaBean.getRltCode() == 1) return;

                CommonUtils.logVerbose("GXT", "成功获取全国数据 " + areaBean.getRlt_data().getArea_version() + areaBean.getRlt_data().getList().size());
                // Once this cache is filled, onSelectAreaClicked finds the list and opens the
                // dialog without another request.
                GxtCacheHelper.saveCountryAreaInfo(areaBean.getRlt_data());

                new AreaDialog.Builder(this).create(this, binding.editArea.getText().toString()).show();
                break;
        }
    }

    @Override
    public void onFailuerAfterNet(String apiName, String code, String msg, Object originalRequest) {
        // Every failure, whatever the API, shows this same toast and opens no dialog.
        ToastUtil.show(this, "获取地址信息失败，请重启APP再试");
    }

    public void requestAreaData() {
        // The activity is passed as listener, so the reply comes back through onSuccessAfterNet or
        // onFailuerAfterNet.
        new NetAskAnsDoer(this).netInfo(null, "/area/getmarea.json");
    }

    @Override
    public void onConfirm() {
        // Called by AreaDialog on confirmation; it only re-renders, and the area values are read
        // back from selectedArea.
        refreshAreaDisplay();
    }

    /**
     * Display priority is: selectedArea, then the wait-order address (wait mode only), then the
     * sure-order address (sync mode only), then the placeholder.
     */
    public void refreshAreaDisplay() {
        if (selectedArea != null) {
            binding.editArea.setTextColor(TEXT_COLOR);
            // With district names present, the province, city and district names are joined with
            // no separator. Selections built by the fill methods have no names, so their areainfo
            // text is shown instead. If both are null, the text is left unchanged apart from its
            // color.
            if (selectedArea.getDistinctname() != null) {
                binding.editArea.setText(selectedArea.getProvincename() + selectedArea.getCityname() + selectedArea.getDistinctname());
            } else if (selectedArea.getAreainfo() != null) {
                binding.editArea.setText(selectedArea.getAreainfo());
            }
        } else {
            Intent intent = getIntent();
            // Each static-address fallback applies only in its own mode and only when that address
            // has non-empty area info.
            if (!isWaitMode || CourseorderwaitActivity.currentAddress == null || !StringUtil.isNotEmpty(CourseorderwaitActivity.currentAddress.getArea_info())) {
                if (!intent.hasExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC") || CourseordersureActivity.selectedAddress == null || !StringUtil.isNotEmpty(CourseordersureActivity.selectedAddress.getArea_info())) {
                    binding.editArea.setTextColor(HINT_COLOR);
                    // The placeholder state also hides the area image view.
                    binding.editArea.setText("请点击选择送货区域");
                    binding.imageViewArea.setVisibility(View.GONE);
                } else {
                    binding.editArea.setTextColor(TEXT_COLOR);
                    if (CourseordersureActivity.selectedAddress.getArea_info() != null) {
                        binding.editArea.setText(CourseordersureActivity.selectedAddress.getArea_info());
                    }
                }
            } else {
                binding.editArea.setTextColor(TEXT_COLOR);
                if (CourseorderwaitActivity.currentAddress.getArea_info() != null) {
                    binding.editArea.setText(CourseorderwaitActivity.currentAddress.getArea_info());
                }
            }
        }

        if (getIntent().hasExtra("SHOW_ADDMISSINFO")) {
            // The result is ignored; the call only shows the toast for the first missing or
            // invalid field when the caller asked for that hint.
            validateInput();
        }
    }

    /**
     * Each field is filled only when the cached login info has a non-empty value, so empty values
     * leave the hint visible.
     */
    public final void fillFromUserInfo() {
        LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
        if (loginBackVo != null && StringUtil.isNotEmpty(loginBackVo.getDelivery_phone())) {
            binding.editPhonenum.editText.setText(loginBackVo.getDelivery_phone());
        }
        if (loginBackVo != null && StringUtil.isNotEmpty(loginBackVo.getCustomer_address())) {
            binding.editDetailaddr.editText.setText(loginBackVo.getCustomer_address());
        }
        if (loginBackVo != null && StringUtil.isNotEmpty(loginBackVo.getDelivery_name())) {
            binding.editName.editText.setText(loginBackVo.getDelivery_name());
        }
        // The selection built here has area text plus district and city codes, but no province
        // code. refreshAreaDisplay therefore shows code_area, and the cancel branches take their
        // codes from login info.
        if (loginBackVo != null && !StringUtil.isEmpty(loginBackVo.getCode_area())) {
            selectedArea = new SelectedAreaBean();
            selectedArea.setAreainfo(loginBackVo.getCode_area());
            selectedArea.setDistinctcode(loginBackVo.getDistrict_code());
            selectedArea.setCitycode(loginBackVo.getCity_code());
            selectedArea.setDistinctcode(loginBackVo.getDistrict_code());
        }
    }

    /**
     * Without a stored wait-order address this falls back entirely to the login profile.
     */
    public final void fillFromWaitOrder() {
        if (CourseorderwaitActivity.currentAddress != null) {
            if (StringUtil.isNotEmpty(CourseorderwaitActivity.currentAddress.getName())) {
                binding.editName.editText.setText(CourseorderwaitActivity.currentAddress.getName());
            }
            if (StringUtil.isNotEmpty(CourseorderwaitActivity.currentAddress.getPhone())) {
                binding.editPhonenum.editText.setText(CourseorderwaitActivity.currentAddress.getPhone());
            }
            if (StringUtil.isNotEmpty(CourseorderwaitActivity.currentAddress.getAddress())) {
                binding.editDetailaddr.editText.setText(CourseorderwaitActivity.currentAddress.getAddress());
            }
            if (StringUtil.isNotEmpty(CourseorderwaitActivity.currentAddress.getArea_info())) {
                binding.editArea.setTextColor(TEXT_COLOR);
                if (CourseorderwaitActivity.currentAddress.getArea_info() != null) {
                    binding.editArea.setText(CourseorderwaitActivity.currentAddress.getArea_info());
                }
            }
            // An existing selection in the static is kept, so only a missing one is rebuilt from
            // the wait-order address, including its province code.
            if (selectedArea == null) {
                selectedArea = new SelectedAreaBean();
                selectedArea.setAreainfo(CourseorderwaitActivity.currentAddress.getArea_info());
                selectedArea.setDistinctcode(CourseorderwaitActivity.currentAddress.getDistrict_code());
                selectedArea.setCitycode(CourseorderwaitActivity.currentAddress.getCity_code());
                selectedArea.setProvincecode(CourseorderwaitActivity.currentAddress.getProvince_code());
            }
        } else {
            fillFromUserInfo();
        }
    }

    /**
     * Copies non-empty fields from the sure-order address; without that address it falls back
     * entirely to the login profile.
     */
    public final void fillFromSureOrder() {
        if (CourseordersureActivity.selectedAddress != null) {
            if (StringUtil.isNotEmpty(CourseordersureActivity.selectedAddress.getName())) {
                binding.editName.editText.setText(CourseordersureActivity.selectedAddress.getName());
            }
            if (StringUtil.isNotEmpty(CourseordersureActivity.selectedAddress.getPhone())) {
                binding.editPhonenum.editText.setText(CourseordersureActivity.selectedAddress.getPhone());
            }
            if (StringUtil.isNotEmpty(CourseordersureActivity.selectedAddress.getAddress())) {
                binding.editDetailaddr.editText.setText(CourseordersureActivity.selectedAddress.getAddress());
            }
            if (StringUtil.isNotEmpty(CourseordersureActivity.selectedAddress.getArea_info())) {
                binding.editArea.setTextColor(TEXT_COLOR);
                if (CourseordersureActivity.selectedAddress.getArea_info() != null) {
                    binding.editArea.setText(CourseordersureActivity.selectedAddress.getArea_info());
                }
            }
            if (selectedArea == null) {
                // If the sure-order address has a province code, its own codes make up the
                // selection. Otherwise the codes come from login info, while the area text still
                // prefers the order's own area info.
                if (StringUtil.isNotEmpty(CourseordersureActivity.selectedAddress.getProvince_code())) {
                    GxtCacheHelper.getLoginInfo();
                    selectedArea = new SelectedAreaBean();
                    selectedArea.setAreainfo(CourseordersureActivity.selectedAddress.getArea_info());
                    selectedArea.setDistinctcode(CourseordersureActivity.selectedAddress.getDistrict_code());
                    selectedArea.setCitycode(CourseordersureActivity.selectedAddress.getCity_code());
                    selectedArea.setProvincecode(CourseordersureActivity.selectedAddress.getProvince_code());
                } else {
                    LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
                    // When login info is missing or has no code_area, selectedArea stays null and
                    // refreshAreaDisplay falls back to the sure-order area text.
                    if (loginBackVo != null && !StringUtil.isEmpty(loginBackVo.getCode_area())) {
                        selectedArea = new SelectedAreaBean();
                        if (StringUtil.isNotEmpty(CourseordersureActivity.selectedAddress.getArea_info())) {
                            selectedArea.setAreainfo(CourseordersureActivity.selectedAddress.getArea_info());
                        } else {
                            selectedArea.setAreainfo(loginBackVo.getCode_area());
                        }
                        selectedArea.setDistinctcode(loginBackVo.getDistrict_code());
                        selectedArea.setCitycode(loginBackVo.getCity_code());
                        selectedArea.setDistinctcode(loginBackVo.getDistrict_code());
                    }
                }
            }
        } else {
            fillFromUserInfo();
        }
    }

    /**
     * Posts the form as the delivery address of courseId. It reads selectedArea without a null
     * check, so a selection must already exist when this runs.
     */
    public final void updateCourseDelivery() {
        LoginBackVo userInfo = GxtCacheHelper.getLoginInfo();
        JSONObject json = new JSONObject();
        try {
            String name = binding.editName.editText.getText().toString();
            String phone = binding.editPhonenum.editText.getText().toString();
            binding.editArea.getText().toString();
            String address = binding.editDetailaddr.editText.getText().toString();
            json.put("customer_id", userInfo.getCustomer_id());
            json.put("delivery_address", address);
            json.put("province_code", selectedArea.getProvincecode());
            json.put("city_code", selectedArea.getCitycode());
            json.put("district_code", selectedArea.getDistinctcode());
            json.put("delivery_name", name);
            json.put("delivery_phone", phone);
            json.put("course_id", courseId);
            json.put("version", AppConfig.getServerUrl());
            json.put("os_type", DeviceUtils.getDeviceType());
            // The reply handler hides the progress bar. When handleResult returns false it stops
            // there; otherwise it shows "修改成功" and finishes. onFailure only hides the progress
            // bar, so the user stays on the form.
            HttpRequestHelper.sendEncryptedPost("/course/updatedelivery.json", json.toString(), new PostResultListener<Object>(){
                @Override
                public void postFileResult(Object result, String fileResult1, String fileResult2) {
                    try {
                        hideProgressBar();
                        if (!HttpRequestHelper.handleResult(AddresschangeActivity.this, result)) return;
                        Toast.makeText(AddresschangeActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        AddresschangeActivity.this.finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {
                    hideProgressBar();
                }
            }, null, 10000);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts the form to the user profile with the login's customer phone and id. On success it
     * replaces the cached login info with the server's copy.
     */
    public final void updateUserAddress() {
        LoginBackVo userInfo = GxtCacheHelper.getLoginInfo();
        JSONObject json = new JSONObject();
        try {
            String name = binding.editName.editText.getText().toString();
            String phone = binding.editPhonenum.editText.getText().toString();
            binding.editArea.getText().toString();
            String address = binding.editDetailaddr.editText.getText().toString();
            json.put("customer_phone", userInfo.getCustomer_phone());
            json.put("customer_id", userInfo.getCustomer_id());
            json.put("customer_address", address);
            // With no selection the three area codes are put as null values.
            json.put("province_code", selectedArea != null ? selectedArea.getProvincecode() : null);
            json.put("city_code", selectedArea != null ? selectedArea.getCitycode() : null);
            json.put("district_code", selectedArea != null ? selectedArea.getDistinctcode() : null);
            json.put("delivery_name", name);
            json.put("delivery_phone", phone);
            json.put("version", AppConfig.getServerUrl());
            json.put("os_type", DeviceUtils.getDeviceType());
            HttpRequestHelper.sendEncryptedPost("user/changedata.json", json.toString(), new PostResultListener<Object>(){
                @Override
                public void postFileResult(Object result, String fileResult1, String fileResult2) {
                    try {
                        hideProgressBar();
                        if (!HttpRequestHelper.handleResult(AddresschangeActivity.this, result)) return;
                        JSONObject resultJson = (JSONObject) result;
                        // The reply's rlt_data string is parsed into a LoginBackVo. A null parse
                        // result shows "修改失败" and leaves the screen open.
                        LoginBackVo loginInfo = (LoginBackVo) JsonUtil.fromJson(resultJson.getString("rlt_data"), new TypeToken<LoginBackVo>(){}.getType());
                        if (loginInfo == null) {
                            Toast.makeText(AddresschangeActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Replacing the cached login info means later fillFromUserInfo calls and
                        // the login-info fallbacks in both dialogs see the new address.
                        GxtCacheHelper.saveLoginInfo(loginInfo);
                        AddresschangeActivity.this.getIntent();
                        Toast.makeText(AddresschangeActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        AddresschangeActivity.this.finish();
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error) {
                    hideProgressBar();
                }
            }, null, 10000);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
