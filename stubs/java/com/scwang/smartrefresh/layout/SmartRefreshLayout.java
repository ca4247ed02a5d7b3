/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout; not on Maven Central, Debian or npm
 * in a form reachable here). Small: keeps only the members the app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child (from the layout). Dragging down while the content is at its top past the
 * header's height calls onRefresh; dragging up while it is at its bottom past the footer's height
 * calls onLoadmore (when a load-more listener is set and loading is not finished). The finish calls
 * slide the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, PULLING = 1, REFRESHING = 2, PUSHING = 3, LOADING = 4, SETTLING = 5;

    private TextView mHeader, mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true, mLoadmoreFinished, mDragging;
    private int mState = IDLE;
    private float mOffset, mDownY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The library accepts any refresh header or footer implementation here. This stub takes only
     * ClassicsHeader and ClassicsFooter, and lays them out as plain TextViews above and below the
     * content.
     */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        mHeader = swap(mHeader, header);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        mFooter = swap(mFooter, footer);
        return this;
    }

    private TextView swap(TextView old, TextView view) {
        if (old != null) removeView(old);
        addView(view);
        return view;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    /** true: no more data, the footer says so and pushing up no longer loads. */
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        if (mFooter != null) mFooter.setText(finished ? "没有更多数据了" : "上拉加载更多");
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // In the library the no-argument finish waits out a minimum refresh display time and keeps
        // the finished header shown briefly before closing. This stub starts sliding back at once.
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == REFRESHING) {
            mHeader.setText(success ? "刷新完成" : "刷新失败");
            settle(0, IDLE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mState == LOADING) {
            mFooter.setText(mLoadmoreFinished ? "没有更多数据了" : "上拉加载更多");
            settle(0, IDLE);
        }
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                w = child.getMeasuredWidth();
                h = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = top;
        View content = content();
        if (content != null) {
            bottom = top + content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        }
        if (mHeader != null) {
            mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooter.getMeasuredHeight());
        }
        setOffset(mOffset);
    }

    /** Moves content, header and footer together; positive is pulled down. */
    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void settle(float target, final int endState) {
        if (mAnimator != null) mAnimator.cancel();
        mState = endState == IDLE ? SETTLING : endState;
        mAnimator = ValueAnimator.ofFloat(mOffset, target).setDuration(250);
        mAnimator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mState == SETTLING) mState = IDLE;
            }
        });
        mAnimator.start();
    }

    private boolean tryStartDrag(float y) {
        float dy = y - mDownY;
        View content = content();
        if (mState != IDLE || content == null || Math.abs(dy) <= mTouchSlop) return false;
        if (dy > 0 && mEnableRefresh && mHeader != null && !content.canScrollVertically(-1)) {
            mState = PULLING;
        } else if (dy < 0 && mLoadmoreListener != null && mFooter != null && !content.canScrollVertically(1)) {
            mState = PUSHING;
        } else {
            return false;
        }
        mDownY = y;
        mDragging = true;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            tryStartDrag(ev.getY());
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !tryStartDrag(ev.getY())) return true;
                // The library damps the drag with a curve that caps how far the header can be
                // pulled. This stub uses half the finger travel, with no cap.
                float d = (ev.getY() - mDownY) / 2;
                if (mState == PULLING) {
                    setOffset(Math.max(0, d));
                    mHeader.setText(mOffset >= mHeader.getHeight() ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    setOffset(Math.min(0, d));
                    mFooter.setText(mLoadmoreFinished ? "没有更多数据了"
                            : -mOffset >= mFooter.getHeight() ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) release();
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mState == PULLING && mOffset >= mHeader.getHeight()) {
            mHeader.setText("正在刷新...");
            settle(mHeader.getHeight(), REFRESHING);
            if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        } else if (mState == PUSHING && !mLoadmoreFinished && -mOffset >= mFooter.getHeight()) {
            mFooter.setText("正在加载...");
            settle(-mFooter.getHeight(), LOADING);
            mLoadmoreListener.onLoadmore(this);
        } else {
            settle(0, IDLE);
        }
    }
}
