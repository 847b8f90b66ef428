/*
 * Shows the activation screen: as soon as the layout is built it asks the server for the
 * activation price, and a button tap submits the activation with an optional sharing code. Each
 * request runs as a two-message chain on the base activity's handler. First a prepare message
 * stores a fresh timestamp in a shared field, then dispatchStep posts the matching send message,
 * whose method builds the JSON body from the user, an optional secret block and app info.
 * showConfirmDialog displays an amount and the sharing code with a confirm button, and onResume
 * closes the screen once AppInfo.finishActivateFlag is set.
 */
package com.galredex.pbook.activity.aca;

import android.app.Dialog;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.aca.bean.Ans4aca;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import app.user.CryptoUtil;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.WithClearEditText;

import org.json.JSONObject;
import app.util2.FormatUtils;

/**
 * ClassName:ActivateAcaActivity
 * Function: 开通界面
 */
public class ActivateAcaActivity extends BaseActivity {

    // 生成激活secret数据Code
    private static final int MSG_PREPARE_ACTIVATION = 41;
    // 提交激活Code
    private static final int MSG_SUBMIT_ACTIVATION = 42;
    // 生成获取价格secret数据Code
    private static final int MSG_PREPARE_PRICE = 43;
    // 获取开通价格Code
    private static final int MSG_FETCH_PRICE = 44;

    // 激活Button
    private Button activateButton;
    // 激活需要的价格
    TextView originalPriceView;

    /**
     * Read by fetchActivationPrice and submitActivation respectively; while one is null, its
     * request is sent without a "secret" field.
     */
    Secret priceSecret;
    Secret activationSecret;
    /**
     * Shared by both flows: the prepare step writes it and the send step reads it, so the
     * secretkey hash and the "timestamp" field always use the same value.
     */
    private long timestamp;

    // 用户信息
    private LoginBackVo user;
    private WithClearEditText sharingCodeInput;

