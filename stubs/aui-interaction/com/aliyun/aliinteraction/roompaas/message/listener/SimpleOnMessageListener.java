// Stand-in for Aliyun AUI live interaction kit (outside service, not served): a listener of live room
// messages; no live room can be joined, so none arrives.
package com.aliyun.aliinteraction.roompaas.message.listener;

import com.aliyun.aliinteraction.model.Message;
import com.aliyun.aliinteraction.roompaas.message.model.QuestionModel;

public class SimpleOnMessageListener {

    public void onReceivedQuestion(Message<QuestionModel> message) {
    }
}
