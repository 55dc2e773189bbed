package com.qualetro.home.model;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * A city of the city picker with the keys it is sorted, indexed and searched by: pinyin (the name
 * in toneless pinyin, e.g. "nanjing" for 南京), jianpin (the first letter of each syllable, "nj")
 * and word (the upper-case first letter, "N", or "#" when the name does not start with a letter).
 */
public class SortBean {
    private static final Transliterator TO_PINYIN = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    private final String name;
    private final String pinyin;
    private final String jianpin;
    private final String word;

    public SortBean(String name) {
        this.name = name;
        StringBuilder full = new StringBuilder();
        StringBuilder initials = new StringBuilder();
        // Han-Latin gives one space-separated syllable per character, e.g. "nan jing".
        for (String syllable : TO_PINYIN.transliterate(name).split(" ")) {
            if (syllable.isEmpty()) continue;
            full.append(syllable);
            initials.append(syllable.charAt(0));
        }
        this.pinyin = full.toString();
        this.jianpin = initials.toString();
        String first = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
        this.word = !first.isEmpty() && first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getJianpin() {
        return jianpin;
    }

    public String getWord() {
        return word;
    }
}
