// Stand-in for ExoPlayer's PlayerView (not served here): a FrameLayout from XML that keeps its player; nothing is drawn.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.f.a.b.e1;

public class PlayerView extends FrameLayout {

    private e1 player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(e1 player) {
        this.player = player;
    }
}
