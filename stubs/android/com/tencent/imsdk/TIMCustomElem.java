// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {

    private byte[] data = new byte[0];
    private String desc = "";

    public TIMCustomElem() {
        super(TIMElemType.Custom);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    TIMElem receivedCopy() {
        TIMCustomElem copy = new TIMCustomElem();
        copy.data = data.clone();
        copy.desc = desc;
        return copy;
    }

    @Override
    String summary() {
        return desc;
    }
}
