/*
 * Shows one member-benefit goods item and lets a member who passes the status check claim it by
 * entering a delivery address. initLayout reads the intent extras and cached login data, sets up
 * the inputs and calls loadGoodsInfo, which either shows the claimed delivery details or prefills
 * the form from the cached profile. The region text is resolved from the cached country area tree,
 * which the area click loads from the network when it is missing. The chosen region lives in the
 * static AddresschangeActivity.selectedArea, set by fillAddress or the area dialog; submitOrder
 * reads its codes, and onDestroy clears it.
 */
package com.galredex.pbook.activity.myactivity.member.memberbookbag;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.CourseordersureActivity;
import com.galredex.pbook.activity.courseactivity.CourseorderwaitActivity;
import com.galredex.pbook.activity.myactivity.AddresschangeActivity;
import com.galredex.pbook.activity.myactivity.AreaDialog;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.area.Ans4AreaBean;
import com.galredex.pbook.bean.area.Ans4AreaRltData;
import com.galredex.pbook.bean.area.AreaItem;
import com.galredex.pbook.bean.area.CityAreaItem;
import com.galredex.pbook.bean.area.ProvinceAreaItem;
import com.galredex.pbook.bean.area.SelectedAreaBean;
import com.galredex.pbook.bean.member.Ans4GetBenifitsGoodsBean;
import com.galredex.pbook.bean.member.Ask4BenifitsgoodsorderBean;
import com.galredex.pbook.bean.member.Ask4GetBenifitsGoodsBean;
import com.galredex.pbook.bean.member.GetBenifitsGoodsItemBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.galredex.pbook.databinding.ActivityMemberbookbagLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.CustomDialog;

