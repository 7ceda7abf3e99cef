/*
 * Static text and number helpers: word wrapping, decimal truncation and rounding up to a whole
 * number.
 */
package com.brivarix.zombies_on_a_plane.util;

import java.util.ArrayList;
import java.util.List;

public final class BaseAlgorithm {

    /**
     * Wraps text into lines of at most maxSymbolsOnLine chars, cutting before the word that
     * overflows and rewinding i to reread that word. The space stays at the start of the next
     * line, so "ab cd" with 3 gives "ab" and " cd". Empty input gives an empty list.
     */
    public static List<String> sortStringLineBreak(String fullString, int maxSymbolsOnLine) {
        List<String> stringsList = new ArrayList<String>();
        int symbolsInLine = 0;
        int symbolsInWord = 0;
        int stringSymbols = fullString.length();
        String tempString = "";
        for (int i = 0; i < stringSymbols; i++) {
            char newChar = fullString.charAt(i);
            tempString += newChar;
            symbolsInWord++;
            if (newChar == ' ') symbolsInWord = 0;
            if (tempString.length() > maxSymbolsOnLine) {
                symbolsInLine = tempString.length() - symbolsInWord - 1;
                if (symbolsInLine <= 0) {
                    // the word alone is longer than a line: it is cut at the end of the line
                    symbolsInLine = maxSymbolsOnLine;
                    symbolsInWord = 0;
                }
                stringsList.add(tempString.substring(0,symbolsInLine));
                tempString = "";
                i -= symbolsInWord + 1;
                symbolsInWord = 0;
            }
            if (i == stringSymbols - 1)
                stringsList.add(tempString);
        }
        return stringsList;
    }

    /**
     * Truncates toward zero, e.g. 3.149 with 2 digits gives 3.14.
     */
    public static float roundNum(float num, int digitsAfterPoint) {
        num = (float)(num * Math.pow(10, digitsAfterPoint));
        int tempNum = (int) num;
        return (float)(tempNum / Math.pow(10, digitsAfterPoint));
    }

    /**
     * Rounds up to the next integer: 2.1 gives 3, and -2.5 gives -2.
     */
    public static int integerRealNum(float fNum){
        int iNum = (int)fNum;
        if (iNum < fNum) iNum++;
        return iNum;
    }

}
