/*
 * Bundles one target word record (LearnWordBean) with three more word records (DisturbWord1Bean,
 * DisturbWord2Bean, DisturbWord3Bean), four string values and two boolean flags, and lets the
 * whole set pass through an Android Parcel. Writing goes through writeToParcel, which stores the
 * two flags as single bytes, then the four strings, then each nested record through
 * writeParcelable. Reading goes back through the Parcel constructor (reached via CREATOR) or
 * readFromParcel, and both must take values off the parcel in exactly that order. Each nested
 * class repeats the same pattern for its own string fields, so the outer layout also depends on
 * every nested writeToParcel and its matching constructor agreeing slot by slot. Beyond parceling,
 * the types only hold state through getters and setters with no checks, so any reference field may
 * be null.
 */
package com.galredex.pbook.bean.activity.dictionary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outer record whose parcel layout is two flag bytes, four strings, then four nested records, in
 * that order and independent of the order in which the fields are declared below.
 */
public class TodayLearnWordBean implements Parcelable {

    /**
     * The target word record; written as the first of the four nested parcelables and read back
     * with LearnWordBean's class loader.
     */
    private LearnWordBean learnWord;
    /**
     * First of three extra word records, each its own class so writeParcelable can tag it with a
     * distinct class name even though the three disturb classes share one field layout.
     */
    private DisturbWord1Bean disturbWord1;
    private DisturbWord2Bean disturbWord2;
    private DisturbWord3Bean disturbWord3;
    /**
     * These three values are kept as raw strings, not booleans, and go through the parcel
     * unchanged; this class gives them no meaning and never compares them.
     */
    private String is_review;
    private String is_todayword;
    private String is_todaylearned;
    /**
     * Both flags start false on a fresh instance and are the only outer fields sent as bytes
     * rather than strings or parcelables.
     */
    private boolean isError=false;
    private boolean isSelect=false;

    /**
     * Declared apart from the other strings but written first among the four outer strings, right
     * after the two flag bytes.
     */
    private String show_type;

