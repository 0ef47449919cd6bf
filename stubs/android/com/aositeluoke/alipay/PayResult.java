package com.aositeluoke.alipay;

import java.util.Map;

/**
 * Stand-in for the Alipay wrapper's {@code PayResult} (a personal module no registry has): reads Alipay's result
 * map, whose keys are "resultStatus" ("9000" = paid) and "result".
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
