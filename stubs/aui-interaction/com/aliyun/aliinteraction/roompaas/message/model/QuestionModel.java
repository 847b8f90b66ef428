// Stand-in for Aliyun AUI live interaction kit (outside service, not served): a question message of the live
// room (its id and, for a result, the answer counts).
package com.aliyun.aliinteraction.roompaas.message.model;

import java.util.List;

public class QuestionModel {

    public static class CustomerMessageContent {

        public static class Answer {
            public String answer_id;
            public String count;
        }

        public String question_id;
        public List<Answer> answer;
    }

    private String message_id;
    private CustomerMessageContent content;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public CustomerMessageContent getContent() {
        return content;
    }

    public void setContent(CustomerMessageContent content) {
        this.content = content;
    }
}
