package com.galredex.pbook.bean.activity.syllable;

import java.io.Serializable;

/**
 * One piece of a syllable page: a syllable (word, song, line position, id, validity) or a part
 * of the model text (filtered: a part that is a syllable to be placed).
 */
public class SyllableItemBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String word;
    private boolean filtered;
    private String linepos;
    private String song;
    private String syllable_id;
    private String syllable_validity;

    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public boolean isFiltered() { return filtered; }
    public void setFiltered(boolean filtered) { this.filtered = filtered; }
    public String getLinepos() { return linepos; }
    public void setLinepos(String linepos) { this.linepos = linepos; }
    public String getSong() { return song; }
    public void setSong(String song) { this.song = song; }
    public String getSyllable_id() { return syllable_id; }
    public void setSyllable_id(String syllable_id) { this.syllable_id = syllable_id; }
    public String getSyllable_validity() { return syllable_validity; }
    public void setSyllable_validity(String syllable_validity) { this.syllable_validity = syllable_validity; }
}
