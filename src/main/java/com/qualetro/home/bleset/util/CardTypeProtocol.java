/*
 * Strategy base that turns a card type code into a display name.
 */
package com.qualetro.home.bleset.util;

import android.content.Context;

public abstract class CardTypeProtocol {
    public abstract String getCardTypeName(Context context, String cardType);
}
