package com.qualetro.home.bleset.util;

import android.content.Context;

import com.qualetro.home.R;

public class CardTypeProtocolA extends CardTypeProtocol{
    String cardTypeName;
    @Override
    public String getCardTypeName(Context context, String cardCode) {
        // The whole code is parsed as hex and treated as 1-based, so code 1 maps to the first
        // array entry.
        int code = Integer.parseInt(cardCode,16);
        String[] cardTypes = context.getResources().getStringArray(R.array.config_card_type);
        // Codes outside the array range come back as the first character plus the code in uppercase
        // hex.
        if (code < 1 || code > cardTypes.length){
            cardTypeName = cardCode.substring(0,1) + Integer.toHexString(code).toUpperCase();
        }else {
            cardTypeName = cardTypes[code - 1];
        }
        return cardTypeName;
    }
}
