package com.galredex.pbook.activity.courseactivity.videointeractive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One exercise of a teaching flow or an interactive video, built from the step models of one
 * practice group (TeachingFlowBuilder, InteractiveVideoActivity, SortActivity) and handed to the
 * exercise fragments in a Bundle. The screens read the same values under several names (the
 * stem text also as content/title/question stem, the picture also as image/background, the
 * answers also as options); those getters return the one field that was set.
 */
public class ExerciseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String text;            // stem text (model_text)
    private String pic;             // stem picture (model_pic)
    private String audio;           // stem audio (model_audio)
    private String extendText;      // model_extend_text
    private String practiceType;    // model_practice_type: which page shows the exercise
    private String modelType;       // model_type of the group (sort pages)
    private String resources;       // model_resources, or the signed video URL of type "7"
    private int index;              // position in the flow
    private int total;              // size of the flow
    private List<AnswerBean> answers;
    private List<TopicExpand> topicExpands;
    private List<ExerciseInfo> subExercises;  // the run of type "11" exercises of a wrapper

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }

    public String getAudio() { return audio; }
    public void setAudio(String audio) { this.audio = audio; }

    public String getExtendText() { return extendText; }
    public void setExtendText(String extendText) { this.extendText = extendText; }

    public String getPracticeType() { return practiceType; }
    public void setPracticeType(String practiceType) { this.practiceType = practiceType; }

    public void setModelType(String modelType) { this.modelType = modelType; }

    /** The group's model type where one was set (sort pages), else the practice type. */
    public String getType() { return modelType != null ? modelType : practiceType; }

    public String getResources() { return resources; }
    public void setResources(String resources) { this.resources = resources; }

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }

    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }

    public List<AnswerBean> getAnswers() { return answers; }
    public void setAnswers(List<AnswerBean> answers) { this.answers = answers; }

    public List<TopicExpand> getTopicExpands() { return topicExpands; }
    public void setTopicExpands(List<TopicExpand> topicExpands) { this.topicExpands = topicExpands; }

    public List<ExerciseInfo> getSubExercises() { return subExercises; }
    public void setSubExercises(List<ExerciseInfo> subExercises) { this.subExercises = subExercises; }

    /**
     * One answer (option) of an exercise, plus the state the pages keep on it while the user
     * answers (selected, filled, playing, sizes).
     */
    public static class AnswerBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String practiceGroup;
        private String pic;
        private String text;
        private String validity;    // "1": the correct answer
        private String name;
        private String id;
        private String audio;
        private String color;
        private String action;
        private String coordinate;  // model_coordinate: where the answer sits on the picture
        private int index;          // 1-based position: the correct order of a sort page
        private String imageSize;   // "width,height" when known
        private int width;
        private int height;
        private boolean filled;
        private String filledText;  // the number the user gave on a sort page
        private boolean correct;
        private boolean answered;
        private boolean selected;
        private int selectedOrder = -1;
        private boolean playing;

        public String getPracticeGroup() { return practiceGroup; }
        public void setPracticeGroup(String practiceGroup) { this.practiceGroup = practiceGroup; }

        public String getPic() { return pic; }
        public void setPic(String pic) { this.pic = pic; }

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }

        public String getValidity() { return validity; }
        public void setValidity(String validity) { this.validity = validity; }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }

        public String getAudio() { return audio; }
        public void setAudio(String audio) { this.audio = audio; }

        public String getColor() { return color; }
        public void setColor(String color) { this.color = color; }

        public String getAction() { return action; }
        public void setAction(String action) { this.action = action; }

        public String getCoordinate() { return coordinate; }
        public void setCoordinate(String coordinate) { this.coordinate = coordinate; }

        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }

        public String getImageSize() { return imageSize; }

        public int getWidth() { return width; }
        public void setWidth(int width) { this.width = width; }
        public int getHeight() { return height; }
        public void setHeight(int height) { this.height = height; }

        public boolean isFilled() { return filled; }
        public void setFilled(boolean filled) { this.filled = filled; }
        public String getFilledText() { return filledText; }
        public void setFilledText(String filledText) { this.filledText = filledText; }

        public boolean isCorrect() { return correct; }
        public void setCorrect(boolean correct) { this.correct = correct; }

        public boolean isAnswered() { return answered; }
        public void setAnswered(boolean answered) { this.answered = answered; }

        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
        public int getSelectedOrder() { return selectedOrder; }
        public void setSelectedOrder(int selectedOrder) { this.selectedOrder = selectedOrder; }

        public boolean isPlaying() { return playing; }
        public void setPlaying(boolean playing) { this.playing = playing; }
    }

    /** Extra content of an exercise (practice group "4"): a picture, a text and an audio. */
    public static class TopicExpand implements Serializable {

        private static final long serialVersionUID = 1L;

        private String pic;
        private String text;
        private String audio;

        public String getPic() { return pic; }
        public void setPic(String pic) { this.pic = pic; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getAudio() { return audio; }
        public void setAudio(String audio) { this.audio = audio; }
    }
}