    /**
     * Leaves every reference field null and both flags false; callers fill it through the setters,
     * and a parcel written from such an instance carries null strings and null nested records.
     */
    public TodayLearnWordBean() {
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    /**
     * One full word record carried as 20 strings; its parcel layout is the order used in
     * writeToParcel, which the Parcel constructor and readFromParcel both mirror.
     */
    public static class LearnWordBean implements Parcelable {

        /**
         * All fields are plain strings with no parsing or validation, so ids, dates, URLs and
         * statuses keep whatever text they were set to.
         */
        private String lexicon_id;
        private String word_id;
        private String word_key;
        private String word_pic;
        private String word_audio;
        private String word_explanation;
        private String word_parts_of_speech;
        /**
         * Returned by getWord_mutex_key under the Object type, though stored and set as a String.
         */
        private String word_mutex_key;
        private String lexicon_status;
        private String learn_status;
        private String lastlearn_date;
        private String word_pic_url;
        private String word_audio_url;
        private String sentence_example;
        private String sentence_example_audio;
        private String sentence_example_cn;
        private String word_audio_cn_url;
        /**
         * Exists only in LearnWordBean; the disturb classes have no divider or extended key, which
         * is why their parcels hold 18 strings instead of 20.
         */
        private String word_divider;
        private String sentence_example_audio_url;

        /**
         * Declared last, but parceled fourth, straight after word_key; any new field must likewise
         * be placed at the same slot in the writer and both readers, not at the end of the
         * declarations.
         */
        private String word_key_extend;

        public String getWord_key_extend() {
            return word_key_extend;
        }

        public void setWord_key_extend(String word_key_extend) {
            this.word_key_extend = word_key_extend;
        }

        /**
         * Gives an all-null record for callers that fill it through setters rather than from a
         * parcel.
         */
        public LearnWordBean() {

        }

        /**
         * Refills an existing instance from a parcel instead of building a new one; the parcel
         * must be positioned at the start of this record's 20 strings, and every field is
         * overwritten, including with null where null was written.
         */
        public void readFromParcel(Parcel source) {
            this.lexicon_id = source.readString();
            this.word_id = source.readString();
            this.word_key = source.readString();
            // Fourth slot: word_key_extend follows word_key here, matching writeToParcel, so
            // moving this line would shift every later value into the wrong field.
            this.word_key_extend = source.readString();
            this.word_pic = source.readString();
            this.word_audio = source.readString();
            this.word_explanation = source.readString();
            this.word_parts_of_speech = source.readString();
            this.word_mutex_key = source.readString();
            this.lexicon_status = source.readString();
            this.learn_status = source.readString();
            this.lastlearn_date = source.readString();
            this.word_pic_url = source.readString();
            this.word_audio_url = source.readString();
            this.sentence_example = source.readString();
            this.sentence_example_audio = source.readString();
            this.sentence_example_cn = source.readString();
            this.word_audio_cn_url = source.readString();
            // Nineteenth slot, before the final audio URL; this must stay in step with the writer
            // and the constructor.
            this.word_divider = source.readString();
            this.sentence_example_audio_url = source.readString();
        }

        /**
         * Returns 0 because the record holds only strings and so writes no file descriptors into
         * the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lexicon_id);
            dest.writeString(this.word_id);
            dest.writeString(this.word_key);
            // Slot four, the same place both readers expect word_key_extend.
            dest.writeString(this.word_key_extend);
            dest.writeString(this.word_pic);
            dest.writeString(this.word_audio);
            dest.writeString(this.word_explanation);
            dest.writeString(this.word_parts_of_speech);
            dest.writeString(this.word_mutex_key);
            dest.writeString(this.lexicon_status);
            dest.writeString(this.learn_status);
            dest.writeString(this.lastlearn_date);
            dest.writeString(this.word_pic_url);
            dest.writeString(this.word_audio_url);
            dest.writeString(this.sentence_example);
            dest.writeString(this.sentence_example_audio);
            dest.writeString(this.sentence_example_cn);
            dest.writeString(this.word_audio_cn_url);
            // Slot 19; readers take word_divider from this same position before the last URL.
            dest.writeString(this.word_divider);
            dest.writeString(this.sentence_example_audio_url);
        }

        /**
         * Used by CREATOR to rebuild a record; it reads the same 20 slots as readFromParcel, so
         * the two readers and writeToParcel must change together.
         */
        public LearnWordBean(Parcel in) {
            this.lexicon_id = in.readString();
            this.word_id = in.readString();
            this.word_key = in.readString();
            this.word_key_extend = in.readString();
            this.word_pic = in.readString();
            this.word_audio = in.readString();
            this.word_explanation = in.readString();
            this.word_parts_of_speech = in.readString();
            this.word_mutex_key = in.readString();
            this.lexicon_status = in.readString();
            this.learn_status = in.readString();
            this.lastlearn_date = in.readString();
            this.word_pic_url = in.readString();
            this.word_audio_url = in.readString();
            this.sentence_example = in.readString();
            this.sentence_example_audio = in.readString();
            this.sentence_example_cn = in.readString();
            this.word_audio_cn_url = in.readString();
            this.word_divider = in.readString();
            this.sentence_example_audio_url = in.readString();
        }

        /**
         * Android finds this public static final field by its name CREATOR when the outer class
         * reads the record back with readParcelable, so it must keep that name and modifiers.
         */
        public static final Parcelable.Creator<LearnWordBean> CREATOR = new Parcelable.Creator<LearnWordBean>() {
            @Override
            public LearnWordBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes exactly the 20 strings that
                // writeToParcel produced.
                return new LearnWordBean(source);
            }

            @Override
            public LearnWordBean[] newArray(int size) {
                return new LearnWordBean[size];
            }
        };

        public String getLexicon_id() {
            return lexicon_id;
        }

        public void setLexicon_id(String lexicon_id) {
            this.lexicon_id = lexicon_id;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }

        public String getWord_key() {
            return word_key;
        }

        public void setWord_key(String word_key) {
            this.word_key = word_key;
        }

        public String getWord_pic() {
            return word_pic;
        }

        public void setWord_pic(String word_pic) {
            this.word_pic = word_pic;
        }

        public String getWord_audio() {
            return word_audio;
        }

        public void setWord_audio(String word_audio) {
            this.word_audio = word_audio;
        }

        public String getWord_explanation() {
            return word_explanation;
        }

        public void setWord_explanation(String word_explanation) {
            this.word_explanation = word_explanation;
        }

        public String getWord_parts_of_speech() {
            return word_parts_of_speech;
        }

        public void setWord_parts_of_speech(String word_parts_of_speech) {
            this.word_parts_of_speech = word_parts_of_speech;
        }

        /**
         * Hands back the same String reference under the Object type, so callers needing String
         * methods must cast the result; the setter still takes a String.
         */
        public Object getWord_mutex_key() {
            return word_mutex_key;
        }

        public void setWord_mutex_key(String word_mutex_key) {
            this.word_mutex_key = word_mutex_key;
        }

        public String getLexicon_status() {
            return lexicon_status;
        }

        public void setLexicon_status(String lexicon_status) {
            this.lexicon_status = lexicon_status;
        }

        public String getLearn_status() {
            return learn_status;
        }

        public void setLearn_status(String learn_status) {
            this.learn_status = learn_status;
        }

        public String getLastlearn_date() {
            return lastlearn_date;
        }

        public void setLastlearn_date(String lastlearn_date) {
            this.lastlearn_date = lastlearn_date;
        }

        public String getWord_pic_url() {
            return word_pic_url;
        }

        public void setWord_pic_url(String word_pic_url) {
            this.word_pic_url = word_pic_url;
        }

        public String getWord_audio_url() {
            return word_audio_url;
        }

        public void setWord_audio_url(String word_audio_url) {
            this.word_audio_url = word_audio_url;
        }

        public String getSentence_example() {
            return sentence_example;
        }

        public void setSentence_example(String sentence_example) {
            this.sentence_example = sentence_example;
        }

        public String getSentence_example_audio() {
            return sentence_example_audio;
        }

        public void setSentence_example_audio(String sentence_example_audio) {
            this.sentence_example_audio = sentence_example_audio;
        }

        public String getSentence_example_cn() {
            return sentence_example_cn;
        }

        public void setSentence_example_cn(String sentence_example_cn) {
            this.sentence_example_cn = sentence_example_cn;
        }

        public String getWord_audio_cn_url() {
            return word_audio_cn_url;
        }

        public void setWord_audio_cn_url(String word_audio_cn_url) {
            this.word_audio_cn_url = word_audio_cn_url;
        }

        public String getWord_divider() {
            return word_divider;
        }

        public void setWord_divider(String word_divider) {
            this.word_divider = word_divider;
        }

        /**
         * Last field in the parcel order, read after word_divider.
         */
        public String getSentence_example_audio_url() {
            return sentence_example_audio_url;
        }

        public void setSentence_example_audio_url(String sentence_example_audio_url) {
            this.sentence_example_audio_url = sentence_example_audio_url;
        }
    }

