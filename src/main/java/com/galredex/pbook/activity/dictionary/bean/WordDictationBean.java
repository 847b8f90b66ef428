/*
 * Carries one word for dictation: its text, id, audio and explanation, all as strings. Every field
 * starts as an empty string, so a getter returns null only if its setter was given null. Being
 * Serializable lets it travel as a single Bundle or Intent extra.
 */
package com.galredex.pbook.activity.dictionary.bean;

import java.io.Serializable;

public class WordDictationBean implements Serializable{
    private String word = "";//单词
    private String wordId = "";//单词id
    private String wordAudio = "";//单词音频
    private String wordExplanation = "";//单词释义
    public String getWord() {
        return word;
    }
    public String getWordAudio() {
        return wordAudio;
    }
    public String getWordExplanation() {
        return wordExplanation;
    }

    public String getWordId() {
        return wordId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordAudio(String wordAudio) {
        this.wordAudio = wordAudio;
    }

    public void setWordExplanation(String wordExplanation) {
        this.wordExplanation = wordExplanation;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }
}
