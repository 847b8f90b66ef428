/*
 * Shows a feedback form with a live remaining-character counter capped at maxLength, and posts the
 * text when the submit view is tapped. initLayout sets the layout and wires every listener.
 * watchInputLength attaches a TextWatcher that updates the counter and trims input past the cap.
 * The submit handler rejects empty text, wraps the text in an Ask4FeedBackBean and reacts only to
 * success, with a toast; the field is left unchanged after sending.
 */
package com.galredex.pbook.activity.myactivity.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.feedback.Ask4FeedBackBean;
import com.galredex.pbook.bean.global.UIBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class FeedBackActivity extends BaseActivity {
    public UIBean uiBean;

    public int layoutId = R.layout.activity_feedback;

    public EditText inputEdit;
    /**
     * Character cap shared by the counter label and the watcher; changing it moves both the
     * initial "剩余300字" text and the trimming point.
     */
    public int maxLength = 300;

    public static void start(Context context){
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    public void initLayout() {
        setContentView(layoutId);
        uiBean = new UIBean(this);
        statusBarView(uiBean.get(401));
        inputEdit = findViewById(R.id.editinfo);

                // Seeds the counter before any typing, since the watcher only updates it after a
                // change.
                uiBean.txt(103).setText("剩余"+maxLength+"字");

        uiBean.get(201).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearResource();
            }
        });

        // Multi-line with wrapping instead of horizontal scrolling, so long feedback wraps inside
        // the box.
        inputEdit.setSingleLine(false);
        inputEdit.setHorizontallyScrolling(false);
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Alternates between hiding the keyboard and letting the action through
            public boolean firstAction =true;
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if( firstAction){
                    firstAction= false;

                    // Hides the keyboard from the currently focused window; returning true
                    // consumes this first action.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return  true;
                }

                firstAction =true;
                return false;
            }
        });

        watchInputLength();

        uiBean.get(101).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(getThis());

                // Empty input stops here with a toast, so no request is sent; the keyboard has
                // already been hidden.
                if (StringUtil.isEmpty(inputEdit.getText().toString())){
                    toast("亲，请先输入反馈意见~");
                    return;
                }

                Ask4FeedBackBean bean = new Ask4FeedBackBean();
                bean.setFeedback(inputEdit.getText().toString());

                // Sent without a progress dialog; only the success callback is handled, and it
                // just shows a toast.
                CommonUtils.stringHelper.postNoDialog(bean, new INetinfoOnlySuccessListener() {
                    @Override
                    public void onAfterNet(Response msg, Object errorMsg) {
                         CommonUtils.showToast("提交成功~");
                    }
                });

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Keyboard hiding is wrapped so any exception it throws during teardown is logged instead
        // of propagating.
        try {
            CommonUtils.hideKeyboard(getThis());
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    public final void watchInputLength() {
            TextWatcher textWatcher = new TextWatcher() {
                public CharSequence charBeforeTextChanged;
                public int editStart;
                public int editEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // onTextChanged receives the text as it stands after the change, so this field
                    // holds the new text, not the old one.
                    charBeforeTextChanged = s;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    editStart = inputEdit.getSelectionStart();
                    editEnd = inputEdit.getSelectionEnd();

                    // For example, 301 characters give 300 - 301 = -1, which is shown briefly
                    // before the trim below; 120 characters show 180.
                    int remainLength = maxLength - charBeforeTextChanged.length();

                    uiBean.txt(103).setText("剩余" + remainLength + "字");
                    if (charBeforeTextChanged.length() > maxLength) {
                        CommonUtils.showToast("你输入的字数已经超过了限制！");
                        // Removes the single character just before the cursor start; these edits
                        // re-enter this watcher, which refreshes the counter for the shorter text.
                        s.delete(editStart-1, editEnd);
                        int tempSelection = editStart;
                        inputEdit.setText(s);
                        inputEdit.setSelection(tempSelection);
                    }
                }
            };

            inputEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void initHandler(Message msg) {

    }
}