    String sharingCode;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is not cleared here; ActivateDescActivity clears it in its own onResume, so
        // both screens close on the same flag.
        if(AppInfo.finishActivateFlag){
            finish();
        }
    }

    @Override
    public void initContentView() {
        // 加载激活界面
        setContentView(R.layout.activate_aca);
        // 设置标题
        setHeaderTitle("开通");
        // 初始化顶部回退Button
        showHeaderLeft();
        // 获取用户登录信息
        user = UserSession.getLoginInfo();
        sharingCodeInput = (WithClearEditText)findViewById(R.id.edit_sharingcode);
        sharingCodeInput.editText.setHint("请输入五位数分享码");

        // 获取激活Button，并设置监听器
        activateButton = (Button)findViewById(R.id.btn_aca);
        activateButton.setOnClickListener(this);

        // 获取原价控件
        originalPriceView = (TextView)findViewById(R.id.orignprice);


        // The price request starts before any tap: MSG_PREPARE_PRICE stores the timestamp, then
        // dispatchStep posts MSG_FETCH_PRICE.
        sendMessageWhat(MSG_PREPARE_PRICE);
    }

    @Override
    protected void onViewClick(int viewId) {
        switch (viewId) {
            case R.id.btn_aca:
                // The wait dialog goes up before the prepare and submit messages run in turn.
                showWaitDialog();
                sendMessageWhat(MSG_PREPARE_ACTIVATION);
                break;
        }
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case MSG_PREPARE_ACTIVATION:
                // 生成secret数据
                timestamp = parseTimestamp(currentTimeString());

                // Posting the send step as a separate message keeps it after the timestamp
                // assignment above.
                dispatchStep(MSG_PREPARE_ACTIVATION);
                break;
            case MSG_SUBMIT_ACTIVATION:
                // 提交激活Code信息
                submitActivation();
                break;
            case MSG_PREPARE_PRICE:
                // 获取开通价格
                // 生成secret数据
                timestamp = parseTimestamp(currentTimeString());

                // Same ordering as the activation flow, ending in fetchActivationPrice.
                dispatchStep(MSG_PREPARE_PRICE);
                break;
            case MSG_FETCH_PRICE:
                fetchActivationPrice();
                break;
        }
    }

    private void fetchActivationPrice() {
        try {
            // 获取Json内容
            JSONObject jsonObject = new JSONObject();
            // 设置secret数据
            if (null != priceSecret) {
                // The key is hash(hash(seed) + timestamp), with the timestamp appended as decimal
                // text; for seed "abc" and timestamp 1700 this is hash(hash("abc") + "1700").
                String secretKey = CryptoUtil.hash(CryptoUtil.hash(priceSecret.getSeed()) + timestamp);
                JSONObject jsonObjectItern = new JSONObject();
                jsonObjectItern.put("seed", priceSecret.getSeed());
                jsonObjectItern.put("timestamp", timestamp + "");
                jsonObjectItern.put("secretkey", secretKey);

                // The secret object is stored as a string value, and replace removes any "":
                // sequence, i.e. an empty key and its colon, from that text.
                jsonObject.put("secret", jsonObjectItern.toString().replace("\"\":", ""));
            }

            jsonObject.put("customer_phone", user.getCustomer_phone());
            jsonObject.put("customer_id", user.getCustomer_id());
            jsonObject.put("version", AppInfo.getVersion());
            jsonObject.put("os_type", AppInfo.osType);
            // The replace chain unwraps the nested secret string: dropping "\"{" and "}\"" removes
            // the quotes around it and removing backslashes strips its escapes, so
            // "secret":"{\"seed\":...}" becomes "secret":{"seed":...}. Backslashes in any other
            // value are removed as well.
            HttpRequest2.post("/user/getActivationPrice.json", jsonObject.toString().replace("\"{", "{").replace("}\"", "}")
                    .replace("\\", "").replace("}\"", "}"), new PriceCallback(this),
                    null, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitActivation() {
        try {
            // 获取Json内容
            JSONObject jsonObject = new JSONObject();
            // 设置secret数据
            if (null != activationSecret) {
                String secretKey = CryptoUtil.hash(CryptoUtil.hash(activationSecret.getSeed()) + timestamp);
                JSONObject jsonObjectItern = new JSONObject();
                jsonObjectItern.put("seed", activationSecret.getSeed());
                jsonObjectItern.put("timestamp", timestamp + "");
                jsonObjectItern.put("secretkey", secretKey);

                jsonObject.put("secret", jsonObjectItern.toString().replace("\"\":", ""));
            }
            // referee_code is added only when the trimmed input is non-empty, so a blank field
            // leaves the key out entirely.
            if (sharingCodeInput.editText.getText() != null && !sharingCodeInput.editText.getText().toString().trim().equals(""))
                jsonObject.put("referee_code", sharingCodeInput.editText.getText().toString().trim());

            jsonObject.put("customer_phone", user.getCustomer_phone());
            jsonObject.put("customer_id", user.getCustomer_id());
            jsonObject.put("version", AppInfo.getVersion());
            jsonObject.put("os_type", AppInfo.osType);
            HttpRequest2.post("user/activation.json", jsonObject.toString()
                            .replace("\"{", "{")
                            .replace("}\"", "}")
                            .replace("\\", "").replace("}\"", "}"),
                    new ActivateCallback(this), null, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showConfirmDialog(Ans4aca ansData) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activate_dialog_sure, null);
        TextView textMoney = (TextView) inflate.findViewById(R.id.money);
        // pay_value is read as hundredths and divided by 100 before formatting, so "1990" is shown
        // as FormatUtils' rendering of 19.9; non-numeric text makes Double.valueOf throw
        // NumberFormatException.
        if(null!=ansData&&ansData.getPay_value()!=null)
            textMoney.setText(String.valueOf(FormatUtils.formatAmount(Double.valueOf(ansData.getPay_value().trim()) / 100)));
        else
            textMoney.setText("  ");
        // An empty sharing code is shown as "无" in the dialog.
        if(sharingCodeInput.editText.getText().toString().trim().equals(""))
            ((TextView)inflate.findViewById(R.id.sharecode)).setText("无");
        else
            ((TextView)inflate.findViewById(R.id.sharecode)).setText(sharingCodeInput.editText.getText().toString().trim());

        Display display = getWindowManager().getDefaultDisplay();
        final Dialog dialog = new Dialog(this, R.style.ppraDialogTheme);
        //设置dialog的布局
        dialog.setContentView(inflate);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Both width and height are 80% of the display width, giving a square dialog; a
        // 1080-pixel-wide display gives 864 by 864.
        params.width = (int) (display.getWidth() * 0.8);
        params.height = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(params);
        dialog.show();
        Button button = (Button) dialog.findViewById(R.id.btn_sure);
        // The listener is given the answer data and the dialog itself.
        button.setOnClickListener(new ConfirmClickListener(this, ansData, dialog));
    }

    /**
     * Maps each prepare code to its send code; any other value posts nothing.
     */
    private void dispatchStep(int step) {
        try {
            if(step==MSG_PREPARE_ACTIVATION){
                sendMessageWhat(MSG_SUBMIT_ACTIVATION);
            }
            if(step==MSG_PREPARE_PRICE){
                sendMessageWhat(MSG_FETCH_PRICE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
