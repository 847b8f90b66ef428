/*
 * Carries one syllable exactly as the server reply gives it: id, name, type, audio and validity.
 * All five are kept as strings, with no parsing or checks.
 */
package com.galredex.pbook.bean.activity.syllable;

import java.io.Serializable;

/** One syllable of a step model as the server sends it (Stepmodelinfo.syllable_list). */
public class SyllableNetItemBean implements Serializable {

    /**
     * An explicit serialization id keeps the stream id at 1 instead of letting Java compute it
     * from the class shape, so keep it when fields change compatibly.
     */
    private static final long serialVersionUID = 1L;

    private String syllable_id;
    private String syllable_name;
    private String syllable_type;
    private String syllable_audio;
    /**
     * Kept as the raw server string; SyllableItemBean has a String field of the same name.
     */
    private String syllable_validity;

    public String getSyllable_id() { return syllable_id; }
    public void setSyllable_id(String syllable_id) { this.syllable_id = syllable_id; }
    public String getSyllable_name() { return syllable_name; }
    public void setSyllable_name(String syllable_name) { this.syllable_name = syllable_name; }
    public String getSyllable_type() { return syllable_type; }
    public void setSyllable_type(String syllable_type) { this.syllable_type = syllable_type; }
    public String getSyllable_audio() { return syllable_audio; }
    public void setSyllable_audio(String syllable_audio) { this.syllable_audio = syllable_audio; }
    public String getSyllable_validity() { return syllable_validity; }
    public void setSyllable_validity(String syllable_validity) { this.syllable_validity = syllable_validity; }
}
