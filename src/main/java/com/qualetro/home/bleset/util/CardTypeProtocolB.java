/*
 * Maps a card code to a display name by its second hex character, read as a zero-based index into
 * config_card_type_2.
 */
package com.qualetro.home.bleset.util;

import android.content.Context;

import com.qualetro.home.R;

public class CardTypeProtocolB extends CardTypeProtocol{
    String cardTypeName;
    @Override
    public String getCardTypeName(Context context, String cardCode) {
        // Only one hex digit is parsed, so code is 0 to 15 and never negative. "A3", for example,
        // gives index 3.
        int code = Integer.parseInt(cardCode.substring(1, 2), 16);
        String[] cardTypes = context.getResources().getStringArray(R.array.config_card_type_2);
        // If the index is past the end, the name falls back to the first character plus the code
        // in uppercase hex, for example "AF".
        if (code >= cardTypes.length){
            cardTypeName = cardCode.substring(0,1) + Integer.toHexString(code).toUpperCase();
        }else {
            cardTypeName = cardTypes[code];
        }
        return cardTypeName;
    }
}
