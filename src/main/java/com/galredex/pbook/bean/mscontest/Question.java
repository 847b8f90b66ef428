/*
 * Holds one contest question with up to four answer options, each able to carry audio, image and
 * text, plus the expected answer and question metadata, all as strings. It implements Parcelable
 * so a Question can be passed between Android components. writeToParcel flattens the 23 fields in
 * a fixed order, and both the Parcel constructor used by CREATOR and readFromParcel read them back
 * in that same order. The getters and setters just store and return references.
 */
package com.galredex.pbook.bean.mscontest;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {
	private String answer1_audio; // 答案1语音
	private String answer1_image; // 答案1图片
	private String answer1_text; // 答案1文本
	private String answer2_audio; // 答案2语音
	private String answer2_image; // 答案2图片
	private String answer2_text; // 答案2文本
	private String answer3_audio; // 答案3语音
	private String answer3_image; // 答案3图片
	private String answer3_text; // 答案3文本
	private String answer4_audio; // 答案4语音
	private String answer4_image; // 答案4图片
	private String answer4_text; // 答案4文本
	private String answer_time; // 答题时间
	private String answer_value; // 答案
	private String question_audio; // 问题语音
	private String question_base; // 问题基类
	private String question_id; // 问题ID
	private String question_img; // 问题图片
	private String question_level; // 问题等级
	private String question_points; // 问题积分
	private String question_text; // 问题文本
	private String question_tag; // 问题标签
	private String question_type; // 问题类型

	/**
	 * The no-argument constructor leaves every field null. Such an instance can still be
	 * parcelled, since Parcel.writeString accepts null and readString returns it again.
	 */
	public Question() {
	}

	/**
	 * Refills this existing instance from a parcel, overwriting every field. The read order must
	 * match writeToParcel exactly, because the strings carry no names in the parcel and would land
	 * in the wrong fields.
	 */
	public void readFromParcel(Parcel in) {
		answer1_audio = in.readString();
		answer1_image = in.readString();
		answer1_text = in.readString();
		answer2_audio = in.readString();
		answer2_image = in.readString();
		answer2_text = in.readString();
		answer3_audio = in.readString();
		answer3_image = in.readString();
		answer3_text = in.readString();
		answer4_audio = in.readString();
		answer4_image = in.readString();
		answer4_text = in.readString();
		answer_value = in.readString();
		question_audio = in.readString();
		question_base = in.readString();
		question_id = in.readString();
		question_img = in.readString();
		question_level = in.readString();
		question_points = in.readString();
		question_text = in.readString();
		question_tag = in.readString();
		question_type = in.readString();
		// answer_time is read last to match its position at the end of writeToParcel, even though
		// the field is declared earlier in the class.
		answer_time =   in.readString();
	}

	/**
	 * Returns 0 because no field holds a file descriptor or other special object.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields as a positional sequence. Adding, removing or reordering a field here
	 * needs the same change in both the Parcel constructor and readFromParcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(answer1_audio);
		dest.writeString(answer1_image);
		dest.writeString(answer1_text);
		dest.writeString(answer2_audio);
		dest.writeString(answer2_image);
		dest.writeString(answer2_text);
		dest.writeString(answer3_audio);
		dest.writeString(answer3_image);
		dest.writeString(answer3_text);
		dest.writeString(answer4_audio);
		dest.writeString(answer4_image);
		dest.writeString(answer4_text);
		dest.writeString(answer_value);
		dest.writeString(question_audio);
		dest.writeString(question_base);
		dest.writeString(question_id);
		dest.writeString(question_img);
		dest.writeString(question_level);
		dest.writeString(question_points);
		dest.writeString(question_text);
		dest.writeString(question_tag);
		dest.writeString(question_type);
		// answer_time goes last. If a new field were written before it but read after it,
		// answer_time would receive the new field's value, and the new field would receive
		// answer_time's.
		dest.writeString(answer_time);
	}

	/**
	 * Used by CREATOR to build a fresh Question. It repeats the read sequence of readFromParcel,
	 * so the two must stay identical to each other and to writeToParcel.
	 */
	public Question(Parcel in) {
		answer1_audio = in.readString();
		answer1_image = in.readString();
		answer1_text = in.readString();
		answer2_audio = in.readString();
		answer2_image = in.readString();
		answer2_text = in.readString();
		answer3_audio = in.readString();
		answer3_image = in.readString();
		answer3_text = in.readString();
		answer4_audio = in.readString();
		answer4_image = in.readString();
		answer4_text = in.readString();
		answer_value = in.readString();
		question_audio = in.readString();
		question_base = in.readString();
		question_id = in.readString();
		question_img = in.readString();
		question_level = in.readString();
		question_points = in.readString();
		question_text = in.readString();
		question_tag = in.readString();
		question_type = in.readString();
		answer_time =   in.readString();
	}

	/**
	 * Android looks this static field up by name to rebuild Question objects from a parcel, so it
	 * must stay public, static and named CREATOR.
	 */
	public static final Creator<Question> CREATOR = new Creator<Question>() {
		@Override
		public Question createFromParcel(Parcel in) {
			return new Question(in);
		}

		// Creates an array of the requested size with every slot null, used when arrays of
		// questions are parcelled.
		@Override
		public Question[] newArray(int size) {
			return new Question[size];
		}
	};

	public String getAnswer1_audio() {
		return answer1_audio;
	}

	public String getAnswer1_image() {
		return answer1_image;
	}

	public String getAnswer1_text() {
		return answer1_text;
	}

	public String getAnswer2_audio() {
		return answer2_audio;
	}

	public String getAnswer2_image() {
		return answer2_image;
	}

	public String getAnswer2_text() {
		return answer2_text;
	}

	public String getAnswer3_audio() {
		return answer3_audio;
	}

	public String getAnswer3_image() {
		return answer3_image;
	}

	public String getAnswer3_text() {
		return answer3_text;
	}

	public String getAnswer4_audio() {
		return answer4_audio;
	}

	public String getAnswer4_image() {
		return answer4_image;
	}

	public String getAnswer4_text() {
		return answer4_text;
	}

	public String getAnswer_time() {
		return answer_time;
	}

	public String getAnswer_value() {
		return answer_value;
	}

	public String getQuestion_audio() {
		return question_audio;
	}

	public String getQuestion_base() {
		return question_base;
	}

	public String getQuestion_id() {
		return question_id;
	}

	public String getQuestion_img() {
		return question_img;
	}

	public String getQuestion_level() {
		return question_level;
	}

	public String getQuestion_points() {
		return question_points;
	}

	public String getQuestion_tag() {
		return question_tag;
	}

	public String getQuestion_text() {
		return question_text;
	}

	public String getQuestion_type() {
		return question_type;
	}

	public void setAnswer1_audio(String answer1_audio) {
		this.answer1_audio = answer1_audio;
	}

	public void setAnswer1_image(String answer1_image) {
		this.answer1_image = answer1_image;
	}

	public void setAnswer1_text(String answer1_text) {
		this.answer1_text = answer1_text;
	}

	public void setAnswer2_audio(String answer2_audio) {
		this.answer2_audio = answer2_audio;
	}

	public void setAnswer2_image(String answer2_image) {
		this.answer2_image = answer2_image;
	}

	public void setAnswer2_text(String answer2_text) {
		this.answer2_text = answer2_text;
	}

	public void setAnswer3_audio(String answer3_audio) {
		this.answer3_audio = answer3_audio;
	}

	public void setAnswer3_image(String answer3_image) {
		this.answer3_image = answer3_image;
	}

	public void setAnswer3_text(String answer3_text) {
		this.answer3_text = answer3_text;
	}

	public void setAnswer4_audio(String answer4_audio) {
		this.answer4_audio = answer4_audio;
	}

	public void setAnswer4_image(String answer4_image) {
		this.answer4_image = answer4_image;
	}

	public void setAnswer4_text(String answer4_text) {
		this.answer4_text = answer4_text;
	}

	public void setAnswer_time(String answer_time) {
		this.answer_time = answer_time;
	}

	public void setAnswer_value(String answer_value) {
		this.answer_value = answer_value;
	}

	public void setQuestion_audio(String question_audio) {
		this.question_audio = question_audio;
	}

	public void setQuestion_base(String question_base) {
		this.question_base = question_base;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public void setQuestion_img(String question_img) {
		this.question_img = question_img;
	}

	public void setQuestion_level(String question_level) {
		this.question_level = question_level;
	}

	public void setQuestion_points(String question_points) {
		this.question_points = question_points;
	}

	public void setQuestion_tag(String question_tag) {
		this.question_tag = question_tag;
	}

	public void setQuestion_text(String question_text) {
		this.question_text = question_text;
	}

	public void setQuestion_type(String question_type) {
		this.question_type = question_type;
	}

}
