/*
 * Edits one signup field, chosen by the "type" extra, and records the edited text in the static
 * changedValues map when the user confirms. initLayout prefills from the "txt" extra and shows one
 * of two layouts. customer_address gets a multi-line address field and a numeric zip field; other
 * types get the single-line value layout. The confirm click queues MSG_SAVE, and initHandler
 * stores the text and closes the screen.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ChangeLayoutBinding;
import com.galredex.pbook.widget.WithClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改子女姓名等
 * */

public class ChangeSignupActivity extends BaseActivity {
    /**
     * Static, so entries outlive this activity and are replaced by key on each save; nothing here
     * clears the map.
     */
    public static Map<String, String> changedValues = new HashMap<String, String>();
    public TextView headerText, confirmButton;
    public String originalText = "";
    public String fieldType;// 子女姓名，报名人手机号
    public WithClearEditText editText, zipEdit;
    public String zipCode = "";
    public static final int MSG_SAVE = 0x01;
    public ChangeLayoutBinding binding;

    @Override
    public void bindClickView(int id) {
        super.bindClickView(id);
        if (id == R.id.shuoming) {
            finish();
        } else if (id == R.id.txt_confirm) {// 确定保存
            // Input is rejected only when both edits are empty. The edit not shown for this type
            // is never prefilled, so in practice this tests whichever field is visible.
            if (editText.editText.getText().toString().isEmpty() &&
                    binding.valueEdit.editText.getText().toString().isEmpty()) {
                Toast.makeText(ChangeSignupActivity.this, "请输入内容",
                        Toast.LENGTH_SHORT).show();
            } else {
                sendMsg(MSG_SAVE);
            }
        }
    }

    @Override
    public void initHandler(Message msg) {
        // child_name is stored under "babyname", babyphone under its own name, and a
        // customer_address edit under "customer_address" with its zip code under "zipcode".
        if (MSG_SAVE == msg.what) {
            // A type other than these three stores nothing but still closes with the success
            // toast.
            if (fieldType.equals("child_name")) {
                changedValues.put("babyname", binding.valueEdit.editText
                        .getText().toString());
            }
            if (fieldType.equals("babyphone")) {
                changedValues.put("babyphone", binding.valueEdit.editText.getText().toString());
            }
            if (fieldType.equals("customer_address")) {
                changedValues.put("customer_address", editText.editText.getText().toString());
                changedValues.put("zipcode", zipEdit.editText.getText().toString());
            }

            finish();
            Toast.makeText(ChangeSignupActivity.this, "修改成功",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initLayout() {

        binding = ChangeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The type extra must be present, because every equals call on fieldType would throw on
        // null.
        fieldType = getIntent().getStringExtra("type");
        originalText = getIntent().getStringExtra("txt");
        editText = (WithClearEditText) findViewById(R.id.edit_change);
        editText.editText.setSingleLine(false);
        binding.valueEdit.editText.setSingleLine(true);

        if (fieldType.equals("customer_address")) {
            zipCode = getIntent().getStringExtra("zipcode");
            // zipEdit is looked up only for customer_address, the one case that reads it later.
            zipEdit = (WithClearEditText) findViewById(R.id.edit_zip);
            zipEdit.editText.setText(zipCode);
            zipEdit.useNumberInput();
            editText.editText.setText(originalText);
            binding.addressLayout.setVisibility(View.VISIBLE);
        } else {
            binding.valueEdit.editText.setText(originalText);
            if (fieldType.equals("babyphone")) {
                binding.valueEdit.setPhoneMode();
            }
            binding.valueLayout.setVisibility(View.VISIBLE);
        }

        headerText = (TextView) findViewById(R.id.header_text);
        confirmButton = (TextView) findViewById(R.id.txt_confirm);
        confirmButton.setText("确定");
        headerText.setText("报名信息修改");
        confirmButton.setOnClickListener(this);
    }

}
