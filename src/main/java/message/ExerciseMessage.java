package message;

import java.util.List;

/**
 * One message of the chat exercise (ExerciseType11Fragment, MessageExerciseAdapter): a question
 * of the teacher (sender "0") with its picture, audio and answer options, or the student's reply
 * (sender "1"); its status ("0" a question to answer, "1" a reply, also read as its type) and
 * whether it has been answered.
 */
public class ExerciseMessage {

    private String id;
    private String status;
    private String sender;
    private boolean answered;
    private String text;
    private String audio;
    private String image;
    private String avatarUrl;
    private String userName;
    private String flowId;
    private String flowName;
    private List<ExerciseMessageAnswer> answers;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setStatus(String status) { this.status = status; }
    public String getType() { return status; }
    public void setSender(String sender) { this.sender = sender; }
    public String getSenderType() { return sender; }
    public boolean isAnswered() { return answered; }
    public void setAnswered(boolean answered) { this.answered = answered; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getAudio() { return audio; }
    public void setAudio(String audio) { this.audio = audio; }
    public void setImage(String image) { this.image = image; }
    public String getImageUrl() { return image; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getUserName() { return userName; }
    public void setFlowId(String flowId) { this.flowId = flowId; }
    public void setFlowName(String flowName) { this.flowName = flowName; }
    public void setAnswers(List<ExerciseMessageAnswer> answers) { this.answers = answers; }
    public List<ExerciseMessageAnswer> getOptions() { return answers; }

    /** One answer option of a question. */
    public static class ExerciseMessageAnswer {

        private String id;
        private String text;
        private String audio;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public void setAudio(String audio) { this.audio = audio; }
    }
}
