package com.lanretor.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框 (used in layouts in place of EditText)
 */
public class SuperEditText extends AppCompatEditText {

    public SuperEditText(Context context, AttributeSet attrs) {
        // Only the two-argument constructor exists: inflation from XML works, but new
        // SuperEditText(context) does not compile.
        super(context, attrs);
    }
}
