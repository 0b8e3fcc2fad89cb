/*
 * Holds a word, its position, and whether the shared spell checker accepts it, which is checked
 * once when the entry is made.
 */
package com.tf.nspeller;

class WordEntry
{

	int index;
	boolean correct;
	String word;
	private final SpellDialog control;

	WordEntry(SpellDialog control, int index, String word)
	{
		this.control = control;
		this.index = index;
		this.word = word;
		correct = TFSpellChecker.getInstance().checkWord(this.word);
	}
}
