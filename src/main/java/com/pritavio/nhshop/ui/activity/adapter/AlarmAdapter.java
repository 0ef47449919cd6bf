package com.pritavio.nhshop.ui.activity.adapter;

/**
 * Holds the button callback of the seckill and activity goods rows (SeckAdapter): the screens
 * listing them implement it.
 */
public class AlarmAdapter {

    public interface CallBack {
        /**
         * A running goods: open its details.
         */
        void onClickGoodsDetail(String activityId, String goodsId);

        /**
         * A goods not started yet and without a reminder: set one.
         */
        void onClickGrab(String activityId, String goodsId, String id, int position);

        /**
         * A goods not started yet with a reminder: cancel it.
         */
        void onClickCancelRemind(String remindMsgId, int position);
    }
}