    /**
     * Word record with 18 string fields: the LearnWordBean set minus word_key_extend and
     * word_divider, in the same relative order, with the last URL in slot 18.
     */
    public static class DisturbWord1Bean implements Parcelable {

        private String lexicon_id;
        private String word_id;
        private String word_key;
        private String word_pic;
        private String word_audio;
        private String word_explanation;
        private String word_parts_of_speech;
        private String word_mutex_key;
        private String lexicon_status;
        private String learn_status;
        private String lastlearn_date;
        private String word_pic_url;
        private String word_audio_url;
        private String sentence_example;
        private String sentence_example_audio;
        private String sentence_example_cn;
        private String word_audio_cn_url;
        private String sentence_example_audio_url;

        /**
         * Yields an all-null record; the outer class also ends up with a null disturbWord1 if this
         * field is never set, since the outer constructor does not create one.
         */
        public DisturbWord1Bean() {
        }

        /**
         * Overwrites all 18 fields from the parcel's current position; the parcel must hold this
         * record's strings in the writer's order, or values land in the wrong fields.
         */
        public void readFromParcel(Parcel source) {
            this.lexicon_id = source.readString();
            this.word_id = source.readString();
            // Third slot; unlike LearnWordBean there is no extended key after it, so word_pic
            // follows directly.
            this.word_key = source.readString();
            this.word_pic = source.readString();
            this.word_audio = source.readString();
            this.word_explanation = source.readString();
            this.word_parts_of_speech = source.readString();
            this.word_mutex_key = source.readString();
            this.lexicon_status = source.readString();
            this.learn_status = source.readString();
            this.lastlearn_date = source.readString();
            this.word_pic_url = source.readString();
            this.word_audio_url = source.readString();
            this.sentence_example = source.readString();
            this.sentence_example_audio = source.readString();
            this.sentence_example_cn = source.readString();
            this.word_audio_cn_url = source.readString();
            this.sentence_example_audio_url = source.readString();
        }

        /**
         * Returns 0 since only strings are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lexicon_id);
            dest.writeString(this.word_id);
            dest.writeString(this.word_key);
            dest.writeString(this.word_pic);
            dest.writeString(this.word_audio);
            dest.writeString(this.word_explanation);
            dest.writeString(this.word_parts_of_speech);
            dest.writeString(this.word_mutex_key);
            dest.writeString(this.lexicon_status);
            dest.writeString(this.learn_status);
            dest.writeString(this.lastlearn_date);
            dest.writeString(this.word_pic_url);
            dest.writeString(this.word_audio_url);
            dest.writeString(this.sentence_example);
            dest.writeString(this.sentence_example_audio);
            dest.writeString(this.sentence_example_cn);
            dest.writeString(this.word_audio_cn_url);
            // The 18th and final slot.
            dest.writeString(this.sentence_example_audio_url);
        }

        /**
         * Rebuilds the record for CREATOR by reading the same 18 slots, in the same order, as
         * writeToParcel.
         */
        public DisturbWord1Bean(Parcel in) {
            this.lexicon_id = in.readString();
            this.word_id = in.readString();
            this.word_key = in.readString();
            this.word_pic = in.readString();
            this.word_audio = in.readString();
            this.word_explanation = in.readString();
            this.word_parts_of_speech = in.readString();
            this.word_mutex_key = in.readString();
            this.lexicon_status = in.readString();
            this.learn_status = in.readString();
            this.lastlearn_date = in.readString();
            this.word_pic_url = in.readString();
            this.word_audio_url = in.readString();
            this.sentence_example = in.readString();
            this.sentence_example_audio = in.readString();
            this.sentence_example_cn = in.readString();
            this.word_audio_cn_url = in.readString();
            this.sentence_example_audio_url = in.readString();
        }

