/*
 * Holds one question together with a page of its replies, as carried in rlt_data of
 * QuestionReplyListResultBean. The outer class keeps the question's text, author and timestamps.
 * AnswerpageBean holds the paging values and a list of AnswerListBean entries, one per reply.
 * Every scalar, counts and IDs included, is a String, so callers must parse numbers themselves and
 * handle null when a value is absent. Accessors store and return references as given, with no
 * copying or checks.
 */
package com.galredex.pbook.bean.wiki;

import java.util.List;

public class QuestionReplyResultInfo{

        /**
         * Kept as text like every other count here. Parse it before comparing or sorting, since
         * the string "9" sorts after "10".
         */
        private String qcount;
        private String question_content;
        private String create_time;
        private String customer_name;
        private String customer_photo;
        private String recommend;
        /**
         * Same key name as question_id in QuestionReplyListRequestBean, so the value can be handed
         * back unchanged to request another page of replies.
         */
        private String question_id;
        /**
         * Null until set, so code reading replies must check this and then getAnswerList before
         * iterating.
         */
        private AnswerpageBean answerpage;
        private String question_name;
        /**
         * No values are interpreted in this class, so callers compare the raw string.
         */
        private String follow_status;
        private String customer_id;
        private String update_time;

        public String getQcount() {
            return qcount;
        }

        public void setQcount(String qcount) {
            this.qcount = qcount;
        }

        public String getQuestion_content() {
            return question_content;
        }

        public void setQuestion_content(String question_content) {
            this.question_content = question_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_photo() {
            return customer_photo;
        }

        public void setCustomer_photo(String customer_photo) {
            this.customer_photo = customer_photo;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public AnswerpageBean getAnswerpage() {
            return answerpage;
        }

        public void setAnswerpage(AnswerpageBean answerpage) {
            this.answerpage = answerpage;
        }

        public String getQuestion_name() {
            return question_name;
        }

        public void setQuestion_name(String question_name) {
            this.question_name = question_name;
        }

        public String getFollow_status() {
            return follow_status;
        }

        public void setFollow_status(String follow_status) {
            this.follow_status = follow_status;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Static nested, so instances carry no reference to an outer QuestionReplyResultInfo and
         * can be built on their own.
         */
        public static class AnswerpageBean {

            /**
             * Same key as page_id in the request bean, and both are strings, so any numeric paging
             * needs a parse first: Integer.parseInt("2") + 1 gives 3, which must be turned back
             * into text.
             */
            private String page_id;
            /**
             * Held as text like page_id, so parse it before comparing it with a list size.
             */
            private String total;
            /**
             * getAnswerList returns this list by reference, so adding or removing entries through
             * the getter changes this bean. It is null when never set.
             */
            private List<AnswerListBean> answerList;

            public String getPage_id() {
                return page_id;
            }

            public void setPage_id(String page_id) {
                this.page_id = page_id;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            /**
             * One reply entry, with the same fields as ReplyDetailInfo plus customer_id and
             * update_time.
             */
            public static class AnswerListBean {
                /**
                 * Kept as raw text with no meaning assigned here, so compare values exactly as
                 * received.
                 */
                private String answer_admire_status;
                private String customer_name;
                /**
                 * Count as text, e.g. "12". Increment it by parsing and formatting, because "12" +
                 * 1 in Java gives "121".
                 */
                private String count_up;
                private String customer_photo;
                private String customer_id;
                /**
                 * Can be passed to ReplyDetailRequestBean.setAnswer_id to load this reply's
                 * detail.
                 */
                private String answer_id;
                private String update_time;
                private String answer_content;
                private String customer_label;
                public String getAnswer_admire_status() {
                    return answer_admire_status;
                }

                public void setAnswer_admire_status(String answer_admire_status) {
                    this.answer_admire_status = answer_admire_status;
                }

                public String getCustomer_name() {
                    return customer_name;
                }

                public void setCustomer_name(String customer_name) {
                    this.customer_name = customer_name;
                }

                public String getCount_up() {
                    return count_up;
                }

                public void setCount_up(String count_up) {
                    this.count_up = count_up;
                }

                public String getCustomer_photo() {
                    return customer_photo;
                }

                public void setCustomer_photo(String customer_photo) {
                    this.customer_photo = customer_photo;
                }

                public String getCustomer_id() {
                    return customer_id;
                }

                public void setCustomer_id(String customer_id) {
                    this.customer_id = customer_id;
                }

                public String getAnswer_id() {
                    return answer_id;
                }

                public void setAnswer_id(String answer_id) {
                    this.answer_id = answer_id;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }

                public String getAnswer_content() {
                    return answer_content;
                }

                public void setAnswer_content(String answer_content) {
                    this.answer_content = answer_content;
                }

                public String getCustomer_label() {
                    return customer_label;
                }

                public void setCustomer_label(String customer_label) {
                    this.customer_label = customer_label;
                }

            }
        }
    }
