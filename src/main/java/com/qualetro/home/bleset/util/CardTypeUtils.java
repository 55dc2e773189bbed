/*
 * Strategy holder: the CardTypeProtocol given at construction decides how every code is turned
 * into a name.
 */
package com.qualetro.home.bleset.util;

import android.content.Context;

public class CardTypeUtils {
    CardTypeProtocol cardTypeProtocol;

    public CardTypeUtils(CardTypeProtocol cardTypeProtocol) {
        this.cardTypeProtocol = cardTypeProtocol;
    }

    public String getCardTypeResult(Context mContext,String cardCode) {
        return cardTypeProtocol.getCardTypeName(mContext,cardCode);
    }
}