        /**
         * Required lookup target for readParcelable when the outer record reads disturbWord1;
         * Android finds it by the exact name CREATOR.
         */
        public static final Parcelable.Creator<DisturbWord1Bean> CREATOR = new Parcelable.Creator<DisturbWord1Bean>() {
            @Override
            public DisturbWord1Bean createFromParcel(Parcel source) {
                return new DisturbWord1Bean(source);
            }

            @Override
            public DisturbWord1Bean[] newArray(int size) {
                return new DisturbWord1Bean[size];
            }
        };

        public String getLexicon_id() {
            return lexicon_id;
        }

        public void setLexicon_id(String lexicon_id) {
            this.lexicon_id = lexicon_id;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }

        public String getWord_key() {
            return word_key;
        }

        public void setWord_key(String word_key) {
            this.word_key = word_key;
        }

        public String getWord_pic() {
            return word_pic;
        }

        public void setWord_pic(String word_pic) {
            this.word_pic = word_pic;
        }

        public String getWord_audio() {
            return word_audio;
        }

        public void setWord_audio(String word_audio) {
            this.word_audio = word_audio;
        }

        public String getWord_explanation() {
            return word_explanation;
        }

        public void setWord_explanation(String word_explanation) {
            this.word_explanation = word_explanation;
        }

        public String getWord_parts_of_speech() {
            return word_parts_of_speech;
        }

        public void setWord_parts_of_speech(String word_parts_of_speech) {
            this.word_parts_of_speech = word_parts_of_speech;
        }

        /**
         * Unlike LearnWordBean, this getter returns the key typed as String.
         */
        public String getWord_mutex_key() {
            return word_mutex_key;
        }

        public void setWord_mutex_key(String word_mutex_key) {
            this.word_mutex_key = word_mutex_key;
        }

        public String getLexicon_status() {
            return lexicon_status;
        }

        public void setLexicon_status(String lexicon_status) {
            this.lexicon_status = lexicon_status;
        }

        public String getLearn_status() {
            return learn_status;
        }

        public void setLearn_status(String learn_status) {
            this.learn_status = learn_status;
        }

        public String getLastlearn_date() {
            return lastlearn_date;
        }

        public void setLastlearn_date(String lastlearn_date) {
            this.lastlearn_date = lastlearn_date;
        }

        public String getWord_pic_url() {
            return word_pic_url;
        }

        public void setWord_pic_url(String word_pic_url) {
            this.word_pic_url = word_pic_url;
        }

        public String getWord_audio_url() {
            return word_audio_url;
        }

        public void setWord_audio_url(String word_audio_url) {
            this.word_audio_url = word_audio_url;
        }

        public String getSentence_example() {
            return sentence_example;
        }

        public void setSentence_example(String sentence_example) {
            this.sentence_example = sentence_example;
        }

        public String getSentence_example_audio() {
            return sentence_example_audio;
        }

        public void setSentence_example_audio(String sentence_example_audio) {
            this.sentence_example_audio = sentence_example_audio;
        }

        public String getSentence_example_cn() {
            return sentence_example_cn;
        }

        public void setSentence_example_cn(String sentence_example_cn) {
            this.sentence_example_cn = sentence_example_cn;
        }

        public String getWord_audio_cn_url() {
            return word_audio_cn_url;
        }

        public void setWord_audio_cn_url(String word_audio_cn_url) {
            this.word_audio_cn_url = word_audio_cn_url;
        }

        public String getSentence_example_audio_url() {
            return sentence_example_audio_url;
        }

        public void setSentence_example_audio_url(String sentence_example_audio_url) {
            this.sentence_example_audio_url = sentence_example_audio_url;
        }
    }

    /**
     * Same 18-field layout and order as DisturbWord1Bean; it is still a separate class, so the
     * class name written by writeParcelable keeps disturbWord2 from being read back as the other
     * types.
     */
    public static class DisturbWord2Bean implements Parcelable {

        private String lexicon_id;
        private String word_id;
        private String word_key;
        private String word_pic;
        private String word_audio;
        private String word_explanation;
        private String word_parts_of_speech;
        private String word_mutex_key;
        private String lexicon_status;
        private String learn_status;
        private String lastlearn_date;
        private String word_pic_url;
        private String word_audio_url;
        private String sentence_example;
        private String sentence_example_audio;
        private String sentence_example_cn;
        private String word_audio_cn_url;
        private String sentence_example_audio_url;

