/*
 * Turns a day's learned words into multiple-choice exercise items, appending WordLearnBean entries
 * to a list the caller passes in. Each TodayLearnWordBean supplies a main learnWord and up to
 * three optional distractors, disturbWord1 to disturbWord3. Every add method builds its answers
 * the same way: the correct answer first, one wrong answer per non-null distractor, then a
 * shuffle, so each item has one to four options. blankWordInExample and findWordIndex find a
 * whole-word match that ignores case, and addWordExercises uses blankWordInExample to build
 * fill-in-the-blank sentences. The object keeps no state, so items land in the list in the order
 * of the calls.
 */
package app.exercise

import com.galredex.pbook.activity.dictionary.bean.WordLearnBean
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean
import model.CutItem
import app.util2.FormatUtils
import app.util2.isNotNullOrEmpty
import java.util.Collections

/**
 * Builds the word exercises: called as ExerciseBuilder.fn().
 */
object ExerciseBuilder {

/**
 * Builds one cell per character. A space gives a type "3" cell, and '|' gives a type "2" cell with
 * breakLine true. Any other character gives a type "1" cell with that character as its text,
 * followed by a type "2" cell with breakLine false. That separator is left out when the character
 * is the last one or comes just before a space or '|'. Example: "ab c" gives a(1), sep(2), b(1),
 * space(3), c(1), which is five cells. An empty word gives an empty list.
 */
fun splitWordToCells(word:String):ArrayList<CutItem>{
    val arrayList= ArrayList<CutItem>()
    word.forEachIndexed { index, c ->
        if(c.equals(' ')){
            val cutItem=CutItem()
            cutItem.type="3"
            arrayList.add(cutItem)
        }else if(c.equals('|')){
            val cutItem=CutItem()
            cutItem.type="2"
            cutItem.breakLine=true
            arrayList.add(cutItem)
        }else{
            // The end-of-word test comes first, so the short-circuit keeps word.get(index+1) from
            // reading past the last character.
            if(index==word.length-1||word.get(index+1).equals('|')||word.get(index+1).equals(' ')){
                val cutItem=CutItem()
                cutItem.type="1"
                cutItem.text=c.toString()
                arrayList.add(cutItem)
            }else{
                val cutItem=CutItem()
                cutItem.type="1"
                cutItem.text=c.toString()
                arrayList.add(cutItem)

                val cutItem1=CutItem()
                cutItem1.type="2"
                cutItem1.breakLine=false
                arrayList.add(cutItem1)
            }
        }
    }
    return arrayList
}
/**
 * Makes two passes over list. The first pass builds one plain item per entry with id, word, audio
 * and picture. The second pass builds one fill-in-the-blank item per entry. Both groups are
 * appended only at the end, so for n entries the list gains 2n items: all plain items first, then
 * all blank items, each group in list order. An empty list adds nothing.
 */
fun addWordExercises(exercise:ArrayList<WordLearnBean>, list:ArrayList<TodayLearnWordBean>) {
    val exerciseWord = ArrayList<WordLearnBean>()
    val exercise5 = ArrayList<WordLearnBean>()
    for(j in 0..list.size-1) {
        val wordExercise = WordLearnBean()
        wordExercise.wordId = list.get(j).learnWord.word_id
        wordExercise.setCLick(false)
        wordExercise.setWord(list.get(j).learnWord.word_key)
        wordExercise.setWordAudio(list.get(j).learnWord.word_audio_url)
        wordExercise.setWordPic(list.get(j).learnWord.word_pic_url)
        exerciseWord.add(wordExercise)
    }
    for(j in 0..list.size-1) {
        val exercise5Word = WordLearnBean()
        exercise5Word.wordId = list.get(j).learnWord.word_id
        exercise5Word.setCLick(false)
        // The first attempt blanks word_key itself inside sentence_example.
        val exampleWord = blankWordInExample(list.get(j).learnWord.sentence_example, list.get(j).learnWord.word_key)
        var wordBlank = list.get(j).learnWord.word_key
        // No underscore marker means word_key had no whole-word match. If word_key_extend is set,
        // the sentence is blanked with that form instead, and it also becomes the correct answer
        // so the answer fits the blank. For example, if word_key "run" is not in "She ran home"
        // and the extend form is "ran", the result is "She _______ home" with answer "ran". If
        // neither form matches, the sentence stays unblanked.
        if (!exampleWord.contains("_______")&&!list.get(j).learnWord.word_key_extend.isNullOrEmpty() ){
            exercise5Word.word = blankWordInExample(list.get(j).learnWord.sentence_example, list.get(j).learnWord.word_key_extend)
            wordBlank=list.get(j).learnWord.word_key_extend
        }else{
            exercise5Word.word =exampleWord
        }
        // Only the correct option uses wordBlank. The distractors always use their own word_key.
        val answerList = ArrayList<WordLearnBean.AnswerBean>()
        val answers = WordLearnBean.AnswerBean()
        answers.answerText = wordBlank
        answers.setCorrect(true)
        answerList.add(answers)
        if (list.get(j).disturbWord1 != null) {
            val answers2 = WordLearnBean.AnswerBean()
            answers2.answerText = list.get(j).disturbWord1.word_key
            answers2.setCorrect(false)
            answerList.add(answers2)
        }
        if (list.get(j).disturbWord2 != null) {
            val answers3 = WordLearnBean.AnswerBean()
            answers3.answerText = list.get(j).disturbWord2.word_key
            answers3.setCorrect(false)
            answerList.add(answers3)
        }
        if (list.get(j).disturbWord3 != null) {
            val answers3 = WordLearnBean.AnswerBean()
            answers3.answerText = list.get(j).disturbWord3.word_key
            answers3.setCorrect(false)
            answerList.add(answers3)
        }
        // The correct answer is added first, so the shuffle is what varies its position. The
        // isCorrect flag, not the list position, marks the right option.
        Collections.shuffle(answerList)
        exercise5Word.answerList = answerList
        exercise5.add(exercise5Word)
    }
        // Appending here, after both loops, is what keeps the plain group ahead of the blank group
        // in the caller's list.
        exercise.addAll(exerciseWord)
        exercise.addAll(exercise5)
}
/**
 * Returns the index in example where word first occurs as a whole word, ignoring case, or -1 if it
 * never does. A hit is rejected when an ASCII letter touches it on either side. Example: in "Cat
 * and cat" the word "cat" first matches at padded index 1, between '#' and a space, so the method
 * returns 0. The word "at" is rejected both times because 'C' and 'c' come before it, so the
 * result is -1.
 */
fun findWordIndex(example:String,word:String):Int{
    var firstIndex = 0
    // Padded with '#' so the characters around a match can always be checked
    val targetSentence="#"+example+"#"
    // The search ignores case on the original strings, so the returned index lines up with
    // example.
    val key=word
    while (firstIndex != -1) {
        firstIndex = targetSentence.indexOf(key, firstIndex, true)
        if (firstIndex != -1) {
            // The '#' padding means firstIndex-1 and firstIndex+key.length are always inside the
            // padded string for a real match. A rejected hit moves the search past itself, so the
            // next occurrence is tried.
            if(FormatUtils.isAsciiLetter(targetSentence.get(firstIndex-1))||FormatUtils.isAsciiLetter(targetSentence.get(firstIndex+key.length))){
                firstIndex += key.length
            }else return firstIndex-1
        } else {
            return -1
        }
    }
    return firstIndex
}
fun blankWordInExample(example: String, word: String):String{
    var needReplace=example
    // A quick exit when the word does not appear at all, ignoring case, so the padded search loop
    // is skipped.
    if(!example.contains(word,true))return needReplace
    var firstIndex = 0
    while (firstIndex != -1) {
        val key0=word
        val sentence=example
        // The padded string is used only to search. The replacement is always applied to
        // needReplace, which starts as the unpadded example.
        firstIndex = "#$sentence#".indexOf(key0, firstIndex, true)
        if (firstIndex != -1) {
            if(FormatUtils.isAsciiLetter("#$sentence#"[firstIndex-1])||FormatUtils.isAsciiLetter("#$sentence#"[firstIndex+key0.length])){
                firstIndex += key0.length
            }else{
                // The index comes from the padded copy. Subtracting 1 maps it back onto the
                // string that is being edited.
                needReplace= needReplace.replaceRange(firstIndex-1, firstIndex-1+key0.length,"_______").toString()
                break
            }
        } else return needReplace
    }
    return needReplace
}
/**
 * Adds two or three items for one word, each tagged with is_review as its word type and with a
 * question type. Type "3" plays the word audio and asks for the word, and it is added only when
 * word_audio_url is non-empty. Type "1" shows the word and asks for its meaning. Type "2" shows
 * the explanation and asks for the word. Items are appended in the order 3, 1, 2.
 */
fun addChoiceExercises(exercise:ArrayList<WordLearnBean>,wordBean:TodayLearnWordBean){
    if(isNotNullOrEmpty(wordBean.learnWord.word_audio_url)){
        val choice=WordLearnBean()
        choice.setWordType(wordBean.is_review)
        choice.setCLick(false)
        choice.setQuestionType("3")
        choice.setWordId(wordBean.learnWord.word_id)
        val answerList = ArrayList<WordLearnBean.AnswerBean>()
        val answer1 = WordLearnBean.AnswerBean()
        choice.setWordAudio(wordBean.learnWord.word_audio_url)
        answer1.setAnswerText(wordBean.learnWord.word_key)
        answer1.setCorrect(true)
        answerList.add(answer1)
        if(wordBean.disturbWord1!=null){
            val answer2 = WordLearnBean.AnswerBean()
            answer2.setAnswerText(wordBean.disturbWord1.word_key)
            answer2.setCorrect(false)
            answerList.add(answer2)
        }
        if(wordBean.disturbWord2!=null){
            val answer3 = WordLearnBean.AnswerBean()
            answer3.setAnswerText(wordBean.disturbWord2.word_key)
            answer3.setCorrect(false)
            answerList.add(answer3)
        }
        if(wordBean.disturbWord3!=null){
            val answer3 = WordLearnBean.AnswerBean()
            answer3.setAnswerText(wordBean.disturbWord3.word_key)
            answer3.setCorrect(false)
            answerList.add(answer3)
        }
        Collections.shuffle(answerList)
        choice.answerList=answerList
        exercise.add(choice)
    }

    val choice=WordLearnBean()
    choice.setWordType(wordBean.is_review)
    choice.setCLick(false)
    choice.setQuestionType("1")
    choice.setWordId(wordBean.learnWord.word_id)
    choice.setWord(wordBean.learnWord.word_key)
    val answerList = ArrayList<WordLearnBean.AnswerBean>()
    val answer1 = WordLearnBean.AnswerBean()
    // When word_parts_of_speech is present, it is placed before the explanation with a space. For
    // example, part "n." and explanation "apple" give "n. apple". Distractors are formatted the
    // same way, so all options have the same shape.
    answer1.setAnswerText(if(wordBean.learnWord.word_parts_of_speech.isNullOrEmpty()) wordBean.learnWord.word_explanation else wordBean.learnWord.word_parts_of_speech+" "+wordBean.learnWord.word_explanation)
    answer1.setCorrect(true)
    answerList.add(answer1)
    if(wordBean.disturbWord1!=null){
        val answer2 = WordLearnBean.AnswerBean()
        answer2.setAnswerText(if(wordBean.disturbWord1.word_parts_of_speech.isNullOrEmpty()) wordBean.disturbWord1.word_explanation else wordBean.disturbWord1.word_parts_of_speech+" "+wordBean.disturbWord1.word_explanation)
        answer2.setCorrect(false)
        answerList.add(answer2)
    }
    if(wordBean.disturbWord2!=null){
        val answer3 = WordLearnBean.AnswerBean()
        answer3.setAnswerText(if(wordBean.disturbWord2.word_parts_of_speech.isNullOrEmpty()) wordBean.disturbWord2.word_explanation else wordBean.disturbWord2.word_parts_of_speech+" "+wordBean.disturbWord2.word_explanation)
        answer3.setCorrect(false)
        answerList.add(answer3)
    }
    if(wordBean.disturbWord3!=null){
        val answer3 = WordLearnBean.AnswerBean()
        answer3.setAnswerText(if(wordBean.disturbWord3.word_parts_of_speech.isNullOrEmpty()) wordBean.disturbWord3.word_explanation else wordBean.disturbWord3.word_parts_of_speech+" "+wordBean.disturbWord3.word_explanation)
        answer3.setCorrect(false)
        answerList.add(answer3)
    }
    Collections.shuffle(answerList)
    choice.answerList=answerList
    exercise.add(choice)

    val formatChoose=WordLearnBean()
    formatChoose.setWordType(wordBean.is_review)
    formatChoose.setCLick(false)
    formatChoose.setQuestionType("2")
    formatChoose.setWordId(wordBean.learnWord.word_id)
    formatChoose.setWordExplanation(wordBean.learnWord.word_explanation)
    // This item gets its own list, answerList1, because the type "1" list has already been handed
    // to choice.
    val answerList1 = ArrayList<WordLearnBean.AnswerBean>()
    val answer0 = WordLearnBean.AnswerBean()
    answer0.setAnswerText(wordBean.learnWord.word_key)
    answer0.setCorrect(true)
    answerList1.add(answer0)
    if(wordBean.disturbWord1!=null){
        val answer2 = WordLearnBean.AnswerBean()
        answer2.setAnswerText(wordBean.disturbWord1.word_key)
        answer2.setCorrect(false)
        answerList1.add(answer2)
    }
    if(wordBean.disturbWord2!=null){
        val answer3 = WordLearnBean.AnswerBean()
        answer3.setAnswerText(wordBean.disturbWord2.word_key)
        answer3.setCorrect(false)
        answerList1.add(answer3)
    }
    if(wordBean.disturbWord3!=null){
        val answer3 = WordLearnBean.AnswerBean()
        answer3.setAnswerText(wordBean.disturbWord3.word_key)
        answer3.setCorrect(false)
        answerList1.add(answer3)
    }
    Collections.shuffle(answerList1)
    formatChoose.setAnswerList(answerList1)
    exercise.add(formatChoose)
}
/**
 * Adds two or three items without setting a question type or word type. The first shows the word
 * with its audio and asks for the meaning. The second, added only when the word has a picture URL,
 * asks the learner to pick the matching picture. The last shows the meaning and asks for the word.
 */
fun addPictureExercises(exercise:ArrayList<WordLearnBean>,wordBean:TodayLearnWordBean){
    val pictureChoice = WordLearnBean()
    val pictureAnswer=ArrayList<WordLearnBean.AnswerBean>()
    pictureChoice.wordId=wordBean.learnWord.word_id
    pictureChoice.setCLick(false)
    pictureChoice.setWord(wordBean.learnWord.word_key)
    pictureChoice.setWordAudio(wordBean.learnWord.word_audio_url)
    val answer1=WordLearnBean.AnswerBean()
    answer1.setAnswerText(if(wordBean.learnWord.word_parts_of_speech.isNullOrEmpty()) wordBean.learnWord.word_explanation else wordBean.learnWord.word_parts_of_speech+" "+wordBean.learnWord.word_explanation)
    answer1.setCorrect(true)
    pictureAnswer.add(answer1)
    if(wordBean.disturbWord1!=null){
        val answer2=WordLearnBean.AnswerBean()
        answer2.setAnswerText(if(wordBean.disturbWord1.word_parts_of_speech.isNullOrEmpty()) wordBean.disturbWord1.word_explanation else wordBean.disturbWord1.word_parts_of_speech+" "+wordBean.disturbWord1.word_explanation)
        answer2.setCorrect(false)
        pictureAnswer.add(answer2)
    }
    if(wordBean.disturbWord2!=null){
        val answer2=WordLearnBean.AnswerBean()
        answer2.setAnswerText(if(wordBean.disturbWord2.word_parts_of_speech.isNullOrEmpty()) wordBean.disturbWord2.word_explanation else wordBean.disturbWord2.word_parts_of_speech+" "+wordBean.disturbWord2.word_explanation)
        answer2.setCorrect(false)
        pictureAnswer.add(answer2)
    }
    if(wordBean.disturbWord3!=null){
        val answer2=WordLearnBean.AnswerBean()
        answer2.setAnswerText(if(wordBean.disturbWord3.word_parts_of_speech.isNullOrEmpty()) wordBean.disturbWord3.word_explanation else wordBean.disturbWord3.word_parts_of_speech+" "+wordBean.disturbWord3.word_explanation)
        answer2.setCorrect(false)
        pictureAnswer.add(answer2)
    }
    Collections.shuffle(pictureAnswer)
    pictureChoice.answerList=pictureAnswer
    exercise.add(pictureChoice)

    // Only the main word's picture URL is checked. The distractors' word_pic_url values are copied
    // into the answers as they are.
    if(!wordBean.learnWord.word_pic_url.isNullOrEmpty()){
        val picture=WordLearnBean()
        val answerList=ArrayList<WordLearnBean.AnswerBean>()
        picture.setWordId(wordBean.learnWord.word_id)
        picture.setCLick(false)
        picture.setWord(wordBean.learnWord.word_key)
        picture.setWordAudio(wordBean.learnWord.word_audio_url)
        val answer1=WordLearnBean.AnswerBean()
        // These answers carry a picture URL through setAnswerPic rather than answer text.
        answer1.setAnswerPic(wordBean.learnWord.word_pic_url)
        answer1.setCorrect(true)
        answerList.add(answer1)
        if(wordBean.disturbWord1!=null){
            val answer2=WordLearnBean.AnswerBean()
            answer2.setAnswerPic(wordBean.disturbWord1.word_pic_url)
            answer2.setCorrect(false)
            answerList.add(answer2)
        }
        if(wordBean.disturbWord2!=null){
            val answer2=WordLearnBean.AnswerBean()
            answer2.setAnswerPic(wordBean.disturbWord2.word_pic_url)
            answer2.setCorrect(false)
            answerList.add(answer2)
        }
        if(wordBean.disturbWord3!=null){
            val answer2=WordLearnBean.AnswerBean()
            answer2.setAnswerPic(wordBean.disturbWord3.word_pic_url)
            answer2.setCorrect(false)
            answerList.add(answer2)
        }
        Collections.shuffle(answerList)
        picture.answerList=answerList
        exercise.add(picture)
    }

    val expChoose=WordLearnBean()
    val expAnswerList=ArrayList<WordLearnBean.AnswerBean>()
    expChoose.wordId=wordBean.learnWord.word_id
    expChoose.setCLick(false)
    // The direction is reversed here: the word field holds the formatted meaning, and the options
    // are word keys. The audio comes from word_audio_cn_url instead of word_audio_url.
    expChoose.setWord(if(wordBean.learnWord.word_parts_of_speech.isNullOrEmpty()) wordBean.learnWord.word_explanation else wordBean.learnWord.word_parts_of_speech+" "+wordBean.learnWord.word_explanation)
    expChoose.setWordAudio(wordBean.learnWord.word_audio_cn_url)
    val expAnswer1=WordLearnBean.AnswerBean()
    expAnswer1.setAnswerText(wordBean.learnWord.word_key)
    expAnswer1.setCorrect(true)
    expAnswerList.add(expAnswer1)
    if(wordBean.disturbWord1!=null){
        val expAnswer2=WordLearnBean.AnswerBean()
        expAnswer2.setAnswerText(wordBean.disturbWord1.word_key)
        expAnswer2.setCorrect(false)
        expAnswerList.add(expAnswer2)
    }
    if(wordBean.disturbWord2!=null){
        val expAnswer2=WordLearnBean.AnswerBean()
        expAnswer2.setAnswerText(wordBean.disturbWord2.word_key)
        expAnswer2.setCorrect(false)
        expAnswerList.add(expAnswer2)
    }
    if(wordBean.disturbWord3!=null){
        val expAnswer2=WordLearnBean.AnswerBean()
        expAnswer2.setAnswerText(wordBean.disturbWord3.word_key)
        expAnswer2.setCorrect(false)
        expAnswerList.add(expAnswer2)
    }
    Collections.shuffle(expAnswerList)
    expChoose.answerList=expAnswerList
    exercise.add(expChoose)
}
/**
 * Adds one item with the same shape as the first item of addPictureExercises: the word and its
 * audio as the prompt, and shuffled formatted meanings as the options, with the correct one
 * marked.
 */
fun addMeaningExercise(exercise:ArrayList<WordLearnBean>,wordBean:TodayLearnWordBean){
    val meanChoose=WordLearnBean()
    val meanAnswerList=ArrayList<WordLearnBean.AnswerBean>()
    meanChoose.wordId=wordBean.learnWord.word_id
    meanChoose.setCLick(false)
    meanChoose.setWord(wordBean.learnWord.word_key)
    meanChoose.setWordAudio(wordBean.learnWord.word_audio_url)
    val question2=WordLearnBean.AnswerBean()
    question2.setAnswerText(if(wordBean.learnWord.word_parts_of_speech.isNullOrEmpty()) wordBean.learnWord.word_explanation else wordBean.learnWord.word_parts_of_speech+" "+wordBean.learnWord.word_explanation)
    question2.setCorrect(true)
    meanAnswerList.add(question2)
    if(wordBean.disturbWord1!=null){
        val question3=WordLearnBean.AnswerBean()
        question3.setAnswerText(if(wordBean.disturbWord1.word_parts_of_speech.isNullOrEmpty()) wordBean.disturbWord1.word_explanation else wordBean.disturbWord1.word_parts_of_speech+" "+wordBean.disturbWord1.word_explanation)
        question3.setCorrect(false)
        meanAnswerList.add(question3)
    }
    if(wordBean.disturbWord2!=null){
        val question3=WordLearnBean.AnswerBean()
        question3.setAnswerText(if(wordBean.disturbWord2.word_parts_of_speech.isNullOrEmpty()) wordBean.disturbWord2.word_explanation else wordBean.disturbWord2.word_parts_of_speech+" "+wordBean.disturbWord2.word_explanation)
        question3.setCorrect(false)
        meanAnswerList.add(question3)
    }
    if(wordBean.disturbWord3!=null){
        val question3=WordLearnBean.AnswerBean()
        question3.setAnswerText(if(wordBean.disturbWord3.word_parts_of_speech.isNullOrEmpty()) wordBean.disturbWord3.word_explanation else wordBean.disturbWord3.word_parts_of_speech+" "+wordBean.disturbWord3.word_explanation)
        question3.setCorrect(false)
        meanAnswerList.add(question3)
    }
    Collections.shuffle(meanAnswerList)
    meanChoose.answerList=meanAnswerList
    exercise.add(meanChoose)
}
}
