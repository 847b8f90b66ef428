// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the live room's message
// service; no live room can be joined, so none is ever handed out.
package com.aliyun.aliinteraction.roompaas.message;

import com.aliyun.aliinteraction.base.Callback;
import com.aliyun.aliinteraction.roompaas.message.listener.SimpleOnMessageListener;
import com.aliyun.aliinteraction.roompaas.message.model.QuestionModel;

public interface AUIMessageService {

    void addMessageListener(SimpleOnMessageListener listener);

    void sendQuestion(QuestionModel question, Callback<String> callback);

    void stopLive(Callback<String> callback);
}