        /**
         * All fields stay null until set or read from a parcel.
         */
        public DisturbWord2Bean() {
        }

        /**
         * Refill path matching the Parcel constructor slot for slot; it assumes the parcel is
         * positioned at this record's first string.
         */
        public void readFromParcel(Parcel source) {
            this.lexicon_id = source.readString();
            this.word_id = source.readString();
            this.word_key = source.readString();
            this.word_pic = source.readString();
            this.word_audio = source.readString();
            this.word_explanation = source.readString();
            this.word_parts_of_speech = source.readString();
            this.word_mutex_key = source.readString();
            this.lexicon_status = source.readString();
            this.learn_status = source.readString();
            this.lastlearn_date = source.readString();
            this.word_pic_url = source.readString();
            this.word_audio_url = source.readString();
            this.sentence_example = source.readString();
            this.sentence_example_audio = source.readString();
            this.sentence_example_cn = source.readString();
            this.word_audio_cn_url = source.readString();
            this.sentence_example_audio_url = source.readString();
        }

        /**
         * 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lexicon_id);
            dest.writeString(this.word_id);
            dest.writeString(this.word_key);
            dest.writeString(this.word_pic);
            dest.writeString(this.word_audio);
            dest.writeString(this.word_explanation);
            dest.writeString(this.word_parts_of_speech);
            dest.writeString(this.word_mutex_key);
            dest.writeString(this.lexicon_status);
            dest.writeString(this.learn_status);
            dest.writeString(this.lastlearn_date);
            dest.writeString(this.word_pic_url);
            dest.writeString(this.word_audio_url);
            dest.writeString(this.sentence_example);
            dest.writeString(this.sentence_example_audio);
            dest.writeString(this.sentence_example_cn);
            dest.writeString(this.word_audio_cn_url);
            dest.writeString(this.sentence_example_audio_url);
        }

        /**
         * CREATOR's construction path; reads the same 18 slots as writeToParcel.
         */
        public DisturbWord2Bean(Parcel in) {
            this.lexicon_id = in.readString();
            this.word_id = in.readString();
            this.word_key = in.readString();
            this.word_pic = in.readString();
            this.word_audio = in.readString();
            this.word_explanation = in.readString();
            this.word_parts_of_speech = in.readString();
            this.word_mutex_key = in.readString();
            this.lexicon_status = in.readString();
            this.learn_status = in.readString();
            this.lastlearn_date = in.readString();
            this.word_pic_url = in.readString();
            this.word_audio_url = in.readString();
            this.sentence_example = in.readString();
            this.sentence_example_audio = in.readString();
            this.sentence_example_cn = in.readString();
            this.word_audio_cn_url = in.readString();
            this.sentence_example_audio_url = in.readString();
        }

        /**
         * Resolved through the class loader the outer class passes to readParcelable for
         * disturbWord2.
         */
        public static final Parcelable.Creator<DisturbWord2Bean> CREATOR = new Parcelable.Creator<DisturbWord2Bean>() {
            @Override
            public DisturbWord2Bean createFromParcel(Parcel source) {
                return new DisturbWord2Bean(source);
            }

            @Override
            public DisturbWord2Bean[] newArray(int size) {
                return new DisturbWord2Bean[size];
            }
        };

        public String getLexicon_id() {
            return lexicon_id;
        }

        public void setLexicon_id(String lexicon_id) {
            this.lexicon_id = lexicon_id;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }

        public String getWord_key() {
            return word_key;
        }

        public void setWord_key(String word_key) {
            this.word_key = word_key;
        }

        public String getWord_pic() {
            return word_pic;
        }

        public void setWord_pic(String word_pic) {
            this.word_pic = word_pic;
        }

        public String getWord_audio() {
            return word_audio;
        }

        public void setWord_audio(String word_audio) {
            this.word_audio = word_audio;
        }

        public String getWord_explanation() {
            return word_explanation;
        }

        public void setWord_explanation(String word_explanation) {
            this.word_explanation = word_explanation;
        }

        public String getWord_parts_of_speech() {
            return word_parts_of_speech;
        }

        public void setWord_parts_of_speech(String word_parts_of_speech) {
            this.word_parts_of_speech = word_parts_of_speech;
        }

        public String getWord_mutex_key() {
            return word_mutex_key;
        }

        public void setWord_mutex_key(String word_mutex_key) {
            this.word_mutex_key = word_mutex_key;
        }

        public String getLexicon_status() {
            return lexicon_status;
        }

        public void setLexicon_status(String lexicon_status) {
            this.lexicon_status = lexicon_status;
        }

        public String getLearn_status() {
            return learn_status;
        }

