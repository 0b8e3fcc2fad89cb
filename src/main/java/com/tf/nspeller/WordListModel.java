/*
 * Holds the words shown in a list, sorted so that binary search can find each word and the place
 * for a new one. setWords replaces the words without sorting, so sortWords has to run before
 * addWord or findWord can rely on the order.
 */
package com.tf.nspeller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The words of the user word dialog, kept in sorted order.
 */
class WordListModel extends AbstractListModel {

    private final List<String> words = new ArrayList<>();

    public int getSize() {
        return words.size();
    }

    public Object getElementAt(int index) {
        return words.get(index);
    }

    void setWords(String[] newWords) {
        words.clear();
        words.addAll(Arrays.asList(newWords));
        fireContentsChanged(this, 0, words.size());
    }

    void sortWords() {
        Collections.sort(words);
        fireContentsChanged(this, 0, words.size());
    }

    String[] getWords() {
        return words.toArray(new String[0]);
    }

    /**
     * Inserts the word at its sorted place.
     */
    void addWord(String word) {
        // binarySearch gives minus the insertion point, less one, for an absent word: in [apple,
        // pear], "fig" gives -2, so it goes in at index 1. A word already listed is inserted at
        // the index of an equal one.
        int index = findWord(word);
        if (index < 0)
            index = -index - 1;
        words.add(index, word);
        fireIntervalAdded(this, index, index);
    }

    void removeWord(Object word) {
        int index = words.indexOf(word);
        words.remove(index);
        fireIntervalRemoved(this, index, index);
    }

    /**
     * The word's index, negative when it is absent.
     */
    int findWord(String word) {
        return Collections.binarySearch(words, word);
    }
}
