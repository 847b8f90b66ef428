package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The choices of a spelling exercise: the word's letters plus a few random letters, shuffled.
 */
public class LetterShuffler {

    public static List<String> addRandomLetters(List<String> targetLetters) {
        List<String> letters = new ArrayList<>(targetLetters);
        Random random = new Random();
        for (int i = 0; i < 3; i++) {
            letters.add(String.valueOf((char) ('a' + random.nextInt(26))));
        }
        Collections.shuffle(letters);
        return letters;
    }
}
