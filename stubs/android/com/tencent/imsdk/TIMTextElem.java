// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {

    private String text = "";

    public TIMTextElem() {
        super(TIMElemType.Text);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    TIMElem receivedCopy() {
        TIMTextElem copy = new TIMTextElem();
        copy.text = text;
        return copy;
    }

    @Override
    String summary() {
        return text;
    }
}
