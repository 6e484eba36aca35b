package com.brivofen.kuka.data.bean;

/**
 * RxBus 事件 (微信支付结果: 0 成功 -1 错误 -2 取消)
 */
public class MessageEvent {
    private final int evenID;

    public MessageEvent(int evenID) {
        this.evenID = evenID;
    }

    public int getEvenID() {
        return evenID;
    }
}