import toast.ToastUtil;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class MemberBookbagActivity extends BaseActivity implements AreaDialog.OnAreaConfirmListener {
    /**
     * Read by refreshAreaText to prefer the address held by CourseorderwaitActivity; nothing in
     * this class sets it to true.
     */
    public boolean fromCourseOrder = false;
    /**
     * The single goods item from the last successful loadGoodsInfo; submitOrder takes its goods
     * id, so it must be loaded before a claim is sent.
     */
    public GetBenifitsGoodsItemBean goodsItem;
    /**
     * The first three come from the launch extras; customerStatus comes from the cached login
     * info, and onReceiveClick checks it against "2".
     */
    public String benifitId, vipPrice, vipPic, customerStatus;
    /**
     * True once the server shows this item as claimed; onReceiveClick and onConfirmReceive then
     * send nothing.
     */
    public boolean received =false;
    public static final int hintColor = Color.parseColor("#b8b8b8");
    public static final int textColor = Color.parseColor("#333333");
    /**
     * Static copy of AddresschangeActivity.selectedArea, refreshed in initLayout and
     * refreshAreaText and cleared with it in onDestroy.
     */
    public static SelectedAreaBean selectedArea;
    public ActivityMemberbookbagLayoutBinding binding;

    /**
     * The extras use the same keys that initLayout reads back; a null string is passed through
     * unchanged.
     */
    public static void launch(Context context, String benifitId, String vipPrice, String vipPic) {
        Intent intent = new Intent(context, MemberBookbagActivity.class);
        intent.putExtra("benifitId", benifitId);
        intent.putExtra("vipPrice", vipPrice);
        intent.putExtra("vipPic", vipPic);
        context.startActivity(intent);
    }

    /**
     * Asks the server for the goods bound to benifitId and redraws the image, button and address
     * form. It is also called after a claim succeeds, so the same code turns the button into its
     * claimed state.
     */
    public final void loadGoodsInfo() {
        Ask4GetBenifitsGoodsBean ask = new Ask4GetBenifitsGoodsBean();
        ask.setBenifit_id(benifitId);
        // Only the success path is handled here, so a failed request leaves the screen as it was.
        CommonUtils.stringHelper.postNoDialog(ask, new INetinfoOnlySuccessListener() {
            @Override
            public void onAfterNet(Response response, Object extraParams) {
                if (response != null) {
                    Ans4GetBenifitsGoodsBean goods = (Ans4GetBenifitsGoodsBean) response;
                    // The screen is filled only when the server returns exactly one item; an empty
                    // list or several items leave goodsItem and the form untouched.
                    if (goods.getRlt_data() != null && goods.getRlt_data().size() == 1) {
                        goodsItem = goods.getRlt_data().get(0);
                        if (!TextUtils.isEmpty(goodsItem.getGoods_pic())) {
                            CommonUtils.loadImageWithSizes(MemberBookbagActivity.this, binding.goodsImage, goodsItem.getGoods_pic(), -1);
                        } else {
                            binding.goodsImage.setImageResource(R.drawable.default_glide_load3);
                        }
                        // The item counts as claimed only when both an order date and a delivery
                        // phone are present. In that case the address saved with the order fills
                        // the form, not the user profile.
                        if (CommonUtils.isNotEmptyStr(goodsItem.getOrder_date()) && CommonUtils.isNotEmptyStr(goodsItem.getDelivery_phone())) {
                            binding.receiveButton.setText("已领取");
                            binding.receiveButton.setTextColor(Color.parseColor("#949494"));
                            received =true;
                            fillAddress(goodsItem);
                        } else {
                            binding.receiveButton.setText("领取");
                            received=false;
                            // For an unclaimed item, the form is prefilled from the cached login
                            // profile; without a cached login the fields stay empty.
                            LoginBackVo userInfo = GxtCacheHelper.getLoginInfo();
                            if (userInfo != null) {
                                GetBenifitsGoodsItemBean bean = new GetBenifitsGoodsItemBean();
                                bean.setDelivery_name(userInfo.getDelivery_name());
                                bean.setDelivery_address(userInfo.getCustomer_address());
                                bean.setDelivery_phone(userInfo.getDelivery_phone());
                                // Area codes are copied only when all three are present, so a
                                // partial profile region never reaches fillAddress's region
                                // lookup.
                                if (CommonUtils.isNotEmptyStr(userInfo.getCity_code())
                                        && CommonUtils.isNotEmptyStr(userInfo.getProvince_code())
                                        && CommonUtils.isNotEmptyStr(userInfo.getDistrict_code())) {
                                    bean.setProvince_code(userInfo.getProvince_code());
                                    bean.setCity_code(userInfo.getCity_code());
                                    bean.setDistrict_code(userInfo.getDistrict_code());
                                }
                                fillAddress(bean);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initHandler(Message msg) {
    }

    /**
     * Builds the view binding and then reads the extras and cached state. The input fields get
     * their hints and sizes before loadGoodsInfo runs, which may overwrite their text when the
     * response comes back.
     */
    @Override
    public void initLayout() {
        binding = ActivityMemberbookbagLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            benifitId = intent.getStringExtra("benifitId");
            vipPrice = intent.getStringExtra("vipPrice");
            vipPic = intent.getStringExtra("vipPic");
        }
        LoginBackVo userInfo = GxtCacheHelper.getLoginInfo();
        if (userInfo != null) {
            customerStatus = userInfo.getCustomer_status();
        }
        // Takes over any region already picked in AddresschangeActivity, since both classes share
        // that static slot.
        selectedArea = AddresschangeActivity.selectedArea;
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        binding.nameInput.editText.setHint("请输入收件人姓名");
        binding.nameInput.setRootView(rootView);
        binding.nameInput.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        binding.nameInput.editText.setHintTextColor(hintColor);
        binding.nameInput.editText.setBackgroundResource(R.drawable.editxt_radius_noborder);
        binding.phoneInput.editText.setHint("请输入手机号码");
        binding.phoneInput.setRootView(rootView);
        binding.phoneInput.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        binding.phoneInput.editText.setHintTextColor(hintColor);
        binding.phoneInput.editText.setBackgroundResource(R.drawable.editxt_radius_noborder);
        binding.addressInput.editText.setHint("街道，楼牌号码，不少于5个字");
        binding.addressInput.editText.setGravity(Gravity.LEFT | Gravity.TOP);
        binding.addressInput.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        binding.addressInput.editText.setHintTextColor(hintColor);
        binding.addressInput.setRootView(rootView);
        binding.addressInput.editText.setBackgroundResource(R.drawable.editxt_radius_noborder);
        binding.nameInput.editText.setFocusable(true);
        binding.nameInput.editText.setFocusableInTouchMode(true);
        binding.nameInput.editText.requestFocus();
        // Opens the area picker directly when the area tree is cached. Otherwise loadAreaData
        // downloads it and opens the picker itself, so the first tap can show the dialog only
        // after the network reply.
        binding.areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Ans4AreaRltData areaRltData = GxtCacheHelper.getCountryAreaInfo();
                    if (areaRltData == null || areaRltData.getList() == null) {
                        loadAreaData();
                    } else {
                        AreaDialog.Builder areaDialog = new AreaDialog.Builder(MemberBookbagActivity.this);
                        areaDialog.create(MemberBookbagActivity.this, binding.areaText.getText().toString()).show();
                    }
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        });
        // Despite the view name, the close button only calls clearResource.
        binding.closeButton.setOnClickListener(v -> onSubmitClick(v));
        binding.receiveButton.setOnClickListener(v -> onReceiveClick(v));
        loadGoodsInfo();
    }

    private void onSubmitClick(View view) {
        clearResource();
    }

    private void onReceiveClick(View view) {
        // A claim may go on only when customerStatus is "2" or vipPrice is empty. For example,
        // status "1" with vipPrice "99" shows the not-a-member toast, while status "1" with a null
        // vipPrice continues.
        if(!("2".equals(customerStatus) || TextUtils.isEmpty(vipPrice))){
            ToastUtil.show(MemberBookbagActivity.this, "您还未开通会员");
            return;
        }
        // An item already claimed opens no dialog at all.
        if(received){
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(MemberBookbagActivity.this);
        builder.setTitle(R.string.prompt);
        builder.setMessage("领取后地址将不能修改，是否确认领取?");
        // Confirming goes through onConfirmReceive, which validates the form before anything is
        // sent.
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> onConfirmReceive(dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> onCancelClick(dialog, which));
        builder.create().show();
    }

    /**
     * Static because it only closes the dialog it is given and uses no activity state.
     */
    public static void onCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onConfirmReceive(DialogInterface dialog, int which) {
        // On invalid input the dialog stays open so the user can read the toast, fix the form and
        // confirm again.
        if(!checkAddressInput(true)){
            return;
        }
        // received is checked again because a reload may have marked the item claimed while the
        // dialog was open.
        if(!received){
            submitOrder(1);
        }
        dialog.dismiss();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, so only one toast appears.
     * showTip false gives the same result without any toast.
     */
    public final boolean checkAddressInput(boolean showTip) {
        String userName = binding.nameInput.editText.getText().toString();
        String telphoneNumber = binding.phoneInput.editText.getText().toString();
        String areaInfo = binding.areaText.getText().toString();
        String address = binding.addressInput.editText.getText().toString();
        // The area text counts as empty while it still shows the placeholder that refreshAreaText
        // writes when no region is chosen.
        if (StringUtil.isEmpty(telphoneNumber) || StringUtil.isEmpty(address) || StringUtil.isEmpty(areaInfo) || areaInfo.equals("请点击选择送货区域")) {
            if(showTip) {
                ToastUtil.show(MemberBookbagActivity.this, "信息没有填写完整");
            }
            return false;
        }
        if (StringUtil.isEmpty(userName)) {
            if(showTip) {
                ToastUtil.show(MemberBookbagActivity.this, "请输入收件人姓名");
            }
            return false;
        }
        if(!CommonUtils.isChineseOrLetters(userName)){
            if(showTip) {
                ToastUtil.show(MemberBookbagActivity.this, "姓名不正确，只允许有中英文");
            }
            return false;
        }
        if (!StringUtil.isPhoneNumber(telphoneNumber)) {
            if(showTip) {
                ToastUtil.show(MemberBookbagActivity.this, "手机号码格式有误");
            }
            return false;
        }
        // Fewer than four characters is rejected: "abc" fails and "abcd" passes on to the
        // supplementary-character check.
        if (address.length() < 4) {
            if(showTip) {
                ToastUtil.show(MemberBookbagActivity.this, "详细地址不能少于四个字符");
            }
            return false;
        } else {
            // Any address that CommonUtils.hasSupplementaryChars flags is rejected even when long
            // enough.
            if (CommonUtils.hasSupplementaryChars(address)) {
                CommonUtils.logDebug("存在emoji表情");
                if(showTip) {
                    ToastUtil.show(MemberBookbagActivity.this, "地址中不能包含表情符");
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Both static area slots are cleared here, so a region chosen on this screen does not carry
     * over to the next screen that reads AddresschangeActivity.selectedArea.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedArea = null;
        AddresschangeActivity.selectedArea = null;
    }

    /**
     * Copies each non-empty field of the bean into the form, so an empty field keeps whatever the
     * input already holds. The region is resolved from codes to names through the cached area
     * tree.
     */
    public final void fillAddress(GetBenifitsGoodsItemBean addresses) {
        if (StringUtil.isNotEmpty(addresses.getDelivery_name())) {
            binding.nameInput.editText.setText(addresses.getDelivery_name());
        }
        if (StringUtil.isNotEmpty(addresses.getDelivery_phone())) {
            binding.phoneInput.editText.setText(addresses.getDelivery_phone());
        }
        if (StringUtil.isNotEmpty(addresses.getDelivery_address())) {
            binding.addressInput.editText.setText(addresses.getDelivery_address());
        }
        if (StringUtil.isNotEmpty(addresses.getProvince_code())) {
            ProvinceAreaItem province = findProvince(addresses.getProvince_code());
            CityAreaItem city = null;
            AreaItem distinct = null;
            // Each lookup depends on the level above it: a city is searched only inside a found
            // province, and a district only inside a found city.
            if (StringUtil.isNotEmpty(addresses.getCity_code()) && province != null) {
                city = findCity(province, addresses.getCity_code());
            }
            if (StringUtil.isNotEmpty(addresses.getDistrict_code()) && city != null) {
                distinct = findDistrict(city, addresses.getDistrict_code());
            }
            // Names are joined with no separator. A province named "P" whose city code is not
            // found gives just "P", because the district lookup is then skipped.
            StringBuffer strBuffer = new StringBuffer();
            strBuffer.append(province == null ? "" : province.getShort_name());
            strBuffer.append(city == null ? "" : city.getShort_name());
            strBuffer.append(distinct == null ? "" : distinct.getShort_name());
            binding.areaText.setText(strBuffer.toString());
            // Remember the prefilled area so the order can be submitted without picking it again
            if (AddresschangeActivity.selectedArea == null && province != null && city != null && distinct != null) {
                AddresschangeActivity.selectedArea = new SelectedAreaBean();
                AddresschangeActivity.selectedArea.setProvincecode(province.getArea_code());
                AddresschangeActivity.selectedArea.setProvincename(province.getShort_name());
                AddresschangeActivity.selectedArea.setCitycode(city.getArea_code());
                AddresschangeActivity.selectedArea.setCityname(city.getShort_name());
                AddresschangeActivity.selectedArea.setDistinctcode(distinct.getArea_code());
                AddresschangeActivity.selectedArea.setDistinctname(distinct.getShort_name());
            }
        }
    }

    /**
     * Linear search by exact area code; returns null when no district matches.
     */
    public final AreaItem findDistrict(CityAreaItem city, String district_code) {
        for (AreaItem item : city.getArealist()) {
            if (item.getArea_code().equals(district_code)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Linear search by exact area code among the province's cities; returns null when none
     * matches.
     */
    public final CityAreaItem findCity(ProvinceAreaItem province, String city_code) {
        for (CityAreaItem item : province.getArealist()) {
            if (item.getArea_code().equals(city_code)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Works only on the cached area tree and returns null when nothing is cached, so the region
     * stays blank until the tree is downloaded.
     */
    public final ProvinceAreaItem findProvince(String province_code) {
        Ans4AreaRltData data = GxtCacheHelper.getCountryAreaInfo();
        if (data == null || data.getList() == null) {
            return null;
        }
        for (ProvinceAreaItem item : data.getList()) {
            if (item.getArea_code().equals(province_code)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Fetches the full area tree, caches it for findProvince and the picker, and then opens the
     * picker on the current area text.
     */
    public void loadAreaData() {
        NetAskAnsDoer snyDoer = new NetAskAnsDoer(new INetinfoListener() {
            @Override
            public void onSuccessAfterNet(String url, Object data, Object msgExtra) {
                switch (url) {
                    case "/area/getmarea.json":
                        Ans4AreaBean ansArea = (Ans4AreaBean) data;
                        // The tree is cached and the picker opened only when the reply has data
                        // and its result code is not 1; other replies, and all failures, do
                        // nothing.
                        if (ansArea != null && ansArea.getRlt_data() != null && ansArea.getRltCode() != 1) {
                            CommonUtils.logVerbose("GXT", "成功获取全国数据 " + ansArea.getRlt_data().getArea_version() + ansArea.getRlt_data().getList().size());
                            GxtCacheHelper.saveCountryAreaInfo(ansArea.getRlt_data());
                            AreaDialog.Builder areaDialog = new AreaDialog.Builder(MemberBookbagActivity.this);
                            areaDialog.create(MemberBookbagActivity.this, binding.areaText.getText().toString()).show();
                        }
                        break;
                }
            }

            @Override
            public void onFailuerAfterNet(String url, String rltCode, String rltMsg, Object msgExtra) {
            }
        });
        snyDoer.netInfo(null, "/area/getmarea.json");
    }

    /**
     * Called by the area picker after the user confirms, and it updates the area text from the
     * shared selection.
     */
    @Override
    public void onConfirm() {
        refreshAreaText();
    }

    /**
     * Chooses the area label from the first source that has data. That is the shared selected area
     * first, then the current CourseorderwaitActivity address when fromCourseOrder is set, then
     * the CourseordersureActivity address when the intent carries INTENT_TYPE_ADDRCHANGEWITHSYNC,
     * and otherwise the placeholder.
     */
    public void refreshAreaText() {
        selectedArea = AddresschangeActivity.selectedArea;
        if (selectedArea != null) {
            binding.areaText.setTextColor(textColor);
            // A selection with a district name shows province, city and district joined. Without
            // one, its areainfo text is used, and when that is also null the old text stays.
            if (selectedArea.getDistinctname() != null) {
                binding.areaText.setText(selectedArea.getProvincename() + selectedArea.getCityname() + selectedArea.getDistinctname());
            } else {
                if (selectedArea.getAreainfo() != null) {
                    binding.areaText.setText(selectedArea.getAreainfo());
                }
            }
        } else {
            Intent intent = getIntent();
            if (fromCourseOrder && CourseorderwaitActivity.currentAddress != null && StringUtil.isNotEmpty(CourseorderwaitActivity.currentAddress.getArea_info())) {
                binding.areaText.setTextColor(textColor);
                if (CourseorderwaitActivity.currentAddress.getArea_info() != null) {
                    binding.areaText.setText(CourseorderwaitActivity.currentAddress.getArea_info());
                }
            } else {
                if (intent.hasExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC") && CourseordersureActivity.selectedAddress != null && StringUtil.isNotEmpty(CourseordersureActivity.selectedAddress.getArea_info())) {
                    binding.areaText.setTextColor(textColor);
                    if (CourseordersureActivity.selectedAddress.getArea_info() != null) {
                        binding.areaText.setText(CourseordersureActivity.selectedAddress.getArea_info());
                    }
                } else {
                    // The hint colour and this exact text are what checkAddressInput treats as no
                    // region chosen.
                    binding.areaText.setTextColor(hintColor);
                    binding.areaText.setText("请点击选择送货区域");
                }
            }
        }
    }
    /**
     * Sends a claim for the loaded goods with the trimmed form text and the region codes from
     * AddresschangeActivity.selectedArea. Any exception while building or posting is only logged.
     */
    public void submitOrder(final int mode) {
        try {
            Ask4BenifitsgoodsorderBean ask = new Ask4BenifitsgoodsorderBean();
            ask.setGoods_id(goodsItem.getGoods_id());
            ask.setDelivery_phone(binding.phoneInput.editText.getText().toString().trim());
            ask.setDelivery_name(binding.nameInput.editText.getText().toString().trim());
            ask.setDelivery_address(binding.addressInput.editText.getText().toString().trim());
            // The codes come from the shared selection, which fillAddress or the area picker
            // fills; the area label itself is not sent.
            ask.setCity_code(AddresschangeActivity.selectedArea.getCitycode());
            ask.setDistrict_code(AddresschangeActivity.selectedArea.getDistinctcode());
            ask.setProvince_code(AddresschangeActivity.selectedArea.getProvincecode());
            CommonUtils.stringHelper.postNoDialog(ask, new INetinfoOnlySuccessListener() {
                @Override
                public void onAfterNet(Response response, Object extraParams) {
                    // Mode -1 releases resources once the reply arrives. Any other mode, as the 1
                    // passed from onConfirmReceive, reloads the goods on a non-null reply so the
                    // button shows the claimed state.
                    if (mode == -1) {
                        clearResource();
                    } else {
                        if (response != null) {
                            loadGoodsInfo();
                        }
                    }
                }
            });
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
