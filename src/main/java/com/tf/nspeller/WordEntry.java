package com.tf.nspeller;

class WordEntry
{

	int index;
	boolean correct;
	String word;
	private final WordEntryModel control;

	WordEntry(WordEntryModel control, int index, String word)
	{
		super();
		this.control = control;
		this.index = index;
		this.word = word;
		// Correctness is looked up once here and not refreshed later.
		correct = Boolean.valueOf(SpellCheckService.getInstance().isCorrect(this.word)).booleanValue();
	}
}