        public void setLearn_status(String learn_status) {
            this.learn_status = learn_status;
        }

        public String getLastlearn_date() {
            return lastlearn_date;
        }

        public void setLastlearn_date(String lastlearn_date) {
            this.lastlearn_date = lastlearn_date;
        }

        public String getWord_pic_url() {
            return word_pic_url;
        }

        public void setWord_pic_url(String word_pic_url) {
            this.word_pic_url = word_pic_url;
        }

        public String getWord_audio_url() {
            return word_audio_url;
        }

        public void setWord_audio_url(String word_audio_url) {
            this.word_audio_url = word_audio_url;
        }

        public String getSentence_example() {
            return sentence_example;
        }

        public void setSentence_example(String sentence_example) {
            this.sentence_example = sentence_example;
        }

        public String getSentence_example_audio() {
            return sentence_example_audio;
        }

        public void setSentence_example_audio(String sentence_example_audio) {
            this.sentence_example_audio = sentence_example_audio;
        }

        public String getSentence_example_cn() {
            return sentence_example_cn;
        }

        public void setSentence_example_cn(String sentence_example_cn) {
            this.sentence_example_cn = sentence_example_cn;
        }

        public String getWord_audio_cn_url() {
            return word_audio_cn_url;
        }

        public void setWord_audio_cn_url(String word_audio_cn_url) {
            this.word_audio_cn_url = word_audio_cn_url;
        }

        public String getSentence_example_audio_url() {
            return sentence_example_audio_url;
        }

        public void setSentence_example_audio_url(String sentence_example_audio_url) {
            this.sentence_example_audio_url = sentence_example_audio_url;
        }
    }

    /**
     * Third extra word record with the shared 18-field layout; a distinct class, so its parceled
     * form carries its own class name.
     */
    public static class DisturbWord3Bean implements Parcelable {

        private String lexicon_id;
        private String word_id;
        private String word_key;
        private String word_pic;
        private String word_audio;
        private String word_explanation;
        private String word_parts_of_speech;
        private String word_mutex_key;
        private String lexicon_status;
        private String learn_status;
        private String lastlearn_date;
        private String word_pic_url;
        private String word_audio_url;
        private String sentence_example;
        private String sentence_example_audio;
        private String sentence_example_cn;
        private String word_audio_cn_url;
        private String sentence_example_audio_url;

        /**
         * All fields stay null until set or filled from a parcel.
         */
        public DisturbWord3Bean() {
        }

        /**
         * Overwrites every field from the parcel in writer order; a parcel holding fewer or
         * differently ordered strings would leave fields holding the wrong values.
         */
        public void readFromParcel(Parcel source) {
            this.lexicon_id = source.readString();
            this.word_id = source.readString();
            this.word_key = source.readString();
            this.word_pic = source.readString();
            this.word_audio = source.readString();
            this.word_explanation = source.readString();
            this.word_parts_of_speech = source.readString();
            this.word_mutex_key = source.readString();
            this.lexicon_status = source.readString();
            this.learn_status = source.readString();
            this.lastlearn_date = source.readString();
            this.word_pic_url = source.readString();
            this.word_audio_url = source.readString();
            this.sentence_example = source.readString();
            this.sentence_example_audio = source.readString();
            this.sentence_example_cn = source.readString();
            this.word_audio_cn_url = source.readString();
            this.sentence_example_audio_url = source.readString();
        }

        /**
         * 0, since only strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lexicon_id);
            dest.writeString(this.word_id);
            dest.writeString(this.word_key);
            dest.writeString(this.word_pic);
            dest.writeString(this.word_audio);
            dest.writeString(this.word_explanation);
            dest.writeString(this.word_parts_of_speech);
            dest.writeString(this.word_mutex_key);
            dest.writeString(this.lexicon_status);
            dest.writeString(this.learn_status);
            dest.writeString(this.lastlearn_date);
            dest.writeString(this.word_pic_url);
            dest.writeString(this.word_audio_url);
            dest.writeString(this.sentence_example);
            dest.writeString(this.sentence_example_audio);
            dest.writeString(this.sentence_example_cn);
            dest.writeString(this.word_audio_cn_url);
            dest.writeString(this.sentence_example_audio_url);
        }

        /**
         * Reached through CREATOR; reads the same 18 slots as the writer.
         */
        public DisturbWord3Bean(Parcel in) {
            this.lexicon_id = in.readString();
            this.word_id = in.readString();
            this.word_key = in.readString();
            this.word_pic = in.readString();
            this.word_audio = in.readString();
            this.word_explanation = in.readString();
            this.word_parts_of_speech = in.readString();
            this.word_mutex_key = in.readString();
            this.lexicon_status = in.readString();
            this.learn_status = in.readString();
            this.lastlearn_date = in.readString();
            this.word_pic_url = in.readString();
            this.word_audio_url = in.readString();
            this.sentence_example = in.readString();
            this.sentence_example_audio = in.readString();
            this.sentence_example_cn = in.readString();
            this.word_audio_cn_url = in.readString();
            this.sentence_example_audio_url = in.readString();
        }

