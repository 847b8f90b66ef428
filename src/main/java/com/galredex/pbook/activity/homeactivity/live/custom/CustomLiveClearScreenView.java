/*
 * A button that sends a screen-clear instruction to the live room, shown only when
 * DeviceUtils.hasCustomerLevel2 holds. A click goes to the static component, which sends a
 * question message with a fresh message id and no content through the live context's message
 * service.
 */
package com.galredex.pbook.activity.homeactivity.live.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.aliyun.aliinteraction.base.Callback;
import com.aliyun.aliinteraction.roompaas.message.model.QuestionModel;
import com.aliyun.aliinteraction.uikit.core.BaseComponent;
import com.aliyun.aliinteraction.uikit.core.ComponentHolder;
import com.aliyun.aliinteraction.uikit.core.IComponent;
import com.google.gson.Gson;

import config.AppConfig;
import app.util2.DeviceUtils;

public class CustomLiveClearScreenView extends AppCompatTextView implements ComponentHolder {

    public final ClearScreenComponent clearComponent = new ClearScreenComponent();

    public CustomLiveClearScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 权限处理 判断权限是否清屏
        if (DeviceUtils.hasCustomerLevel2()) setVisibility(VISIBLE);
        else setVisibility(GONE);

        // 清屏事件处理
        setOnClickListener(this::onClearClick);
    }

    private void onClearClick(View view) {
        clearComponent.sendClearScreen();
    }

    @Override
    public IComponent getComponent() {
        return clearComponent;
    }

    // 清屏逻辑处理
    public static class ClearScreenComponent extends BaseComponent {

        public final Gson gson = new Gson();

        public void sendClearScreen() {
            QuestionModel model = new QuestionModel();
            model.setMessage_id(AppConfig.INSTANCE.generateMessageId());
            // The new id and null content make up the whole instruction; nothing else is set on
            // the model.
            model.setContent(null);
            liveContext.getMessageService().sendQuestion(model, new Callback<String>() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onError(com.aliyun.aliinteraction.base.Error error) {
                    showToast("清屏指令发送失败，错误码：" + error.msg);
                }
            });
        }
    }
}
