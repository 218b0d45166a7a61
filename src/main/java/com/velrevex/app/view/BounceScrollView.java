/*
 * A LinearLayout whose own touch stream is fed to a GestureDetector through an OnTouchListener.
 * onDown returns true so the detector keeps getting the rest of each gesture, and onFling sorts a
 * fling by direction, logs it, and consumes nothing. The RecyclerView, size and toolbars are
 * stored through setters.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class BounceScrollView extends LinearLayout {
    private RecyclerView recyclerView;
    private GestureDetector mGestureDetector ;
    private int itemSize = 0;
    private int verticalMinistance = 100;
    private int minVelocity = 10;

    private ConstraintLayout topBar;
    private ConstraintLayout topBarSmall;


    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new LearnGestureListener());
        // Whatever the detector returns is the listener's result; because onDown returns true,
        // each ACTION_DOWN counts as handled here and the view's own onTouchEvent is skipped for
        // it.
        this.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                return mGestureDetector.onTouchEvent(event);
            }
        });
    }

    public void setSize(int size)
    {
        itemSize = size;
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }


    public void setToolBar(ConstraintLayout toolbar)
    {
        topBar = toolbar;
    }

    public void setToolBarSmall(ConstraintLayout toolbar)
    {
        topBarSmall = toolbar;
    }

    public class LearnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }


        //参数解释：
        //e1：第1个ACTION_DOWN MotionEvent
        //e2：最后一个ACTION_MOVE MotionEvent
        //velocityX：X轴上的移动速度，像素/秒
        //velocityY：Y轴上的移动速度，像素/秒
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Horizontal tests come first, so a diagonal flick passing both thresholds is logged
            // as left/right; e.g. from (300,500) to (150,480) at -900 px/s moves 150 > 100 and
            // logs "left".
            if (e1.getX() - e2.getX() > verticalMinistance && Math.abs(velocityX) > minVelocity) {
                Log.e("tag", "left");
                //这种事件不拦截
                return false;
            } else if (e2.getX() - e1.getX() > verticalMinistance && Math.abs(velocityX) > minVelocity) {
                Log.e("tag", "right");
                //这种事件不拦截
                return false;
            } else if (e1.getY() - e2.getY() > verticalMinistance && Math.abs(velocityY) > minVelocity) {
                Log.e("tag", "up");
                return false;
            } else if (e2.getY() - e1.getY() > verticalMinistance && Math.abs(velocityY) > minVelocity) {
                Log.e("tag", "down");
                return false;
            }
            // Every branch returns false, so flings are only logged.
            return false;
        }

    }
}