        /**
         * Located by name when the outer class reads disturbWord3 with readParcelable.
         */
        public static final Parcelable.Creator<DisturbWord3Bean> CREATOR = new Parcelable.Creator<DisturbWord3Bean>() {
            @Override
            public DisturbWord3Bean createFromParcel(Parcel source) {
                return new DisturbWord3Bean(source);
            }

            @Override
            public DisturbWord3Bean[] newArray(int size) {
                return new DisturbWord3Bean[size];
            }
        };

        public String getLexicon_id() {
            return lexicon_id;
        }

        public void setLexicon_id(String lexicon_id) {
            this.lexicon_id = lexicon_id;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }

        public String getWord_key() {
            return word_key;
        }

        public void setWord_key(String word_key) {
            this.word_key = word_key;
        }

        public String getWord_pic() {
            return word_pic;
        }

        public void setWord_pic(String word_pic) {
            this.word_pic = word_pic;
        }

        public String getWord_audio() {
            return word_audio;
        }

        public void setWord_audio(String word_audio) {
            this.word_audio = word_audio;
        }

        public String getWord_explanation() {
            return word_explanation;
        }

        public void setWord_explanation(String word_explanation) {
            this.word_explanation = word_explanation;
        }

        public String getWord_parts_of_speech() {
            return word_parts_of_speech;
        }

        public void setWord_parts_of_speech(String word_parts_of_speech) {
            this.word_parts_of_speech = word_parts_of_speech;
        }

        public String getWord_mutex_key() {
            return word_mutex_key;
        }

        public void setWord_mutex_key(String word_mutex_key) {
            this.word_mutex_key = word_mutex_key;
        }

        public String getLexicon_status() {
            return lexicon_status;
        }

        public void setLexicon_status(String lexicon_status) {
            this.lexicon_status = lexicon_status;
        }

        public String getLearn_status() {
            return learn_status;
        }

        public void setLearn_status(String learn_status) {
            this.learn_status = learn_status;
        }

        public String getLastlearn_date() {
            return lastlearn_date;
        }

        public void setLastlearn_date(String lastlearn_date) {
            this.lastlearn_date = lastlearn_date;
        }

        public String getWord_pic_url() {
            return word_pic_url;
        }

        public void setWord_pic_url(String word_pic_url) {
            this.word_pic_url = word_pic_url;
        }

        public String getWord_audio_url() {
            return word_audio_url;
        }

        public void setWord_audio_url(String word_audio_url) {
            this.word_audio_url = word_audio_url;
        }

        public String getSentence_example() {
            return sentence_example;
        }

        public void setSentence_example(String sentence_example) {
            this.sentence_example = sentence_example;
        }

        public String getSentence_example_audio() {
            return sentence_example_audio;
        }

        public void setSentence_example_audio(String sentence_example_audio) {
            this.sentence_example_audio = sentence_example_audio;
        }

        public String getSentence_example_cn() {
            return sentence_example_cn;
        }

        public void setSentence_example_cn(String sentence_example_cn) {
            this.sentence_example_cn = sentence_example_cn;
        }

        public String getWord_audio_cn_url() {
            return word_audio_cn_url;
        }

        public void setWord_audio_cn_url(String word_audio_cn_url) {
            this.word_audio_cn_url = word_audio_cn_url;
        }

        public String getSentence_example_audio_url() {
            return sentence_example_audio_url;
        }

        public void setSentence_example_audio_url(String sentence_example_audio_url) {
            this.sentence_example_audio_url = sentence_example_audio_url;
        }
    }


