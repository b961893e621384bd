package com.camera.kodaks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A transparent layer over the photo for finger drawing. Each stroke is kept as one path with the
 * colour and width that were current when it began; removeList and addList undo and redo whole
 * strokes. While drawing is off, touches pass through to the views below.
 */
public class CustomDrawView extends View {
    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final ArrayList<Stroke> removedStrokes = new ArrayList<>();
    /**
     * Off by default, so touches pass through until changeDraw(true).
     */
    private boolean draw = false;
    private int color = Color.BLACK;
    /**
     * Stroke width in pixels; a change affects only strokes begun after it.
     */
    private int size = 10;

    public CustomDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeDraw(boolean draw) {
        this.draw = draw;
    }

    /**
     * Takes a colour string such as "#FF0000" for the strokes that follow.
     */
    public void changeColor(String color) {
        // An unparsable string throws IllegalArgumentException and the previous colour stays.
        this.color = Color.parseColor(color);
    }

    public void changeSize(int size) {
        this.size = size;
    }

    /**
     * Undo: takes the last stroke off and keeps it for addList.
     */
    public void removeList() {
        if (!strokes.isEmpty()) {
            removedStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    /**
     * Redo: puts the last removed stroke back.
     */
    public void addList() {
        if (!removedStrokes.isEmpty()) {
            strokes.add(removedStrokes.remove(removedStrokes.size() - 1));
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draw) {
            // Returning false on ACTION_DOWN means the rest of that gesture goes to the views
            // below.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Move, up and cancel all extend the current stroke to their point; with no stroke yet
        // they are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            strokes.add(new Stroke(x, y, color, size));
            // A new stroke starts a new history: what was undone can no longer be redone.
            removedStrokes.clear();
        } else if (!strokes.isEmpty()) {
            strokes.get(strokes.size() - 1).path.lineTo(x, y);
        }
        invalidate();
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn oldest first, so later strokes cover earlier ones.
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    /**
     * One finger stroke and the paint it was begun with.
     */
    private static class Stroke {
        /**
         * Each stroke owns its Paint, so a later colour or size change does not restyle it.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(float x, float y, int color, int size) {
            path.moveTo(x, y);
            paint.setColor(color);
            paint.setStrokeWidth(size);
            // STROKE draws only the line; a closed loop is not filled.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }
}
