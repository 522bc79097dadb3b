/*
 * Holds the three entries of the Alipay SDK result map and rebuilds them as a JSON object string
 * to send to the server. A field stays null when the map or its key is missing.
 */
package com.hcl.peipeitu.pay;

import android.text.TextUtils;

import com.hcl.peipeitu.utils.StringUtil;

import java.util.Map;

public class PayResult {

        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(String resultStatus, String result, String memo){

            this.resultStatus = resultStatus;
            this.result = result;
            this.memo = memo;
        }

        /**
         * Keys other than resultStatus, result and memo are ignored; a null map returns early,
         * leaving all three fields null.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            if(StringUtil.isEmpty(result)){
                return "{\"resultStatus\":\"" + resultStatus + "\",\"memo\":\"" + memo + "\"}";
            }
            return "{\"resultStatus\":\"" + resultStatus + "\",\"memo\":\"" + memo + "\",\"result\":"+result+"}";
        }


        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }

    }