    /**
     * Refills this instance from a parcel in the same order the outer writeToParcel uses: two flag
     * bytes, four strings, then the four nested records. Any change to writeToParcel has to be
     * repeated here and in the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        // A flag byte is true for any nonzero value; writeToParcel only ever writes 1 or 0, so
        // true comes back as 1 != 0, which is true, and false as 0 != 0, which is false.
        this.isError = source.readByte() != 0;
        this.isSelect = source.readByte() != 0;
        // show_type is the first string after the flag bytes; reading is_review first would swap
        // the two values, for example show_type "A" and is_review "B" would come back reversed.
        this.show_type = source.readString();
        this.is_review = source.readString();
        this.is_todayword = source.readString();
        this.is_todaylearned = source.readString();
        // Passes the nested class's loader so the class name stored by writeParcelable can be
        // resolved to that class and its CREATOR; a null written for learnWord reads back as null.
        this.learnWord = source.readParcelable(LearnWordBean.class.getClassLoader());
        this.disturbWord1 = source.readParcelable(DisturbWord1Bean.class.getClassLoader());
        this.disturbWord2 = source.readParcelable(DisturbWord2Bean.class.getClassLoader());
        this.disturbWord3 = source.readParcelable(DisturbWord3Bean.class.getClassLoader());
    }

    /**
     * Returns 0: the outer record and its nested records write no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go in as one byte each, 1 for true and 0 for false; with isError true and
        // isSelect false the parcel starts with bytes 1 then 0.
        dest.writeByte(this.isError ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.show_type);
        dest.writeString(this.is_review);
        dest.writeString(this.is_todayword);
        dest.writeString(this.is_todaylearned);
        // writeParcelable records the object's class name before calling its writeToParcel, and
        // flags is handed down to the nested writer; a null learnWord is written as a null marker,
        // so no nested strings follow it.
        dest.writeParcelable(this.learnWord, flags);
        // Each disturb record gets its own class name tag, so the three can sit next to each other
        // in the stream and still be read back as their own types.
        dest.writeParcelable(this.disturbWord1, flags);
        dest.writeParcelable(this.disturbWord2, flags);
        dest.writeParcelable(this.disturbWord3, flags);
    }

    /**
     * Used by CREATOR; mirrors readFromParcel step for step, so the two readers must stay
     * identical in order and in the types they read.
     */
    public TodayLearnWordBean(Parcel in) {
        this.isError = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
        this.show_type = in.readString();
        this.is_review = in.readString();
        this.is_todayword = in.readString();
        this.is_todaylearned = in.readString();
        // readParcelable reads the class name, finds that class's CREATOR through the given loader
        // and builds the nested record from the strings that follow.
        this.learnWord = in.readParcelable(LearnWordBean.class.getClassLoader());
        this.disturbWord1 = in.readParcelable(DisturbWord1Bean.class.getClassLoader());
        this.disturbWord2 = in.readParcelable(DisturbWord2Bean.class.getClassLoader());
        this.disturbWord3 = in.readParcelable(DisturbWord3Bean.class.getClassLoader());
    }

    /**
     * Android looks up this field by the name CREATOR when an outer record is read from a parcel
     * or a bundle, so the name and modifiers must stay as they are.
     */
    public static final Creator<TodayLearnWordBean> CREATOR = new Creator<TodayLearnWordBean>() {
        @Override
        public TodayLearnWordBean createFromParcel(Parcel source) {
            // Hands the parcel to the Parcel constructor, which reads the whole outer layout,
            // nested records included.
            return new TodayLearnWordBean(source);
        }

        @Override
        public TodayLearnWordBean[] newArray(int size) {
            return new TodayLearnWordBean[size];
        }
    };

    /**
     * Returns the stored record itself, so changes made through its setters are seen by this
     * object and by anything else holding it.
     */
    public LearnWordBean getLearnWord() {
        return learnWord;
    }

    /**
     * Stores the reference as given, null included; a null here is parceled as a null marker and
     * read back as null.
     */
    public void setLearnWord(LearnWordBean learnWord) {
        this.learnWord = learnWord;
    }

    public DisturbWord1Bean getDisturbWord1() {
        return disturbWord1;
    }

    public void setDisturbWord1(DisturbWord1Bean disturbWord1) {
        this.disturbWord1 = disturbWord1;
    }

    public DisturbWord2Bean getDisturbWord2() {
        return disturbWord2;
    }

    public void setDisturbWord2(DisturbWord2Bean disturbWord2) {
        this.disturbWord2 = disturbWord2;
    }

    public DisturbWord3Bean getDisturbWord3() {
        return disturbWord3;
    }

    public void setDisturbWord3(DisturbWord3Bean disturbWord3) {
        this.disturbWord3 = disturbWord3;
    }

    /**
     * Raw string as parceled; this class never interprets its value.
     */
    public String getIs_review() {
        return is_review;
    }

    public void setIs_review(String is_review) {
        this.is_review = is_review;
    }

    public String getIs_todayword() {
        return is_todayword;
    }

    public void setIs_todayword(String is_todayword) {
        this.is_todayword = is_todayword;
    }

    public String getIs_todaylearned() {
        return is_todaylearned;
    }

    public void setIs_todaylearned(String is_todaylearned) {
        this.is_todaylearned = is_todaylearned;
    }

    /**
     * Bean-style accessor for isError; it starts false and reflects only what was set or read back
     * as a flag byte.
     */
    public boolean isError() {
        return isError;
    }

    /**
     * Plain assignment; the value crosses a parcel as a single byte, 1 or 0.
     */
    public void setError(boolean error) {
        isError = error;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Plain assignment to isSelect, which, like isError, is parceled as one byte before the
     * strings.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
