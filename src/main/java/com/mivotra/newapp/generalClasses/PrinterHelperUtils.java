/*
 * Static helpers that lay out text for printing on an IPage. printLongDataOld wraps text into
 * lines of about 30 characters. mapAlignment turns an int gravity into an EAlign.
 * containsEnglishCharacters detects Latin letters or digits, and arrangeEnglishWithArabicWords
 * reverses word order for mixed-direction text. printSpaces builds a leading pad whose width,
 * chosen through range, shrinks as the text gets longer.
 */
package com.mivotra.newapp.generalClasses;

import android.text.TextUtils;
import android.util.Log;

import com.pax.gl.page.IPage;

import java.util.ArrayList;
import java.util.List;

public class PrinterHelperUtils {
    /**
     * A null input gives an empty list. The split breaks on single whitespace, '+', ':' or ';',
     * and empty tokens from adjacent separators are skipped.
     */
    public static List<String> printLongDataOld(String text){
        List<String> lines = new ArrayList<>();
        if (text == null){
            return lines;
        }

        String[] words = text.split("[\\s+:;]");
        lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : words) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }

            if (word.contains(";")) {
                word = word.replace(";", " / ");
            }

            // Check for the separator cases
            if (line.length() > 0 && (line.length() + word.length() > 30 || word.matches("(?:^|\\s)\\/(?:$|\\s)"))) {
                lines.add(line.toString());
                line.setLength(0);
            }

            // Every emitted line keeps a trailing space after its last word.
            line.append(word).append(" ");
        }
        if (line.length() > 0) {
            // Add remaining text
            lines.add(line.toString());
        }
        return lines;
    }

    /**
     * 0 maps to RIGHT, 1 maps to CENTER, and any other value, including negative ones, maps to
     * LEFT.
     */
    public static IPage.EAlign mapAlignment(int alignGravity) {
        switch (alignGravity) {
            case 0:
                return IPage.EAlign.RIGHT;
            case 1:
                return IPage.EAlign.CENTER;
            default:
                return IPage.EAlign.LEFT;
        }
    }


    public static boolean containsEnglishCharacters(String input) {
        // This is true when at least one ASCII letter or digit appears; the input must be
        // non-null.
        return input.matches(".*[a-zA-Z0-9].*");
    }

    /**
     * Reverses word order, so "a b c" builds " a", then " b a", then "c b a". Only the last word
     * gets no leading space, so the result has no leading space. Splitting on single whitespace
     * means double spaces produce empty words.
     */
    public static String arrangeEnglishWithArabicWords(String word){
        String[] words = word.split("\\s");
        String dataToPrint = "";

        for (int j=0;j<words.length;j++){
            if(j==words.length-1){
                dataToPrint =  words[j] +dataToPrint;

            }else{
                dataToPrint =  " " + words[j] +dataToPrint;

            }

        }
        return dataToPrint;
    }



    /**
     * Only the padding is returned, not the text. For example, an 8-character text gives range 1,
     * which yields 13 spaces. The text must be non-null because its length is read.
     */
    public static String printSpaces(String text){

        String dataToPrint = "";

        int numberOfSpaces = 0;

        switch (range(text.length())){
            case 0:
                dataToPrint = "";
                Log.e("TAG", "printSpaces: 0 -- 5" );
                numberOfSpaces = 15;
                break;

            case 1:
                dataToPrint = "";
                Log.e("TAG", "printSpaces: 5 -- 10");
                numberOfSpaces = 13;
                break;

            case 2:
                dataToPrint = "";
                Log.e("TAG", "printSpaces: 10 -- 20");
                numberOfSpaces = 9;
                break;
            case 3:
                dataToPrint = "";
                Log.e("TAG", "printSpaces: 20 -- 30");
                numberOfSpaces = 7;
                break;
            case 4:
                dataToPrint = "";
                Log.e("TAG", "printSpaces: 30 -- 40");
                numberOfSpaces = 5;
                break;

            case 5:
                dataToPrint = "";
                Log.e("TAG", "printSpaces: 40 -- 50");
                numberOfSpaces = 3;
                break;
            case 6:
                dataToPrint = "";
                Log.e("TAG", "printSpaces: 50 -- 60");
                numberOfSpaces = 2;
                break;
            case 7:
                dataToPrint = "";
                Log.e("TAG", "printSpaces: 70 -- ");
                numberOfSpaces = 1;
                break;

        }


        // Spaces are prepended numberOfSpaces times to the empty start string, so the result is
        // exactly that many spaces.
        for (int k=0;k<numberOfSpaces;k++){
            dataToPrint= " " +dataToPrint;
        }




        return dataToPrint;
    }
    /**
     * Bounds are inclusive, so 5 gives 0 and 6 gives 1; negative values fall through to 7, like
     * lengths above 60.
     */
    public static int range(int x) {
        if (0 <= x && x <= 5) {
            return 0;  // 0 to 5 range
        } else if (6 <= x && x <= 10) {
            return 1;  // 6 to 10 range
        } else if (11 <= x && x <= 20) {
            return 2;  // 11 to 20 range
        } else if (21 <= x && x <= 30) {
            return 3;  // 21 to 30 range
        } else if (31 <= x && x <= 40) {
            return 4;  // 31 to 40 range
        } else if (41 <= x && x <= 50) {
            return 5;  // 41 to 50 range
        } else if (51 <= x && x <= 60) {
            return 6;  // 51 to 60 range
        } else {
            return 7;  // Any value greater than 60 (or negative)
        }
    }
}
