package com.zalleren.android.business.pay.dialog;

import com.velsatia.protoapi.cashdesk.CkoParam;
import com.velsatia.protoapi.cashdesk.CkoTokenDTO;
import com.velsatia.protoapi.cashdesk.PayNameDTO;
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a card payment through Checkout.com's frame (CkoIframeDialogActivity): the checkout puts
 * the method, what the customer entered and the frame's parameters here, the frame adds the card
 * tokens it obtains, and the checkout reads them back when the frame closes.
 */
public final class CkoPayMediator {
    public static PayNameDTO payMethodInfo;
    public static PayResultInfo payResultInfo;
    private static CkoParam ckoParams;
    private static final List<CkoTokenDTO> ckoTokenList = new ArrayList<>();

    private CkoPayMediator() {
    }

    public static void setCkoParams(CkoParam params) {
        ckoParams = params;
    }

    public static CkoParam getCkoParams() {
        return ckoParams;
    }

    public static PayNameDTO getPayMethodInfo() {
        return payMethodInfo;
    }

    public static PayResultInfo getPayResultInfo() {
        return payResultInfo;
    }

    public static List<CkoTokenDTO> getCkoTokenList() {
        return ckoTokenList;
    }

    public static void removeParams() {
        payMethodInfo = null;
        payResultInfo = null;
        ckoParams = null;
        ckoTokenList.clear();
    }
}
